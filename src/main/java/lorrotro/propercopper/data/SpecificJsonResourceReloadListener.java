/*
 * Reads every copy of one mod-namespaced JSON file from the resource manager into a list of
 * objects that a subclass then applies. When the file is absent, or any copy fails to read or
 * parse, the list instead holds only the object from defaultJsonObject.
 */
package lorrotro.propercopper.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;

import lorrotro.propercopper.ProperCopper;

public abstract class SpecificJsonResourceReloadListener extends SimplePreparableReloadListener<List<JsonObject>> {

    private final Gson gson;
    private final String filePath;


    public SpecificJsonResourceReloadListener(Gson gson, String filePath){
        this.gson = gson;
        this.filePath = filePath;
    }

    @Override
    protected List<JsonObject> m_5944_(ResourceManager resourceManager, ProfilerFiller profiler) {

        List<JsonObject> list = new ArrayList<>();
        try{

            // For the filePath copper_hammer_breaking.json, the location checked is
            // propercopper:copper_hammer_breaking.json.
            if(resourceManager.m_7165_(new ResourceLocation(ProperCopper.MOD_ID, filePath))){
                // every resource with this id is collected, in the order the resource manager returns them
                for(Resource refreshableResource : resourceManager.m_7396_(new ResourceLocation(ProperCopper.MOD_ID, filePath))){
                    InputStream stream = refreshableResource.m_6679_();
                    // Closing the reader also closes the underlying stream, so each resource is
                    // released even if parsing throws.
                    try (Reader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
                        list.add(gson.fromJson(reader, JsonObject.class));
                    }
                    ProperCopper.LOGGER.info("found json file {}", refreshableResource.m_7843_());
                }
            }
            else{
                // The default counts as the only file, so the subclass's m_5787_ receives a
                // one-element list.
                list.add(defaultJsonObject());
                ProperCopper.LOGGER.info("json not found, using default");

            }
            return list;
        }
        catch(IOException | JsonParseException exception){
            // fall back to the defaults if reading or parsing fails
            ProperCopper.LOGGER.error("failed to read json {}, using default", filePath, exception);
            // Cleared so that objects parsed before the failure are not applied alongside the
            // default.
            list.clear();
            list.add(defaultJsonObject());
            return list;
        }
    }

    /**
     * Returns the fallback object; the subclasses build it with a replace flag and a values object
     * of string pairs.
     */
    public abstract JsonObject defaultJsonObject();
}

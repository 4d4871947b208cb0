/*
 * Loads a one-to-one map from slab block ids to vertical slab ids out of JSON resources, with a
 * default built from the registry when no file is found. It follows the same steps as the
 * hammer-breaking loader but stores the pairs in a Guava BiMap, so each vertical slab id belongs
 * to at most one slab and the map can be looked up in either direction.
 */
package lorrotro.propercopper.data;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraftforge.registries.ForgeRegistries;

public class SlabBiMapReloadListener extends SpecificJsonResourceReloadListener{

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    public static final SlabBiMapReloadListener RELOAD_INSTANCE = new SlabBiMapReloadListener();
    /**
     * Keys and values are both unique; forcePut below keeps that true when files disagree.
     */
    public static BiMap<ResourceLocation, ResourceLocation> slabBiMap = HashBiMap.create();

    public SlabBiMapReloadListener(){
        super(GSON, "slab_bimap.json");
    }


    @Override
    protected void m_5787_(List<JsonObject> jsons, ResourceManager resourceManager, ProfilerFiller profiler) {

        for(JsonObject json : jsons) {

            // A set replace flag empties the map before this file's pairs go in, so only this file
            // and later ones count.
            if (GsonHelper.m_13855_(json, "replace", false))
                slabBiMap.clear();

            // jsonElement is a resourcelocation of a block
            // we use the string rather than the resource location because it's easier to check if str is json primitive
            Map<String, String> map = new HashMap<>();
            JsonObject jsonObject = GsonHelper.m_13930_(json, "values");
            for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet())
                if (entry.getValue().isJsonPrimitive() && entry.getValue().getAsJsonPrimitive().isString())
                    map.put(entry.getKey(), entry.getValue().getAsJsonPrimitive().getAsString());

            for (Map.Entry<String, String> entry : map.entrySet()) {
                String slab = entry.getKey();
                String verticalSlab = entry.getValue();
                // forcePut drops any existing entry that already maps to the same value
                slabBiMap.forcePut(new ResourceLocation(slab), new ResourceLocation(verticalSlab));
            }
        }

    }

    @Override
    public JsonObject defaultJsonObject(){

        JsonObject json = new JsonObject();
        json.add("replace", new JsonPrimitive(false));
        json.add("values", getSlabBiMap());
        return json;
    }


    private static JsonObject getSlabBiMap(){

        JsonObject map = new JsonObject();

        for(ResourceLocation key : ForgeRegistries.BLOCKS.getKeys()){

            // we don't support resource locations with non-vanilla namespaces
            if(!key.m_135827_().equals("minecraft"))
                continue;

            // if the block is not a slab we skip it
            if(!key.m_135815_().contains("_slab"))
                continue;

            String slabRegistryName = key.toString();
            // Both replace calls act on the whole string; minecraft:oak_slab becomes
            // oak_vertical_slab under the other namespace.
            String verticalSlabRegistryName = slabRegistryName.replace("minecraft:", "quark:")
                    .replace("_slab", "_vertical_slab");
            map.addProperty(slabRegistryName, verticalSlabRegistryName);
        }

        return map;
    }

}

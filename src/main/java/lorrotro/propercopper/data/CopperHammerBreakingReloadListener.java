/*
 * Loads a map from broken-block id to replacement-block id out of JSON resources, and can build a
 * default JSON from the block registry. The shared base class reads the files, then m_5787_ walks
 * them in order, optionally clearing the static map and adding each string pair. By default, each
 * vanilla block is paired with a stairs block derived from its name, and that stairs block is
 * paired with a matching slab.
 */
package lorrotro.propercopper.data;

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
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class CopperHammerBreakingReloadListener extends SpecificJsonResourceReloadListener{

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    public static final CopperHammerBreakingReloadListener RELOAD_INSTANCE = new CopperHammerBreakingReloadListener();
    /**
     * Shared, mutable and keyed by the block being broken; later files and later entries overwrite
     * earlier ones for the same key.
     */
    public static Map<ResourceLocation, ResourceLocation> breakingTransformationMap = new HashMap<>();

    private CopperHammerBreakingReloadListener(){
        super(GSON, "copper_hammer_breaking.json");
    }


    @Override
    protected void m_5787_(List<JsonObject> jsons, ResourceManager resourceManager, ProfilerFiller profiler) {

        for(JsonObject json : jsons) {

            // A set replace flag discards everything gathered from earlier files before this
            // file's pairs are added.
            if (GsonHelper.m_13855_(json, "replace", false))
                breakingTransformationMap.clear();

            // jsonElement is a resourcelocation of a block
            // we use the string rather than the resource location because it's easier to check if str is json primitive
            Map<String, String> map = new HashMap<>();
            JsonObject jsonObject = GsonHelper.m_13930_(json, "values");
            // Entries whose value is not a JSON string, such as numbers or objects, are skipped
            // without notice.
            for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet())
                if (entry.getValue().isJsonPrimitive() && entry.getValue().getAsJsonPrimitive().isString())
                    map.put(entry.getKey(), entry.getValue().getAsJsonPrimitive().getAsString());

            for (Map.Entry<String, String> entry : map.entrySet()) {
                String blockBroken = entry.getKey();
                String blockReplacement = entry.getValue();
                breakingTransformationMap.put(new ResourceLocation(blockBroken), new ResourceLocation(blockReplacement));
            }
        }

    }

    @Override
    public JsonObject defaultJsonObject(){

        JsonObject json = new JsonObject();
        json.add("replace", new JsonPrimitive(false));
        json.add("values", getBlocksTransformationMap());
        return json;
    }


    private static JsonObject getBlocksTransformationMap(){

        JsonObject map = new JsonObject();

        // Default pairs are derived purely from registry names, so a block is only included when a
        // same-named stairs block is registered.
        for(ResourceLocation key : ForgeRegistries.BLOCKS.getKeys()){

            // we don't support resource locations with non-vanilla namespaces
            if(!key.m_135827_().equals("minecraft"))
                continue;

            String blockRegistryName = key.toString();

            // if it doesn't have a corresponding stair for the type of block we skip it
            String blockMaterialRegistryName = getMaterialFromBlock(blockRegistryName);
            // Example: minecraft:stone_bricks becomes minecraft:stone_brick, so the candidates are
            // minecraft:stone_brick_stairs and minecraft:stone_brick_slab; a stairs key such as
            // minecraft:oak_stairs yields minecraft:oak_stairs_stairs and is skipped.
            String stairRegistryName = blockMaterialRegistryName + "_stairs";
            Block stair = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(stairRegistryName));
            // A lookup miss is rejected whether it comes back as null or as Blocks.f_50016_.
            if(stair == null || stair == Blocks.f_50016_)
                continue;

            // by default blocks turn into their respective stairs
            map.addProperty(blockRegistryName, stairRegistryName);

            // if there's no corresponding slab we don't add it and move on
            String slabRegistryName = blockMaterialRegistryName + "_slab";
            Block slab = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(slabRegistryName));
            if(slab == null || slab == Blocks.f_50016_)
                continue;

            // and stairs turn into their respective slabs
            map.addProperty(stairRegistryName, slabRegistryName);
        }

        return map;
    }

    /**
     * Edits the whole namespaced string, so minecraft:oak_planks gives minecraft:oak and
     * minecraft:quartz_block gives minecraft:quartz; every occurrence is replaced, not just a
     * suffix, so _block in the middle of a name is removed too.
     */
    private static String getMaterialFromBlock(String block) {
        return block.replace("bricks", "brick").replace("_planks", "")
                .replace("_block", "").replace("tiles", "tile");
    }

}

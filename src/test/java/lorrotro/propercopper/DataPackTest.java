/*
 * Checks the two data-driven maps the copper hammer uses: what a block becomes when the hammer
 * breaks it, and which slab pairs with which vertical slab. Tests break blocks through the game
 * harness, write data pack files into the temporary game folder, reload, and then compare the live
 * static maps or the block left behind. Reloads show how the replace flag, missing namespaces and
 * non-string values change what ends up in a map.
 */
package lorrotro.propercopper;

import java.nio.file.Path;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import lorrotro.propercopper.data.CopperHammerBreakingReloadListener;
import lorrotro.propercopper.data.SlabBiMapReloadListener;
import lorrotro.propercopper.item.ProperCopperItems;
import standin.Game;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;
import static org.junit.jupiter.api.Assertions.*;

class DataPackTest {

    private static final BlockPos POS = new BlockPos(0, 64, 0);

    @TempDir
    Path dir;
    private Game game;

    /** The maps live as long as the game process; each test starts as a fresh one would. */
    @BeforeEach
    void boot() throws Exception {
        CopperHammerBreakingReloadListener.breakingTransformationMap.clear();
        SlabBiMapReloadListener.slabBiMap.clear();
        // The boot loads the default files into the freshly cleared maps.
        game = Game.boot(dir, false);
    }

    private static ResourceLocation id(String id) {
        return new ResourceLocation(id);
    }

    /** Breaks the block at POS, standing north of it and looking down at its north face. */
    private BlockState breakWith(Item item, String block) {
        game.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
        game.player.x = 0.5;
        game.player.y = 64;
        // The facing of any stairs left behind depends on this position and view; from here, stone
        // leaves stairs facing south.
        game.player.z = -2.5;
        game.player.xRot = 30;
        game.level.m_7731_(POS, ForgeRegistries.BLOCKS.getValue(id(block)).m_49966_(), 3);
        game.breakBlock(POS);
        return game.level.m_8055_(POS);
    }

    private String breakWithHammer(String block) {
        // Returns the registry name of the block left at POS, which is "minecraft:air" when
        // nothing is left.
        return breakWith(ProperCopperItems.COPPER_HAMMER.get(), block).m_60734_().getRegistryName().toString();
    }

    @Test
    void breakingWithTheHammerLeavesStairsThenSlabs() {
        // Hammer breaks step a block down, stone to bottom stone stairs and stairs to a bottom
        // slab; blocks with no entry, such as dirt, and any other tool leave air.
        BlockState stairs = breakWith(ProperCopperItems.COPPER_HAMMER.get(), "stone");
        assertEquals(id("stone_stairs"), stairs.m_60734_().getRegistryName());
        assertEquals(net.minecraft.core.Direction.SOUTH, stairs.m_61143_(f_61374_));
        assertEquals(Half.BOTTOM, stairs.m_61143_(f_61402_));
        assertEquals(SlabType.BOTTOM, breakWith(ProperCopperItems.COPPER_HAMMER.get(), "stone_stairs").m_61143_(f_61397_));
        assertEquals("minecraft:stone_slab", breakWithHammer("stone_stairs"));
        assertEquals("minecraft:oak_stairs", breakWithHammer("oak_planks"));
        assertEquals("minecraft:stone_brick_stairs", breakWithHammer("stone_bricks"));
        assertEquals("minecraft:stone_brick_slab", breakWithHammer("stone_brick_stairs"));
        assertEquals("minecraft:air", breakWithHammer("dirt"));
        assertEquals("minecraft:air", breakWith(Items.f_42616_, "stone").m_60734_().getRegistryName().toString());
    }

    @Test
    void breakTransformationOffLeavesAir() throws Exception {
        // Turning break transformation off leaves air even for stone, which has an entry.
        game = TestGame.boot(dir, false, "Copper hammer break transformation");
        assertEquals("minecraft:air", breakWithHammer("stone"));
    }

    @Test
    void breakingFilesAddOverrideReplaceAndReload() throws Exception {
        Map<ResourceLocation, ResourceLocation> map = CopperHammerBreakingReloadListener.breakingTransformationMap;
        // The default entries are loaded, and dirt has none.
        assertEquals(id("cobblestone_slab"), map.get(id("cobblestone_stairs")));
        assertFalse(map.containsKey(id("dirt")));

        // A key without a namespace is read as minecraft, the entry for stone overrides the
        // default, and the non-string value 5 for oak planks is skipped, so the default stairs
        // entry remains.
        TestGame.dataPack(dir, "a", "propercopper/copper_hammer_breaking.json",
                "{\"values\": {\"dirt\": \"minecraft:oak_planks\", \"minecraft:stone\": \"cobblestone\", \"minecraft:oak_planks\": 5}}");
        game.reload();
        assertEquals("minecraft:oak_planks", breakWithHammer("dirt"));
        assertEquals("minecraft:cobblestone", breakWithHammer("stone"));
        assertEquals("minecraft:oak_stairs", breakWithHammer("oak_planks"));

        // Pack b loads after pack a, and its replace flag drops every entry loaded before it, the
        // defaults and pack a included, leaving only stone to dirt.
        TestGame.dataPack(dir, "b", "propercopper/copper_hammer_breaking.json", "{\"replace\": true, \"values\": {\"minecraft:stone\": \"minecraft:dirt\"}}");
        game.reload();
        assertEquals(Map.of(id("stone"), id("dirt")), map);

        // Rewriting the same file and reloading leaves only the new entry, so no stale values
        // carry over between reloads.
        TestGame.dataPack(dir, "b", "propercopper/copper_hammer_breaking.json", "{\"replace\": true, \"values\": {\"minecraft:stone\": \"minecraft:stone_slab\"}}");
        game.reload();
        assertEquals(Map.of(id("stone"), id("stone_slab")), map);
    }

    @Test
    void slabFilesReplaceTheDefaultPairs() throws Exception {
        // The default slab pairs point into the quark namespace; a replacing file keeps only
        // string values, so the true given for stone slab is dropped.
        assertEquals(id("quark:oak_vertical_slab"), SlabBiMapReloadListener.slabBiMap.get(id("oak_slab")));
        TestGame.dataPack(dir, "a", "propercopper/slab_bimap.json",
                "{\"replace\": true, \"values\": {\"minecraft:oak_slab\": \"quark:birch_vertical_slab\", \"minecraft:stone_slab\": true}}");
        game.reload();
        assertEquals(Map.of(id("oak_slab"), id("quark:birch_vertical_slab")), SlabBiMapReloadListener.slabBiMap);
    }
}

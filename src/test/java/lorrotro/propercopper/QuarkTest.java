/*
 * Checks the copper hammer when Quark is loaded: the registered item is then the Quark variant,
 * which turns slabs into vertical slabs and back while sneaking and turns vertical slabs on a
 * plain click. The slab pairs come from the slab map that data packs can replace, and a disabled
 * vertical slab module sends every click back to the plain hammer behaviour. The module switch is
 * global, so it is turned back on after each test.
 */
package lorrotro.propercopper;

import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import lorrotro.propercopper.item.ProperCopperItems;
import lorrotro.propercopper.item.custom.CopperHammerItem;
import lorrotro.propercopper.item.custom.QuarkCopperHammerItem;
import standin.Game;
import vazkii.quark.base.module.ModuleLoader;
import vazkii.quark.content.building.block.VerticalSlabBlock;
import vazkii.quark.content.building.block.VerticalSlabBlock.VerticalSlabType;
import vazkii.quark.content.building.module.VerticalSlabsModule;

import static net.minecraft.core.Direction.*;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61397_;
import static org.junit.jupiter.api.Assertions.*;

class QuarkTest {

    private static final BlockPos POS = new BlockPos(0, 64, 0);

    @TempDir
    Path dir;
    private Game game;
    private ItemStack hammer;

    @BeforeEach
    void boot() throws Exception {
        // The true argument boots with Quark loaded; sneaking starts on, since the slab conversion
        // checks need it.
        game = Game.boot(dir, true);
        hammer = new ItemStack(ProperCopperItems.COPPER_HAMMER.get());
        game.player.setItemInHand(InteractionHand.MAIN_HAND, hammer);
        game.player.crouching = true;
    }

    @AfterEach
    void moduleOn() {
        ModuleLoader.INSTANCE.setEnabled(VerticalSlabsModule.class, true);
    }

    private static BlockState state(String id) {
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id)).m_49966_();
    }

    private BlockState click(BlockState state, Direction face) {
        game.level.m_7731_(POS, state, 3);
        game.useItemOn(InteractionHand.MAIN_HAND, POS, face);
        return game.level.m_8055_(POS);
    }

    private static BlockState vertical(VerticalSlabType type) {
        return state("quark:stone_vertical_slab").m_61124_(VerticalSlabBlock.TYPE, type);
    }

    @Test
    void sneakRightClickTurnsASlabIntoItsVerticalSlabAndBack() {
        assertInstanceOf(QuarkCopperHammerItem.class, hammer.m_41720_());
        // While sneaking, a bottom stone slab clicked on its north face becomes a vertical slab of
        // type north, a north vertical slab clicked on top becomes a top slab, and one clicked
        // underneath becomes a bottom slab, three uses in all.
        assertEquals(vertical(VerticalSlabType.NORTH), click(state("stone_slab"), NORTH));
        assertEquals(state("stone_slab").m_61124_(f_61397_, SlabType.TOP), click(vertical(VerticalSlabType.NORTH), UP));
        assertEquals(SlabType.BOTTOM, click(vertical(VerticalSlabType.EAST), DOWN).m_61143_(f_61397_));
        assertEquals(3, hammer.damage);
    }

    @Test
    void plainRightClickRotatesOrFlipsAVerticalSlab() {
        game.player.crouching = false;
        // Without sneaking, the top face turns a north vertical slab to east, and clicking east
        // turns north to west and west to east.
        assertEquals(vertical(VerticalSlabType.EAST), click(vertical(VerticalSlabType.NORTH), UP));
        assertEquals(vertical(VerticalSlabType.WEST), click(vertical(VerticalSlabType.NORTH), EAST));
        assertEquals(vertical(VerticalSlabType.EAST), click(vertical(VerticalSlabType.WEST), EAST));
        // A horizontal slab still flips as it does with the plain hammer.
        assertEquals(SlabType.TOP, click(state("stone_slab"), NORTH).m_61143_(f_61397_));
    }

    @Test
    void unmappedSlabsAndTheModuleOffFallBackToThePlainHammer() throws Exception {
        // After the map is replaced with only the oak pair, a stone slab has no partner and is
        // flipped instead of converted, while the oak slab still becomes its vertical slab.
        TestGame.dataPack(dir, "a", "propercopper/slab_bimap.json", "{\"replace\": true, \"values\": {\"minecraft:oak_slab\": \"quark:oak_vertical_slab\"}}");
        game.reload();
        assertEquals(SlabType.TOP, click(state("stone_slab"), NORTH).m_61143_(f_61397_));
        assertEquals(state("quark:oak_vertical_slab").m_60734_(), click(state("oak_slab"), NORTH).m_60734_());

        // With the module off, even the mapped oak slab is only flipped, and each of the three
        // clicks still costs durability.
        ModuleLoader.INSTANCE.setEnabled(VerticalSlabsModule.class, false);
        assertEquals(SlabType.TOP, click(state("oak_slab"), NORTH).m_61143_(f_61397_));
        assertEquals(3, hammer.damage);
    }

    @Test
    void withoutQuarkTheHammerIsThePlainOne() throws Exception {
        // Booting again without Quark registers the plain hammer class and no Quark blocks.
        Game.boot(dir, false);
        assertSame(CopperHammerItem.class, ProperCopperItems.COPPER_HAMMER.get().getClass());
        assertNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("quark:stone_vertical_slab")));
    }
}

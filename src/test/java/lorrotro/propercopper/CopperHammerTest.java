/*
 * Checks how a right click with the copper hammer reshapes the block state it hits, depending on
 * the face clicked and on sneaking, along with its durability, config switches, tooltip and tool
 * stats. Each check places one state at POS, uses the hammer on a chosen face through the game
 * harness and reads back what the level holds, and the last InteractionResult is kept in a field
 * for the tests that check it. Some tests boot again with a named config option turned off, to see
 * the hammer fall back to normal block use.
 */
package lorrotro.propercopper;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties.Property;
import net.minecraft.world.level.block.state.properties.BlockStateProperties.StairsShape;
import net.minecraft.world.level.block.state.properties.BlockStateProperties.WallSide;
import net.minecraft.world.level.block.state.properties.BlockStateProperties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import lorrotro.propercopper.item.ProperCopperItems;
import standin.Game;

import static net.minecraft.core.Direction.*;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;
import static org.junit.jupiter.api.Assertions.*;

class CopperHammerTest {

    private static final BlockPos POS = new BlockPos(0, 64, 0);

    @TempDir
    Path dir;
    private Game game;
    private ItemStack hammer;
    /**
     * Set by every click; FAIL goes with the hammer leaving the block as it was.
     */
    private InteractionResult result;

    @BeforeEach
    void boot() throws Exception {
        // Goes through start so that tests which boot again with different config can give the new
        // game a fresh hammer in the same way.
        start(Game.boot(dir, false));
    }

    private void start(Game game) {
        this.game = game;
        hammer = new ItemStack(ProperCopperItems.COPPER_HAMMER.get());
        // The field keeps the same stack the player holds, so damage and emptiness read from it
        // reflect each use.
        game.player.setItemInHand(InteractionHand.MAIN_HAND, hammer);
    }

    private static BlockState state(String id) {
        // Uses the registry's default state, so each check starts from the block's base
        // orientation.
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id)).m_49966_();
    }

    private <T extends Comparable<T>> T click(BlockState state, Direction face, Property<T> read) {
        return click(state, face).m_61143_(read);
    }

    private BlockState click(BlockState state, Direction face) {
        // The block is placed fresh for every click, so several clicks on one state never see each
        // other's result.
        game.level.m_7731_(POS, state, 3);
        result = game.useItemOn(InteractionHand.MAIN_HAND, POS, face);
        return game.level.m_8055_(POS);
    }

    @Test
    void rightClickTurnsTheBlockByTheFaceForOneDurability() {
        // Default stairs face north; clicking east turns them east, and one use costs one point of
        // durability.
        assertEquals(EAST, click(state("oak_stairs"), EAST, f_61374_));
        assertEquals(InteractionResult.SUCCESS, result);
        assertEquals(1, hammer.damage);
    }

    @Test
    void facingBlocksFlipOnTheirOwnFaceAndTakeAnyOther() {
        // A block clicked on the face it already points at flips, barrel north to south, and any
        // other face is taken as is, piston to up; a furnace facing west turns east from its own
        // west face or from the top, and takes north from the north face.
        assertEquals(SOUTH, click(state("barrel"), NORTH, f_61372_));
        assertEquals(UP, click(state("piston"), UP, f_61372_));
        BlockState furnace = state("furnace").m_61124_(f_61374_, WEST);
        assertEquals(EAST, click(furnace, UP, f_61374_));
        assertEquals(EAST, click(furnace, WEST, f_61374_));
        assertEquals(NORTH, click(furnace, NORTH, f_61374_));
        // A hopper facing east flips to west on its east face and takes down or south as clicked,
        // while a default hopper clicked on top turns north; a log takes the clicked face's axis,
        // and bamboo's property steps to 1.
        BlockState hopper = state("hopper").m_61124_(f_61373_, EAST);
        assertEquals(WEST, click(hopper, EAST, f_61373_));
        assertEquals(DOWN, click(hopper, DOWN, f_61373_));
        assertEquals(SOUTH, click(hopper, SOUTH, f_61373_));
        assertEquals(NORTH, click(state("hopper"), UP, f_61373_));
        assertEquals(Axis.X, click(state("oak_log"), EAST, f_61365_));
        assertEquals(1, click(state("bamboo"), NORTH, f_61400_));
    }

    @Test
    void sideBlocksToggleTheClickedSide() {
        BlockState fence = state("oak_fence");
        // On a fence the clicked side is toggled; the top face sets all four sides when none is
        // set and clears all four when any is set.
        assertTrue(click(fence, NORTH, f_61368_));
        BlockState allSet = click(fence, UP);
        assertTrue(allSet.m_61143_(f_61368_) && allSet.m_61143_(f_61369_) && allSet.m_61143_(f_61370_) && allSet.m_61143_(f_61371_));
        BlockState noneSet = click(fence.m_61124_(f_61370_, true), UP);
        assertFalse(noneSet.m_61143_(f_61368_) || noneSet.m_61143_(f_61369_) || noneSet.m_61143_(f_61370_) || noneSet.m_61143_(f_61371_));
        // The bottom face moves a single set side on, here from the side read first to the next
        // one.
        BlockState turned = click(fence.m_61124_(f_61368_, true), DOWN);
        assertTrue(turned.m_61143_(f_61369_) && !turned.m_61143_(f_61368_));

        BlockState wall = state("cobblestone_wall");
        // On a wall a side face sets that side to LOW and the top face sets the post property; the
        // bottom face moves a LOW side to another side.
        assertEquals(WallSide.LOW, click(wall, EAST, f_61378_));
        assertTrue(click(wall, UP, f_61366_));
        assertEquals(WallSide.LOW, click(wall.m_61124_(f_61379_, WallSide.LOW), DOWN, f_61378_));
        assertTrue(click(state("brown_mushroom_block"), DOWN, f_61367_));
    }

    @Test
    void halfBlocksFlipOrCycleByFaceAndSneaking() {
        BlockState slab = state("stone_slab");
        // A bottom slab flips to top from a side face, a top slab clicked on top goes to bottom,
        // and a double slab stays double yet still counts as a successful use.
        assertEquals(SlabType.TOP, click(slab, NORTH, f_61397_));
        assertEquals(SlabType.BOTTOM, click(slab.m_61124_(f_61397_, SlabType.TOP), UP, f_61397_));
        assertEquals(SlabType.DOUBLE, click(slab.m_61124_(f_61397_, SlabType.DOUBLE), UP, f_61397_));
        assertEquals(InteractionResult.SUCCESS, result);

        BlockState stairs = state("oak_stairs");
        // For default bottom stairs facing north, their own north face flips them south, the
        // bottom face flips the half, and the top face cycles the shape to INNER_LEFT.
        assertEquals(SOUTH, click(stairs, NORTH, f_61374_));
        assertEquals(Half.TOP, click(stairs, DOWN, f_61402_));
        assertEquals(StairsShape.INNER_LEFT, click(stairs, UP, f_61398_));
        BlockState topStairs = stairs.m_61124_(f_61402_, Half.TOP);
        // Without sneaking, the flat face of the current half flips it; while sneaking, the top
        // face always cycles the shape and the bottom face always flips the half, even on top
        // stairs.
        assertEquals(Half.BOTTOM, click(topStairs, UP, f_61402_));
        game.player.crouching = true;
        assertEquals(StairsShape.INNER_LEFT, click(topStairs, UP, f_61398_));
        assertEquals(Half.BOTTOM, click(topStairs, DOWN, f_61402_));
        game.player.crouching = false;

        BlockState trapdoor = state("oak_trapdoor");
        // Trapdoors flip their half from the top face and turn like other horizontal blocks: the
        // default turns west when clicked east, and one facing west turns east.
        assertEquals(Half.TOP, click(trapdoor, UP, f_61402_));
        assertEquals(WEST, click(trapdoor, EAST, f_61374_));
        assertEquals(EAST, click(trapdoor.m_61124_(f_61374_, WEST), EAST, f_61374_));
    }

    @Test
    void doorsGatesAndStandingBlocksTurn() {
        BlockState door = state("oak_door");
        // A door clicked on a side face swaps its hinge, the south face turns it south, and the
        // top face flips its default north facing to south.
        assertEquals(DoorHingeSide.RIGHT, click(door, EAST, f_61394_));
        assertEquals(SOUTH, click(door, SOUTH, f_61374_));
        assertEquals(SOUTH, click(door, UP, f_61374_));
        assertTrue(click(state("oak_fence_gate"), DOWN, f_61442_));
        assertEquals(WEST, click(state("oak_fence_gate"), WEST, f_61374_));

        BlockState banner = state("white_banner");
        // Banner rotation goes up by one from 0 on a side face and by 8, half of the 16 steps, on
        // top; sneaking steps down from 0 and wraps to 15.
        assertEquals(1, click(banner, EAST, f_61390_));
        assertEquals(8, click(banner, UP, f_61390_));
        game.player.crouching = true;
        assertEquals(15, click(banner, EAST, f_61390_));
    }

    @Test
    void doorHalvesTurnTogetherADoubleChestSplitsAndABedIsLeftAlone() {
        BlockState door = state("oak_door"), upper = door.m_61124_(f_61401_, DoubleBlockHalf.UPPER);
        // An upper half is placed above POS first so the lower half's change can be checked on it:
        // it must end as the clicked half's new state with only the half set to upper.
        game.level.m_7731_(POS.m_142300_(UP), upper, 3);
        assertEquals(click(door, EAST).m_61124_(f_61401_, DoubleBlockHalf.UPPER), game.level.m_8055_(POS.m_142300_(UP)));
        // The same check in reverse, with the lower half below and the upper half clicked.
        game.level.m_7731_(POS.m_142300_(DOWN), door, 3);
        assertEquals(click(upper, UP).m_61124_(f_61401_, DoubleBlockHalf.LOWER), game.level.m_8055_(POS.m_142300_(DOWN)));

        BlockState chest = state("chest");
        // A left chest with its right partner to the east splits: the clicked one becomes a single
        // chest facing east and the partner becomes a plain default chest.
        game.level.m_7731_(POS.m_142300_(EAST), chest.m_61124_(f_61392_, ChestType.RIGHT), 3);
        assertEquals(chest.m_61124_(f_61374_, EAST), click(chest.m_61124_(f_61392_, ChestType.LEFT), EAST));
        assertEquals(chest, game.level.m_8055_(POS.m_142300_(EAST)));

        // Beds are not turned, and the result is FAIL.
        assertEquals(state("red_bed"), click(state("red_bed"), EAST));
        assertEquals(InteractionResult.FAIL, result);
    }

    @Test
    void unsupportedBlacklistedAndWornOutCases() throws Exception {
        // A block with no handled property stays as it is, with FAIL.
        assertEquals(state("dirt"), click(state("dirt"), NORTH));
        assertEquals(InteractionResult.FAIL, result);
        // Once the tag lists oak stairs, clicking them fails and costs no durability.
        TestGame.dataPack(dir, "pack", "propercopper/tags/blocks/copper_hammer_interact_blacklist.json", "{\"values\": [\"minecraft:oak_stairs\"]}");
        game.reload();
        assertEquals(state("oak_stairs"), click(state("oak_stairs"), EAST));
        assertEquals(InteractionResult.FAIL, result);
        assertEquals(0, hammer.damage);

        // With 399 of 400 used, one more use breaks the hammer and the stack becomes empty.
        hammer.damage = 399;
        click(state("oak_log"), EAST);
        assertTrue(hammer.isEmpty());
    }

    @Test
    void hammerTurnsAChestInsteadOfOpeningIt() throws Exception {
        // By default the hammer's turn takes the place of the chest's own right click, so no
        // container is opened.
        assertEquals(EAST, click(state("chest"), EAST, f_61374_));
        assertNull(game.player.openedContainer);

        // Booting with that option off makes the chest open and stay facing north.
        start(TestGame.boot(dir, false, "Copper hammer ignores block right click interaction"));
        assertEquals(NORTH, click(state("chest"), EAST, f_61374_));
        assertEquals(POS, game.player.openedContainer);
    }

    @Test
    void blockstateInteractionOffFailsEveryUse() throws Exception {
        // With blockstate interaction off, every use fails and the normal right click, such as
        // opening a chest, happens instead.
        start(TestGame.boot(dir, false, "Copper hammer blockstate interaction"));
        assertEquals(state("oak_stairs"), click(state("oak_stairs"), EAST));
        assertEquals(InteractionResult.FAIL, result);
        click(state("chest"), EAST);
        assertEquals(POS, game.player.openedContainer);
    }

    @Test
    void tooltipComesFromTheLangFileAndChangesWithShift() {
        List<Component> lines = new ArrayList<>();
        // Both calls add to one list, the first without shift and the second with it, so the
        // unshifted hint comes first and the shifted text follows it.
        hammer.m_41720_().m_7373_(hammer, game.level, lines, TooltipFlag.NORMAL);
        Screen.shiftDown = true;
        hammer.m_41720_().m_7373_(hammer, game.level, lines, TooltipFlag.NORMAL);
        Screen.shiftDown = false;
        assertEquals("Hold SHIFT for more information", lines.get(0).getString());
        assertTrue(lines.get(1).getString().startsWith("Right click a block"));
    }

    @Test
    void copperTierSpeedUsesAndRepair() {
        var item = hammer.m_41720_();
        // Mining speed is 2.0 on the stone and wood blocks and 1.0 on dirt, the hammer has 400
        // uses and is repaired by one item but not the other, and the pick has 300 uses.
        assertEquals(2.0F, item.m_8102_(hammer, state("stone")));
        assertEquals(2.0F, item.m_8102_(hammer, state("oak_planks")));
        assertEquals(1.0F, item.m_8102_(hammer, state("dirt")));
        assertEquals(400, item.maxDamage);
        assertTrue(item.isValidRepairItem(hammer, new ItemStack(Items.f_151052_)));
        assertFalse(item.isValidRepairItem(hammer, new ItemStack(Items.f_42616_)));
        assertEquals(300, ProperCopperItems.CLIMBING_PICK.get().maxDamage);
    }
}

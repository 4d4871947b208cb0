/*
 * Drives a booted game one tick at a time to check how a climbing pick held against a wall changes
 * the player's motion, fall distance and exhaustion, and how the Leaping and Lunging enchantments
 * behave. Each test starts from the same falling player beside a placed wall block, changes one
 * condition such as a held key, a second pick, crouching or a data pack tag, and then compares the
 * motion after a tick. Key states live on one shared client options object, so they are released
 * after every test.
 */
package lorrotro.propercopper;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import lorrotro.propercopper.enchantment.ProperCopperEnchantments;
import lorrotro.propercopper.item.ProperCopperItems;
import standin.Game;

import static org.junit.jupiter.api.Assertions.*;

class ClimbingPickTest {

    /**
     * Tests place and remove the grippable block at this position, and the player stands beside it
     * at z 0.65.
     */
    private static final BlockPos WALL = new BlockPos(0, 64, 1);
    /**
     * One options object serves the whole run, so a key set down in one test would stay down until
     * releaseKeys clears it.
     */
    private static final Minecraft.Options KEYS = Minecraft.m_91087_().f_91066_;

    @TempDir
    Path dir;
    private Game game;

    /** A player in the air just north of a stone wall, beside a wall to its south, falling. */
    @BeforeEach
    void boot() throws Exception {
        // The false argument boots without Quark, so the plain mod items are registered.
        game = Game.boot(dir, false);
        // Flag 3 notifies neighbours and clients, as a normal block placement does.
        game.level.m_7731_(WALL, Blocks.f_50493_.m_49966_(), 3);
        game.player.x = 0.5;
        game.player.y = 64;
        game.player.z = 0.65;
        // A sideways speed of 0.4 and a fall of 0.5 per tick both exceed what the pick allows, so
        // a single tick shows the clamping.
        game.player.motion = new Vec3(0.4, -0.5, 0.1);
        // A non-zero fall distance lets pickSlidesDownAWallSlowly see it reset to 0.
        game.player.fallDistance = 3;
        hold(InteractionHand.MAIN_HAND);
    }

    @AfterEach
    void releaseKeys() {
        for (Minecraft.KeyMapping key : List.of(KEYS.f_92085_, KEYS.f_92086_, KEYS.f_92087_, KEYS.f_92088_, KEYS.f_92089_)) key.setDown(false);
    }

    /**
     * Enchants a fresh pick at level 1 with each given enchantment and puts it in the hand,
     * replacing what was there; the stack is returned so a test can try to enchant it further.
     */
    private ItemStack hold(InteractionHand hand, Enchantment... enchantments) {
        ItemStack pick = new ItemStack(ProperCopperItems.CLIMBING_PICK.get());
        for (Enchantment enchantment : enchantments) EnchantmentHelper.enchant(pick, enchantment, 1);
        game.player.setItemInHand(hand, pick);
        return pick;
    }

    /**
     * Returns the player's motion object itself, so tests can use assertSame to prove that a tick
     * left it untouched.
     */
    private Vec3 tick() {
        game.tick();
        return game.player.motion;
    }

    private void assertMotion(double x, double y, double z) {
        Vec3 motion = tick();
        // Components are compared within 0.001, which is close enough for values such as -0.1847.
        assertArrayEquals(new double[]{x, y, z}, new double[]{motion.f_82479_, motion.f_82480_, motion.f_82481_}, 1e-3);
    }

    @Test
    void pickSlidesDownAWallSlowly() {
        // From (0.4, -0.5, 0.1) the tick clamps x to 0.15 and the fall to -0.15, keeps z at 0.1,
        // and clears the fall distance.
        assertMotion(0.15, -0.15, 0.1);
        assertEquals(0, game.player.fallDistance);
    }

    @Test
    void twoPicksHangStillUnlessCrouching() {
        // With a pick in each hand the vertical speed becomes 0, a full hang; crouching lets the
        // player slide again at -0.15.
        hold(InteractionHand.OFF_HAND);
        assertEquals(0, tick().f_82480_);
        game.player.crouching = true;
        game.player.motion = new Vec3(0, -0.5, 0);
        assertEquals(-0.15, tick().f_82480_);
    }

    @Test
    void noGripOnTheGroundInWaterFlyingOrAgainstAirOrBlacklistedWalls() throws Exception {
        Vec3 falling = game.player.motion;
        // Each condition is switched on alone and then off again, and assertSame shows that the
        // pick left the motion object as it was.
        game.player.onGround = true;
        assertSame(falling, tick());
        game.player.onGround = false;
        game.player.inWater = true;
        assertSame(falling, tick());
        game.player.inWater = false;
        game.player.abilities.f_35935_ = true;
        assertSame(falling, tick());
        game.player.abilities.f_35935_ = false;

        // A block one higher than the player's feet gives no grip on its own; the wall has to be
        // level with the player.
        game.level.m_7731_(WALL, Blocks.f_50016_.m_49966_(), 3);
        game.level.m_7731_(WALL.m_142300_(net.minecraft.core.Direction.UP), Blocks.f_50493_.m_49966_(), 3);
        assertSame(falling, tick());
        game.level.m_7731_(WALL, Blocks.f_50493_.m_49966_(), 3);
        // Listing the restored wall block in the blacklist tag and reloading makes the pick act as
        // if no wall were there.
        TestGame.dataPack(dir, "pack", "propercopper/tags/blocks/climbing_pick_clingable_blacklist.json", "{\"values\": [\"minecraft:dirt\"]}");
        game.reload();
        assertSame(falling, tick());
    }

    @Test
    void lungingPickWallJumpsByTheKeysHeld() {
        hold(InteractionHand.MAIN_HAND, ProperCopperEnchantments.LUNGING.get());
        // With this key held, the lunge throws the player up at 0.75, reverses z from 0.1 to -0.1,
        // keeps x at 0.4 and costs 0.6 exhaustion.
        KEYS.f_92089_.setDown(true);
        assertMotion(0.4, 0.75, -0.1);
        assertEquals(0.6f, game.player.foodData.exhaustion, 1e-6);

        game.player.motion = new Vec3(0, -0.1, 0);
        // Adding a second key changes the push: from (0, -0.1, 0) the result is y 0.4 and z -0.55.
        KEYS.f_92085_.setDown(true);
        assertMotion(0, 0.4, -0.55);

        game.player.motion = new Vec3(0, -0.1, 0);
        KEYS.f_92085_.setDown(false);
        // With a third key in place of the second, the result is y 0.45 and z about -0.1847.
        KEYS.f_92087_.setDown(true);
        assertMotion(0, 0.45, -0.1847);

        game.player.motion = new Vec3(0, -0.1, 0);
        // The one-tick effect raises the same jump from 0.45 to 0.7, an extra 0.25.
        game.player.addEffect(new MobEffectInstance(MobEffects.f_19603_, 1));
        assertEquals(0.7, tick().f_82480_, 1e-6);
    }

    @Test
    void anotherPlayerOnTheWallIgnoresTheLocalKeys() {
        // A second player is updated by posting its update event on the Forge bus directly rather
        // than through the game tick, and it holds picks in both hands so it hangs.
        Player other = new Player(game.level);
        other.x = 0.5;
        other.y = 64;
        other.z = 0.65;
        other.motion = new Vec3(0, -0.5, 0);
        other.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ProperCopperItems.CLIMBING_PICK.get()));
        other.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ProperCopperItems.CLIMBING_PICK.get()));
        KEYS.f_92089_.setDown(true);
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(other));
        // It stays at 0 although the key is held, which shows that the keys are read only for the
        // local player.
        assertEquals(0, other.motion.f_82480_);
    }

    @Test
    void leapingJumpsHigherForLessExhaustionAndLowFoodOrRisingStopsTheJump() {
        // A plain pick in the main hand and a Leaping pick in the off hand, so the player hangs on
        // two picks.
        hold(InteractionHand.MAIN_HAND);
        hold(InteractionHand.OFF_HAND, ProperCopperEnchantments.LEAPING.get());
        KEYS.f_92089_.setDown(true);
        KEYS.f_92087_.setDown(true);
        // With the same two keys that gave a Lunging pick 0.45, Leaping reaches 0.7 and costs 0.3
        // exhaustion, half of the 0.6 the first lunge cost.
        assertEquals(0.7, tick().f_82480_, 1e-6);
        assertEquals(0.3f, game.player.foodData.exhaustion, 1e-6);

        // Once the player is moving up, a further tick returns the same motion object, so no new
        // jump starts during the rise.
        Vec3 rising = tick();
        assertSame(rising, tick());

        // At food level 5 the keys give no jump, and the two picks just hold the player at 0.
        game.player.foodData.foodLevel = 5;
        game.player.motion = new Vec3(0, -0.5, 0);
        assertEquals(0, tick().f_82480_);
    }

    @Test
    void enchantmentsFitClimbingPicksOnlyAndNeverTogether() {
        Enchantment leaping = ProperCopperEnchantments.LEAPING.get(), lunging = ProperCopperEnchantments.LUNGING.get();
        ItemStack pick = hold(InteractionHand.MAIN_HAND, leaping);
        // Leaping lands at level 1, Lunging cannot join it, Leaping cannot join Lunging, and the
        // hammer refuses Lunging.
        assertEquals(1, EnchantmentHelper.m_44843_(leaping, pick));
        assertFalse(EnchantmentHelper.enchant(pick, lunging, 1));
        assertFalse(EnchantmentHelper.enchant(hold(InteractionHand.MAIN_HAND, lunging), leaping, 1));
        ItemStack hammer = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("propercopper:copper_hammer")));
        assertFalse(EnchantmentHelper.enchant(hammer, lunging, 1));
    }

    @Test
    void attackingWithALungingPickPropelsAlongTheLook() {
        LivingEntity target = new LivingEntity(game.level);
        // Without Lunging the hit leaves the boot motion's x of 0.4 unchanged.
        game.attack(target);
        assertEquals(0.4, game.player.motion.f_82479_);
        hold(InteractionHand.MAIN_HAND, ProperCopperEnchantments.LUNGING.get());
        // Pitch -30 looks 30 degrees up at yaw 0, so a unit push along the look is y = sin 30 =
        // 0.5 and z = cos 30 = sqrt(0.75), about 0.866.
        game.player.xRot = -30;
        game.attack(target);
        assertEquals(0.5, game.player.motion.f_82480_, 1e-6);
        assertEquals(Math.sqrt(0.75), game.player.motion.f_82481_, 1e-6);
    }
}

/*
 * Gives climbing picks their movement through the Forge event bus. When a player holding a LUNGING
 * ClimbingPickItem in the main hand is the source of a LivingAttackEvent, the look vector is
 * passed to that player's m_20334_. On every living-update tick, a player holding a pick in either
 * hand may cling to, slide down or jump off nearby walls. The tick handler builds the wall list
 * with updateWallCollision and stops early on a few conditions. It then either performs a wall
 * jump, reading keys and input from mcInstance, or clamps motion into a slide. Listed directions
 * point away from their walls, so block lookups use m_122424_ with getClingedWallBlockPos, while
 * pushFromWall moves along the listed direction itself.
 */
package lorrotro.propercopper.events;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

import lorrotro.propercopper.enchantment.ProperCopperEnchantments;
import lorrotro.propercopper.item.ProperCopperItems;
import lorrotro.propercopper.item.custom.ClimbingPickItem;
import lorrotro.propercopper.util.ProperCopperTags;

/**
 * Handlers on the Forge event bus. The key and movement checks read input state from mcInstance,
 * so they run only for its local player.
 */
@Mod.EventBusSubscriber(modid = "propercopper")
public class ClimbingPickEvents {
    /**
     * Fetched once when the class loads, and null on a dedicated server, which has no client.
     * Every handler below that tests keys or movement input goes through this instance.
     */
    private static final Minecraft mcInstance = FMLEnvironment.dist.isClient() ? Minecraft.m_91087_() : null;

    /**
     * Distance by which updateWallCollision grows the player's box on one side when probing for a
     * wall: 0.2 blocks.
     */
    private static final double wallClingRange = 0.2;
    /**
     * Downward speed set while sliding; holding a pick in each hand overrides it to 0 unless
     * m_6047_ returns true.
     */
    private static final double verticalSlidingSpeed = 0.15;

    /**
     * Limit on the x and z motion while sliding, each clamped into [-0.15, 0.15]; for example, an
     * x motion of 0.4 becomes 0.15.
     */
    private static final double horizontalSlidingSpeed = 0.15;


    /**
     * Fires for every attacked living entity. It acts only when the source entity is a Player
     * holding a ClimbingPickItem with LUNGING level above zero in the main hand, and it changes
     * that player, not the target.
     */
    @SubscribeEvent
    public static void climbingPickLungingAttackEvent(LivingAttackEvent event) {
        //on attack while lunging. Ok this one is simple. Just propel the player forward
        if (event.getSource().m_7640_() instanceof Player player) {

            ItemStack itemStack = player.m_21120_(InteractionHand.MAIN_HAND);
            if (itemStack.m_41720_() instanceof ClimbingPickItem) {
                if (EnchantmentHelper.m_44843_(ProperCopperEnchantments.LUNGING.get(), itemStack) > 0) {
                    // The look vector's three components are passed as they are, with no scaling.
                    Vec3 look = player.m_20252_(1);
                    player.m_20334_(look.f_82479_, look.f_82480_, look.f_82481_);
                }
            }
        }
    }


    /**
     * Runs on every update of every living entity; non-players and players without CLIMBING_PICK
     * in either hand are left untouched. Jump handling comes before sliding, so a jump tick
     * returns before the sliding branch can overwrite its motion.
     */
    @SubscribeEvent
    public static void climbingPickEvent(LivingEvent.LivingUpdateEvent event) {
        if (event.getEntityLiving() instanceof Player player) {
            ItemStack mainHandItem = player.m_21120_(InteractionHand.MAIN_HAND);
            ItemStack offHandItem = player.m_21120_(InteractionHand.OFF_HAND);

            boolean isMainHandClimbingPick = mainHandItem.m_41720_() == ProperCopperItems.CLIMBING_PICK.get();
            boolean isOffHandClimbingPick = offHandItem.m_41720_() == ProperCopperItems.CLIMBING_PICK.get();

            //make sure to check if the player is using at least one climbing pick
            if (isMainHandClimbingPick || isOffHandClimbingPick) {
                boolean doubleClimbingPick = isMainHandClimbingPick && isOffHandClimbingPick;
                boolean hasLeapingEnchantment = hasLeaping(mainHandItem) || hasLeaping(offHandItem);
                // Each direction points away from a touching wall; an empty list ends the tick at
                // the next check.
                List<Direction> walls = updateWallCollision(player);
                //cant wall cling unless in the air and against a wall. to add support for underwater, we need to loosen this requirement
                if (walls.isEmpty() || player.m_20096_() || player.m_20069_() || player.m_150110_().f_35935_) {
                    return;
                }

                //check to see that if all the directions we are hanging on are black listed blocks, if so, then, just return
                if (areAllBlocksBlacklisted(walls, player)) {
                    return;
                }

                player.m_183634_();

                // Read once, before any change, so both the jump branch and the sliding branch
                // test the same starting y component.
                Vec3 motion = player.m_20184_();

                // Wall jumping is for the local player, and needs LUNGING (as canWallJump judges
                // it) or a pick in each hand, and the value checked must be at least 6. Otherwise
                // control falls through to sliding.
                if (mcInstance != null && player == mcInstance.f_91074_ && (canWallJump(mainHandItem, offHandItem) || doubleClimbingPick) && player.m_36324_().m_38702_() >= 6) {
                    //default Direction
                    Direction playerMovementDirection = Direction.UP;
                    //if there is a local player, use its movement input
                    if (mcInstance.f_91074_ != null) {
                        // The raw input vector is rotated by the yaw in radians to bring it onto
                        // world axes before it is snapped to one of four directions. For example,
                        // yaw 90 turns (1, 0) into (0, 1).
                        Vec2 playerMovementVec2 = mcInstance.f_91074_.f_108618_.m_108575_();
                        //rotate the player vector 2 to match the player direction. So if the player is facing south, a right strafe will go east not west
                        playerMovementVec2 = rotateVector2(playerMovementVec2, Math.toRadians(player.m_146908_()));
                        //The 2D movement vector to 3D with the Y value always 0
                        Vec3 playerMovementVec3 = new Vec3(playerMovementVec2.f_82470_, 0, playerMovementVec2.f_82471_);
                        //turn the vector into a direction we can then compare to the wall cling directions to see if it matches one.
                        playerMovementDirection = vectorToDirection(playerMovementVec3);
                    }

                    // Acts only while key mapping f_92089_ is down, otherwise control falls
                    // through to sliding. If the key is down but the player is rising, the else
                    // branch returns and no slide is applied this tick.
                    if (mcInstance.f_91066_.f_92089_.m_90857_()) {
                        //can only wall jump while not moving upward
                        if (motion.m_7098_() <= 0) {
                            // With none of the four movement keys held, the player is pushed 0.2
                            // along the first listed wall direction and gets a vertical speed of
                            // 0.75.
                            if (canNeutralWallJump()) {
                                player.m_20256_(pushFromWall(motion, .2f, .75f, walls.get(0)));
                            } else {
                                //if the direction the player is pressing to get off the wall matches the direction of the wall, then do a light jump
                                if (walls.contains(playerMovementDirection.m_122424_())) {
                                    // Pressing into the wall gives a shorter hop: 0.55 outward and
                                    // 0.4 up, with y replaced.
                                    player.m_20256_(pushFromWall(motion, .55f, .4f, walls.get(0)));
                                } else {
                                    // Any other input jumps along the pressed keys, with base
                                    // height 0.7 if either hand has LEAPING, else 0.45.
                                    player.m_20256_(doWallJump(player, hasLeapingEnchantment ? .7F : .45f));
                                }
                            }
                            //spawn wall jump particles
                            for (Direction direction : walls) {
                                // One burst per touched wall, using that wall's block for both the
                                // particles and the sound, so a corner with two walls plays two
                                // sounds.
                                spawnWallJumpParticle(player, getClingedWallBlockPos(player, direction.m_122424_()), direction);

                                //play wall jump sound
                                SoundType soundType = player.f_19853_.m_8055_(getClingedWallBlockPos(player, direction.m_122424_())).m_60827_();
                                player.m_5496_(soundType.m_56779_(), soundType.m_56773_(), soundType.m_56774_());

                            }
                            //add exhaustion
                            player.m_36399_(hasLeapingEnchantment ? .3f : .6f);
                            return;
                        }else{
                            return;
                        }
                    }
                }

                // Sliding applies only while not rising, so upward motion is never damped by this
                // branch.
                if (motion.m_7098_() <= 0) {
                    double slidingMovementY = -verticalSlidingSpeed;
                    // With a pick in each hand the player hangs still with y at 0, unless m_6047_
                    // returns true, which lets them slide at -0.15.
                    if (doubleClimbingPick && !player.m_6047_()) {
                        slidingMovementY = 0;
                    }
                    //slide the player down
                    motion = new Vec3(
                            Mth.m_14008_(motion.f_82479_, -horizontalSlidingSpeed, horizontalSlidingSpeed),
                            slidingMovementY,
                            Mth.m_14008_(motion.f_82481_, -horizontalSlidingSpeed, horizontalSlidingSpeed)
                    );

                    player.m_20256_(motion);

                    // Effects play only while actually moving down, so a double-pick hang makes no
                    // particles or sound.
                    if (slidingMovementY < 0) {
                        //spawn particle
                        for (Direction direction : walls) {
                            spawnSlidingParticle(player, getClingedWallBlockPos(player, direction.m_122424_()), direction, motion);
                            //play climb sound
                            if (player.f_19853_.f_46441_.nextFloat() <= .5) {
                                SoundType soundType = player.f_19853_.m_8055_(getClingedWallBlockPos(player, direction.m_122424_())).m_60827_();
                                player.m_5496_(soundType.m_56778_(), soundType.m_56773_(), soundType.m_56774_());
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * True when the stack is a ClimbingPickItem whose enchantment map has LEAPING at any level;
     * any other stack gives false.
     */
    private static boolean hasLeaping(ItemStack stack) {
        if (stack.m_41720_() instanceof ClimbingPickItem) {
            return EnchantmentHelper.m_44831_(stack).containsKey(ProperCopperEnchantments.LEAPING.get());
        }
        return false;
    }

    /**
     * True when none of the four movement keys (keyUp, keyDown, keyLeft and keyRight in
     * doWallJump) is down. It dereferences mcInstance, which the caller has already checked is
     * non-null.
     */
    private static boolean canNeutralWallJump() {
        return !mcInstance.f_91066_.f_92085_.m_90857_() &&
                !mcInstance.f_91066_.f_92087_.m_90857_() &&
                !mcInstance.f_91066_.f_92086_.m_90857_() &&
                !mcInstance.f_91066_.f_92088_.m_90857_();
    }

    /**
     * Maps a horizontal vector to a direction by its angle, where atan2(z, x) plus pi spans 0 to
     * 360 degrees. For (1, 0, 0): 0 + 180 = 180, giving EAST; for (0, 0, 1): 90 + 180 = 270,
     * giving SOUTH; for (0, 0, -1): -90 + 180 = 90, giving NORTH. Every angle up to and including
     * 135 falls to NORTH.
     */
    private static Direction vectorToDirection(Vec3 vec3) {
        //normalize the vector so it'll be easier to do math with
        vec3 = vec3.m_82541_();
        double angle = Math.atan2(vec3.m_7094_(), vec3.m_7096_()) + Math.PI;
        angle = Math.toDegrees(angle);
        if (angle > 315) {
            return Direction.WEST;
        } else if (angle > 225) {
            return Direction.SOUTH;
        } else if (angle > 135) {
            return Direction.EAST;
        } else {
            return Direction.NORTH;
        }
    }

    /**
     * Returns false at the first wall whose block is neither in the blacklist tag nor an AirBlock;
     * an empty list returns true.
     */
    private static boolean areAllBlocksBlacklisted(List<Direction> walls, Player player) {
        for (Direction direction : walls) {
            BlockState blockState = player.f_19853_.m_8055_(getClingedWallBlockPos(player, direction.m_122424_()));
            if (!isClingableBlacklistedBlock(blockState) && !(blockState.m_60734_() instanceof AirBlock)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isClingableBlacklistedBlock(BlockState blockState) {
        return blockState.m_204336_(ProperCopperTags.Blocks.CLIMBING_PICK_CLINGABLE_BLACKLIST);
    }

    /**
     * For each horizontal direction the box is grown by 0.2 on the opposite side, for example
     * along +z for NORTH. The direction is listed when m_45772_ returns false for that box, so
     * NORTH marks a wall on the +z side and pushing north moves away from it. List order follows
     * Direction.Plane.HORIZONTAL, and callers using walls.get(0) take the first one found.
     */
    private static List<Direction> updateWallCollision(Player player) {
        List<Direction> walls = new ArrayList<>();
        AABB aabb = player.m_142469_().m_165893_(player.m_20188_());
        Level level = player.m_183503_();
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            AABB box = switch (direction) {
                case NORTH -> aabb.m_82363_(0, 0, wallClingRange);
                case SOUTH -> aabb.m_82363_(0, 0, -wallClingRange);
                case WEST -> aabb.m_82363_(wallClingRange, 0, 0);
                case EAST -> aabb.m_82363_(-wallClingRange, 0, 0);
                default -> null;
            };
            if (box != null && !level.m_45772_(box)) {
                walls.add(direction);
            }
        }
        return walls;
    }

    /**
     * Steps one block from the player's block position; callers pass the opposite of a listed
     * direction to reach the wall block.
     */
    private static BlockPos getClingedWallBlockPos(Player player, Direction direction) {
        return player.m_142538_().m_142300_(direction);
    }

    /**
     * Keeps the motion on the other horizontal axis, sets y outright to verticalVelocity and
     * shifts the listed axis by horizontalVelocity. For example, motion (0.1, -0.3, 0.05) with
     * NORTH, 0.2 and 0.75 gives (0.1, 0.75, -0.15). UP and DOWN give zero motion.
     */
    private static Vec3 pushFromWall(Vec3 originalDeltaMovement, float horizontalVelocity, float verticalVelocity, Direction direction) {
        return switch (direction) {
            case NORTH -> new Vec3(originalDeltaMovement.m_7096_(), verticalVelocity, originalDeltaMovement.m_7094_() - horizontalVelocity);
            case SOUTH -> new Vec3(originalDeltaMovement.m_7096_(), verticalVelocity, originalDeltaMovement.m_7094_() + horizontalVelocity);
            case WEST -> new Vec3(originalDeltaMovement.m_7096_() - horizontalVelocity, verticalVelocity, originalDeltaMovement.m_7094_());
            case EAST -> new Vec3(originalDeltaMovement.m_7096_() + horizontalVelocity, verticalVelocity, originalDeltaMovement.m_7094_());
            default -> Vec3.f_82478_;
        };
    }

    /**
     * Negates only the component on the direction's axis, so NORTH and SOUTH both flip z.
     */
    private static Vec3 reflectVector(Direction reflectionDirection, Vec3 vec3) {
        return switch (reflectionDirection.m_122434_()) {
            case X -> new Vec3(-vec3.m_7096_(), vec3.m_7098_(), vec3.m_7094_());
            case Y -> new Vec3(vec3.m_7096_(), -vec3.m_7098_(), vec3.m_7094_());
            case Z -> new Vec3(vec3.m_7096_(), vec3.m_7098_(), -vec3.m_7094_());
        };
    }

    //if the player is lunging they can wall jump
    private static boolean canWallJump(ItemStack mainHandItem, ItemStack offHandItem) {
        // When the main-hand item is a ClimbingPickItem, it alone decides the result; the off hand
        // is checked only when the main hand holds no such item.
        if (mainHandItem.m_41720_() instanceof ClimbingPickItem) {
            return EnchantmentHelper.m_44831_(mainHandItem).containsKey(ProperCopperEnchantments.LUNGING.get());
        } else if (offHandItem.m_41720_() instanceof ClimbingPickItem) {
            return EnchantmentHelper.m_44831_(offHandItem).containsKey(ProperCopperEnchantments.LUNGING.get());
        }
        return false;
    }

    //the actual wall jump, pushing the player along the pressed movement keys
    private static Vec3 doWallJump(Player player, float up) {
        // Reads the keys straight from mcInstance, which the caller has already null-checked for
        // the local player.
        boolean keyUp = mcInstance.f_91066_.f_92085_.m_90857_();
        boolean keyDown = mcInstance.f_91066_.f_92087_.m_90857_();
        boolean keyLeft = mcInstance.f_91066_.f_92086_.m_90857_();
        boolean keyRight = mcInstance.f_91066_.f_92088_.m_90857_();

        // Opposite keys cancel: both held or neither held gives 0, otherwise the result is +1 or
        // -1.
        float forwardImpulse = keyUp == keyDown ? 0.0F : (keyUp ? 1.0F : -1.0F);
        float leftImpulse = keyLeft == keyRight ? 0.0F : (keyLeft ? 1.0F : -1.0F);
        // Each pressed axis gets up squared as its raw size, and the length that also includes up
        // rescales only strafe and forward. Tracing up 0.45 with only keyUp held: forward is
        // 0.2025, the normalizer is 1/sqrt(0.2025² + 0.45²) ≈ 2.027, and forward becomes ≈ 0.410.
        float strafe = Math.signum(leftImpulse) * up * up;
        float forward = Math.signum(forwardImpulse) * up * up;
        float normalizer = (float)(1.0D / Math.sqrt(strafe * strafe + up * up + forward * forward));
        strafe *= normalizer;
        forward *= normalizer;
        // Converts yaw degrees by pi/180, then scales by 0.45. At yaw 0, sin is 0 and cos is 0.45,
        // so the traced forward of 0.410 adds about 0.185 to z.
        float sinYaw = (float)(Math.sin(player.m_146908_() * 0.017453292F) * 0.45f);
        float cosYaw = (float)(Math.cos(player.m_146908_() * 0.017453292F) * 0.45f);
        int jumpBoostLevel = 0;
        // A present f_19603_ effect adds 0.125 per level, where the level is m_19564_ plus one;
        // for example, m_19564_ of 1 adds 0.25 to the vertical speed.
        MobEffectInstance jumpBoostEffect = player.m_21124_(MobEffects.f_19603_);
        if (jumpBoostEffect != null) {
            jumpBoostLevel = jumpBoostEffect.m_19564_() + 1;
        }
        Vec3 motion = player.m_20184_();
        // The horizontal push is added to current motion, while y is replaced with up plus the
        // effect bonus.
        return new Vec3(motion.f_82479_ + (strafe * cosYaw - forward * sinYaw), up + (jumpBoostLevel * 0.125d), motion.f_82481_ + (forward * cosYaw + strafe * sinYaw));
    }

    //spawn a wall jump effect
    private static void spawnWallJumpParticle(Player player, BlockPos blockPos, Direction face){
        BlockState state = player.f_19853_.m_8055_(blockPos);
        BlockParticleOption particleData = new BlockParticleOption(ParticleTypes.f_123794_, state).setPos(blockPos);
        // Eight particles on a ring one block above m_20186_, with radius 0.5 times a random
        // spread between 0.5 and 1 from m_14068_.
        for(int particleIndex = 0; particleIndex < 8; ++particleIndex) {
            float angle = player.f_19853_.f_46441_.nextFloat() * (float)Math.PI * 2.0F;
            float spread = Mth.m_14068_(player.f_19853_.f_46441_, 0.5F, 1F);
            float xOffset = Mth.m_14031_(angle) * 0.5F * spread;
            float zOffset = Mth.m_14089_(angle) * 0.5F * spread;
            //play particles
            player.f_19853_.m_7106_(particleData, player.m_20185_() + xOffset, player.m_20186_() + 1, player.m_20189_() + zOffset, 0.0D, 0.0D, 0.0D);
        }
        // One extra f_123759_ particle at the player's eye height.
        player.f_19853_.m_7106_(ParticleTypes.f_123759_, player.m_20182_().m_7096_(), player.m_20188_(), player.m_20182_().m_7094_(), 0.0, 0.0D, 0.0D);
    }


    /**
     * Rotates vec about axis by theta radians; the sin terms form axis × vec. With a unit axis and
     * m_82526_ as the dot product this is Rodrigues' rotation; a non-unit axis scales those terms.
     */
    private static Vec3 rotateVectorCC(final Vec3 vec, final Vec3 axis, final double theta) {

        final double x, y, z;
        final double u, v, w;
        x = vec.m_7096_();
        y = vec.m_7098_();
        z = vec.m_7094_();
        u = axis.m_7096_();
        v = axis.m_7098_();
        w = axis.m_7094_();
        final double v1Length = vec.m_82526_(axis);
        final double xPrime = u * v1Length * (1d - Math.cos(theta))
                + x * Math.cos(theta)
                + (-w * y + v * z) * Math.sin(theta);
        final double yPrime = v * v1Length * (1d - Math.cos(theta))
                + y * Math.cos(theta)
                + (w * x - u * z) * Math.sin(theta);
        final double zPrime = w * v1Length * (1d - Math.cos(theta))
                + z * Math.cos(theta)
                + (-v * x + u * y) * Math.sin(theta);
        return new Vec3(xPrime, yPrime, zPrime);

    }

    /**
     * Counter-clockwise 2D rotation by theta radians, with the results narrowed to float.
     */
    private static Vec2 rotateVector2(Vec2 vec, double theta) {
        double rx = vec.f_82470_ * Math.cos(theta) - vec.f_82471_ * Math.sin(theta);
        double ry = vec.f_82470_ * Math.sin(theta) + vec.f_82471_ * Math.cos(theta);
        return new Vec2((float) rx, (float) ry);
    }

    private static void spawnSlidingParticle(Player player, BlockPos blockPos, Direction face, Vec3 motion) {
        Level level = player.m_183503_();
        BlockState state = level.m_8055_(blockPos);

        // Starts at the wall block's m_82512_ point, then swaps in the player's x for NORTH or
        // SOUTH, or the player's z for WEST or EAST, so the particle follows the player along the
        // wall.
        Vec3 vec3 = Vec3.m_82512_(blockPos);

        switch (face){
            case NORTH, SOUTH -> vec3 = new Vec3(player.m_20182_().f_82479_, vec3.f_82480_, vec3.f_82481_);
            case WEST, EAST -> vec3 = new Vec3(vec3.f_82479_, vec3.f_82480_, player.m_20182_().f_82481_);
        }

        int offsetX = face.m_122429_();
        int offsetY = face.m_122430_();
        int offsetZ = face.m_122431_();
        // Along the listed direction the offset is a fixed 0.55, just past the half block from the
        // centre toward the player. The other axes get random offsets, with y ranging only from 0
        // to 0.5 above.
        double x = vec3.f_82479_ + (offsetX == 0 ? Mth.m_14064_(level.f_46441_, -0.5, 0.5) : (offsetX * 0.55));
        double y = vec3.f_82480_ + (offsetY == 0 ? Mth.m_14064_(level.f_46441_, 0.0, 0.5) : (offsetY * 0.55));
        double z = vec3.f_82481_ + (offsetZ == 0 ? Mth.m_14064_(level.f_46441_, -0.5, 0.5) : (offsetZ * 0.55));
        // The particle's velocity is the negated horizontal motion, plus 1 upward.
        level.m_7106_(new BlockParticleOption(ParticleTypes.f_123794_, state).setPos(blockPos), x, y, z, motion.f_82479_ * -1, 1, motion.f_82481_ * -1);
    }

}

/*
 * Implements a copper hammer: a DiggerItem tied to the BlockTags.f_144282_ tag whose use action
 * re-orients a placed block. m_6225_ fails unless the COPPER_HAMMER_INTERACT config flag is on and
 * there is a player whose level has f_46443_ false. It then reads the clicked block and rejects
 * blacklisted states. It picks a branch by the block's class, and each branch derives a new state
 * from the face clicked, and for some blocks from m_6047_. The result is written with flag 18,
 * m_41622_ is called on the stack, and SUCCESS is returned. m_8102_ and the tooltip override stand
 * apart from that path.
 */
package lorrotro.propercopper.item.custom;

import java.util.List;

import net.minecraft.Util;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.AnvilBlock;
import net.minecraft.world.level.block.BambooBlock;
import net.minecraft.world.level.block.BannerBlock;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.BeehiveBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.CrossCollisionBlock;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.EnderChestBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.HopperBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.HugeMushroomBlock;
import net.minecraft.world.level.block.LecternBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.ObserverBlock;
import net.minecraft.world.level.block.RodBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraft.world.level.block.SkullBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.StonecutterBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.piston.PistonBaseBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.SlabType;

import lorrotro.propercopper.ProperCopperConfig;
import lorrotro.propercopper.util.ProperCopperTags;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CopperHammerItem extends DiggerItem {

    public CopperHammerItem(Tier pTier, float pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
        // The superclass takes the two modifiers before the tier, so the arguments are reordered
        // here, and BlockTags.f_144282_ is fixed as the block tag.
        super(pAttackDamageModifier, pAttackSpeedModifier, pTier, BlockTags.f_144282_, pProperties);
    }



    @Override
    public float m_8102_(@NotNull ItemStack stack, BlockState state) {
        // Both tags return the same field f_40980_, so their order only decides which lookup runs
        // first; any other state falls through to the DiggerItem result.
        if (state.m_204336_(BlockTags.f_144280_)) return this.f_40980_;
        if (state.m_204336_(BlockTags.f_144282_)) return this.f_40980_;

        return super.m_8102_(stack, state);
    }

    protected boolean isBlacklistedBlock(BlockState blockState){
        // Protected and non-final, so a subclass can replace which states are refused.
        return blockState.m_204336_(ProperCopperTags.Blocks.COPPER_HAMMER_INTERACT_BLACKLIST);
    }

    @Override
    public void m_7373_(@NotNull ItemStack pStack, @Nullable Level pLevel, @NotNull List<Component> pTooltipComponents, @NotNull TooltipFlag pIsAdvanced) {
        // Appends one of two translation keys depending on Screen.m_96638_(); super is not called,
        // so no other tooltip lines come from the parent here.
        if (Screen.m_96638_()) {
            pTooltipComponents.add(new TranslatableComponent("tooltip.propercopper.copper_hammer.shift"));
        } else {
            pTooltipComponents.add(new TranslatableComponent("tooltip.propercopper.copper_hammer"));
        }
    }

    @NotNull
    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        // Checked before anything else, so with the flag off no block is read or changed.
        if (!ProperCopperConfig.COPPER_HAMMER_INTERACT.get()) return InteractionResult.FAIL;
        // A null player leads straight to FAIL with nothing written. The f_46443_ test on the
        // player's level limits the rest to where that flag is false.
        if (pContext.m_43723_() != null && !pContext.m_43723_().f_19853_.f_46443_) {
            Level level = pContext.m_43725_();
            Player player = pContext.m_43723_();
            BlockPos blockPos = pContext.m_8083_();
            // block and blockState come from the same position. block drives the class tests
            // below, and blockState is where properties are read.
            Block block = pContext.m_43725_().m_8055_(blockPos).m_60734_();
            BlockState blockState = level.m_8055_(blockPos);
            // Starting from the old state means a branch that assigns nothing still writes the
            // block back, calls m_41622_ and returns SUCCESS. An example is a slab whose type is
            // neither TOP nor BOTTOM.
            BlockState newBlockState = blockState;
            Direction faceClicked = pContext.m_43719_();

            // The blacklist is tested before every class branch, so a tagged block is refused even
            // if a branch below would handle it.
            if (isBlacklistedBlock(blockState)){
                return InteractionResult.FAIL;
            }
            // Branches are tested top to bottom and the first instanceof match wins, so a block
            // that inherits from two listed classes gets the earlier branch.
            if (block instanceof CrossCollisionBlock) {

                // A switch expression over Direction must list all six constants to compile
                // without a default, and each one here yields a state. Side faces apply m_61122_
                // to the property for that side.
                newBlockState = switch (faceClicked) {
                    case NORTH -> blockState.m_61122_(BlockStateProperties.f_61368_);
                    case EAST -> blockState.m_61122_(BlockStateProperties.f_61369_);
                    case SOUTH -> blockState.m_61122_(BlockStateProperties.f_61370_);
                    case WEST -> blockState.m_61122_(BlockStateProperties.f_61371_);
                    // UP sets all four side properties true when none is set; otherwise it sets
                    // all four false. For example, with only f_61369_ true, UP clears it, and a
                    // second UP then sets all four.
                    case UP -> (!blockState.m_61143_(BlockStateProperties.f_61368_) &&
                            !blockState.m_61143_(BlockStateProperties.f_61369_) &&
                            !blockState.m_61143_(BlockStateProperties.f_61370_) &&
                            !blockState.m_61143_(BlockStateProperties.f_61371_))
                            ? blockState.m_61124_(BlockStateProperties.f_61368_, true)
                            .m_61124_(BlockStateProperties.f_61369_, true)
                            .m_61124_(BlockStateProperties.f_61370_, true)
                            .m_61124_(BlockStateProperties.f_61371_, true)
                            : blockState.m_61124_(BlockStateProperties.f_61368_, false)
                            .m_61124_(BlockStateProperties.f_61369_, false)
                            .m_61124_(BlockStateProperties.f_61370_, false)
                            .m_61124_(BlockStateProperties.f_61371_, false);
                    // DOWN hands the whole state to the block's own m_6843_ with a quarter turn
                    // instead of touching a single property.
                    case DOWN -> block.m_6843_(blockState, Rotation.CLOCKWISE_90);
                };

            } else if (block instanceof FenceGateBlock) {
                // Top or bottom applies m_61122_ to f_61442_. A side face stores faceClicked
                // itself in f_61374_.
                if (faceClicked == Direction.UP || faceClicked == Direction.DOWN) {
                    newBlockState = blockState.m_61122_(BlockStateProperties.f_61442_);
                } else {
                    newBlockState = blockState.m_61124_(BlockStateProperties.f_61374_, faceClicked);
                }
            } else if (block instanceof WallBlock) {
                // Same face-to-property scheme as the cross-collision branch, but on the wall's
                // own properties, with UP on f_61366_ and DOWN again through m_6843_.
                newBlockState = switch (faceClicked){
                    case NORTH -> blockState.m_61122_(BlockStateProperties.f_61379_);
                    case EAST ->  blockState.m_61122_(BlockStateProperties.f_61378_);
                    case SOUTH -> blockState.m_61122_(BlockStateProperties.f_61380_);
                    case WEST ->  blockState.m_61122_(BlockStateProperties.f_61381_);
                    case UP ->  blockState.m_61122_(BlockStateProperties.f_61366_);
                    case DOWN -> block.m_6843_(blockState, Rotation.CLOCKWISE_90);
                };
            } else if (block instanceof SlabBlock) {
                // Only TOP and BOTTOM swap with each other. Any other SlabType leaves
                // newBlockState as read.
                if (blockState.m_61143_(BlockStateProperties.f_61397_) == SlabType.TOP) {
                    newBlockState = blockState.m_61124_(BlockStateProperties.f_61397_, SlabType.BOTTOM);
                } else if (blockState.m_61143_(BlockStateProperties.f_61397_) == SlabType.BOTTOM) {
                    newBlockState = blockState.m_61124_(BlockStateProperties.f_61397_, SlabType.TOP);
                }
            } else if (block instanceof StairBlock) {
                // For a horizontal face, f_61374_ becomes faceClicked, or faceClicked.m_122424_()
                // when it already equals faceClicked. Clicking the same side again therefore
                // alternates between those two values.
                if (faceClicked.m_122434_().m_122479_()) {
                    if (blockState.m_61143_(BlockStateProperties.f_61374_) == faceClicked) {
                        newBlockState = blockState.m_61124_(BlockStateProperties.f_61374_, faceClicked.m_122424_());
                    } else {
                        newBlockState = blockState.m_61124_(BlockStateProperties.f_61374_, faceClicked);
                    }
                } else {
                    // The face here is UP or DOWN. With m_6047_ true, UP works on f_61398_ and
                    // DOWN on f_61402_.
                    if (player.m_6047_()) {
                        if (faceClicked == Direction.UP) {
                            newBlockState = blockState.m_61122_(BlockStateProperties.f_61398_);
                        } else if (faceClicked == Direction.DOWN) {
                            newBlockState = blockState.m_61122_(BlockStateProperties.f_61402_);
                        }
                    } else {
                        // && binds tighter than ||, so this reads as (DOWN on a BOTTOM half) or
                        // (UP on a TOP half). Only those two cases change f_61402_, and any other
                        // vertical click goes to f_61398_.
                        if (faceClicked == Direction.DOWN && blockState.m_61143_(BlockStateProperties.f_61402_) == Half.BOTTOM ||
                                faceClicked == Direction.UP && blockState.m_61143_(BlockStateProperties.f_61402_) == Half.TOP) {
                            newBlockState = blockState.m_61122_(BlockStateProperties.f_61402_);
                        } else {
                            newBlockState = blockState.m_61122_(BlockStateProperties.f_61398_);
                        }
                    }
                }

            } else if (block instanceof TrapDoorBlock) {
                // Vertical faces act on f_61402_. On a side face the test is the reverse of the
                // stair one: a facing equal to faceClicked.m_122424_() becomes faceClicked, and
                // any other facing becomes faceClicked.m_122424_().
                if (faceClicked == Direction.UP || faceClicked == Direction.DOWN) {
                    newBlockState = blockState.m_61122_(BlockStateProperties.f_61402_);
                } else {
                    if (blockState.m_61143_(BlockStateProperties.f_61374_) == faceClicked.m_122424_()) {
                        newBlockState = blockState.m_61124_(BlockStateProperties.f_61374_, faceClicked);
                    } else {
                        newBlockState = blockState.m_61124_(BlockStateProperties.f_61374_, faceClicked.m_122424_());
                    }
                }
            } else if (block instanceof DoorBlock) {
                // A face equal to the facing's m_122427_() or m_122428_() acts on f_61394_. A face
                // equal to the facing or its m_122424_() acts on f_61374_, and any other face
                // takes the double mirror. The neighbouring half is then chosen by f_61401_: UP
                // from LOWER, DOWN otherwise. It is written before the clicked half, using the new
                // state with m_61122_ applied to f_61401_.
                if (blockState.m_61143_(BlockStateProperties.f_61374_).m_122427_() == faceClicked ||
                        blockState.m_61143_(BlockStateProperties.f_61374_).m_122428_() == faceClicked) {
                    newBlockState = blockState.m_61122_(BlockStateProperties.f_61394_);
                } else if (blockState.m_61143_(BlockStateProperties.f_61374_) == faceClicked ||
                        blockState.m_61143_(BlockStateProperties.f_61374_) == faceClicked.m_122424_()) {
                    newBlockState = blockState.m_61122_(BlockStateProperties.f_61374_);
                }
                else{
                    // Mirroring on both axes in turn turns the facing halfway round, e.g. north
                    // ends up south.
                    newBlockState = blockState.m_60715_(Mirror.FRONT_BACK).m_60715_(Mirror.LEFT_RIGHT);
                }
                // The other half of the door turns with the clicked one.
                level.m_7731_(blockPos.m_142300_(blockState.m_61143_(BlockStateProperties.f_61401_) == DoubleBlockHalf.LOWER ? Direction.UP : Direction.DOWN),
                        newBlockState.m_61122_(BlockStateProperties.f_61401_), 18);
            } else if (block instanceof HugeMushroomBlock) {
                // Every face, DOWN included, maps to its own property here, so unlike fences and
                // walls no rotation call is used.
                newBlockState = switch (faceClicked){
                    case NORTH -> blockState.m_61122_(BlockStateProperties.f_61368_);
                    case EAST ->  blockState.m_61122_(BlockStateProperties.f_61369_);
                    case SOUTH -> blockState.m_61122_(BlockStateProperties.f_61370_);
                    case WEST ->  blockState.m_61122_(BlockStateProperties.f_61371_);
                    case UP -> blockState.m_61122_(BlockStateProperties.f_61366_);
                    case DOWN -> blockState.m_61122_(BlockStateProperties.f_61367_);
                };

            } else if (block instanceof HopperBlock) {
                // UP acts on f_61373_ alone. A side face equal to the current value stores
                // faceClicked.m_122424_(); otherwise faceClicked is stored. DOWN is excluded from
                // the swap, so a DOWN click always stores DOWN.
                if (faceClicked == Direction.UP) {
                    newBlockState = blockState.m_61122_(BlockStateProperties.f_61373_);
                } else {
                    if (blockState.m_61143_(BlockStateProperties.f_61373_) == faceClicked && faceClicked != Direction.DOWN) {
                        newBlockState = blockState.m_61124_(BlockStateProperties.f_61373_, faceClicked.m_122424_());
                    } else {
                        newBlockState = blockState.m_61124_(BlockStateProperties.f_61373_, faceClicked);
                    }
                }
            } else if (block instanceof BarrelBlock || block instanceof DispenserBlock || block instanceof RodBlock ||
                    block instanceof ObserverBlock || block instanceof PistonBaseBlock || block instanceof ShulkerBoxBlock) {
                // For these six classes every face, UP and DOWN included, is accepted. f_61372_
                // takes faceClicked, or faceClicked.m_122424_() when it already holds faceClicked.
                if (blockState.m_61143_(BlockStateProperties.f_61372_) == faceClicked) {
                    newBlockState = blockState.m_61124_(BlockStateProperties.f_61372_, faceClicked.m_122424_());
                } else {
                    newBlockState = blockState.m_61124_(BlockStateProperties.f_61372_, faceClicked);
                }
            } else if (block instanceof AnvilBlock || block instanceof BeehiveBlock || block instanceof HorizontalDirectionalBlock ||
                    block instanceof AbstractFurnaceBlock || block instanceof CampfireBlock || block instanceof ChestBlock ||
                    block instanceof EnderChestBlock || block instanceof LecternBlock || block instanceof StonecutterBlock) {
                // A bed's two halves can't turn apart, so a bed is left alone.
                if (block instanceof BedBlock) return InteractionResult.FAIL;
                // Vertical faces act on f_61374_. A side face uses the same equal-then-m_122424_()
                // rule as the branch above.
                if (faceClicked == Direction.UP || faceClicked == Direction.DOWN) {
                    newBlockState = blockState.m_61122_(BlockStateProperties.f_61374_);
                } else {
                    if (blockState.m_61143_(BlockStateProperties.f_61374_) == faceClicked) {
                        newBlockState = blockState.m_61124_(BlockStateProperties.f_61374_, faceClicked.m_122424_());
                    } else {
                        newBlockState = blockState.m_61124_(BlockStateProperties.f_61374_, faceClicked);
                    }
                }
                // A turned half of a double chest and the half beside it become single chests.
                if (block instanceof ChestBlock && blockState.m_61143_(BlockStateProperties.f_61392_) != ChestType.SINGLE) {
                    // The neighbour is located from the facing before the turn: LEFT looks toward
                    // facing.m_122427_(), and otherwise toward m_122428_(). Its state is read
                    // fresh from the level and written first with only f_61392_ changed. SINGLE is
                    // then laid on top of the already turned newBlockState.
                    Direction facing = blockState.m_61143_(BlockStateProperties.f_61374_);
                    BlockPos otherHalf = blockPos.m_142300_(blockState.m_61143_(BlockStateProperties.f_61392_) == ChestType.LEFT ? facing.m_122427_() : facing.m_122428_());
                    level.m_7731_(otherHalf, level.m_8055_(otherHalf).m_61124_(BlockStateProperties.f_61392_, ChestType.SINGLE), 18);
                    newBlockState = newBlockState.m_61124_(BlockStateProperties.f_61392_, ChestType.SINGLE);
                }
            } else if (block instanceof RotatedPillarBlock) {
                // The axis comes from the clicked face's m_122434_(), so opposite faces give the
                // same result. Repeating a click changes nothing yet still returns SUCCESS and
                // calls m_41622_.
                newBlockState = blockState.m_61124_(BlockStateProperties.f_61365_, faceClicked.m_122434_());
            } else if (block instanceof BambooBlock) {
                // Every face behaves the same; only f_61400_ is touched.
                newBlockState = blockState.m_61122_(BlockStateProperties.f_61400_);
            } else if (block instanceof BannerBlock || block instanceof SkullBlock || block instanceof StandingSignBlock) {
                // Vertical faces use the same double mirror as doors.
                if (faceClicked == Direction.UP || faceClicked == Direction.DOWN) {
                    newBlockState = blockState.m_60715_(Mirror.FRONT_BACK).m_60715_(Mirror.LEFT_RIGHT);
                } else {
                    if (player.m_6047_()) {
                        // With m_6047_ true, f_61390_ goes through Util.m_137554_ with the
                        // property's value list and its current value; otherwise it goes through
                        // m_61122_.
                        newBlockState = blockState.m_61124_(BlockStateProperties.f_61390_, Util.m_137554_(BlockStateProperties.f_61390_.m_6908_(), blockState.m_61143_(BlockStateProperties.f_61390_)));
                    } else {
                        newBlockState = blockState.m_61122_(BlockStateProperties.f_61390_);
                    }
                }
            } else {
                // A block of no listed class is neither written nor costs the stack anything.
                return InteractionResult.FAIL;
            }

            // The one write for the clicked block, after any neighbour writes made in the door and
            // chest branches.
            level.m_7731_(blockPos, newBlockState, 18);
            // m_41622_ gets 1, the player, and a callback passing pContext.m_43724_() to m_21190_.
            // It runs only after the write above.
            pContext.m_43722_().m_41622_(1, player, p -> p.m_21190_(pContext.m_43724_()));
            return InteractionResult.SUCCESS;
        }
        // Reached when there is no player or the player's level has f_46443_ true.
        return InteractionResult.FAIL;
    }

}

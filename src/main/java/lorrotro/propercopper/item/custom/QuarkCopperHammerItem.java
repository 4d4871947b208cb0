/*
 * Adds Quark vertical slab handling to the copper hammer when the config allows it and Quark's
 * VerticalSlabsModule is enabled. On a vertical slab, if the player's m_6047_ check holds, the
 * slab becomes the block mapped to it in SlabBiMapReloadListener.slabBiMap; otherwise it is
 * rotated or has its TYPE toggled. On a regular slab with m_6047_, it becomes its mapped
 * counterpart. Each handled case writes the state with flag 18, damages the hammer by one and
 * returns SUCCESS. Any other case goes to the parent.
 */
package lorrotro.propercopper.item.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraftforge.registries.ForgeRegistries;

import lorrotro.propercopper.ProperCopperConfig;
import lorrotro.propercopper.data.SlabBiMapReloadListener;
import lorrotro.propercopper.util.Util;

import org.jetbrains.annotations.NotNull;

import vazkii.quark.base.module.ModuleLoader;
import vazkii.quark.content.building.block.VerticalSlabBlock;
import vazkii.quark.content.building.module.VerticalSlabsModule;

public class QuarkCopperHammerItem extends CopperHammerItem
{
	private QuarkCopperHammerItem(Tier pTier, float pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
		super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
	}

	/**
	 * The constructor is private, so this factory is the only way to build the item.
	 */
	public static Item create(Tier pTier, float pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
		return new QuarkCopperHammerItem(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
	}

	@Override
	public @NotNull InteractionResult m_6225_(@NotNull UseOnContext pContext) {
		// With the config off this returns FAIL before any other check, so the parent never runs.
		if (!ProperCopperConfig.COPPER_HAMMER_INTERACT.get())
			return InteractionResult.FAIL;
		// If there is no player or m_5776_ holds on the level, the parent handles the use
		// unchanged.
		if (pContext.m_43723_() == null || pContext.m_43725_().m_5776_())
			return super.m_6225_(pContext);

		BlockState blockState = pContext.m_43725_().m_8055_(pContext.m_8083_());

		// Blacklisted blocks fail here, before any slab logic.
		if (super.isBlacklistedBlock(blockState))
			return InteractionResult.FAIL;

		Player player = pContext.m_43723_();
		Level level = player.m_183503_();
		BlockPos blockPos = pContext.m_8083_();
		Block block = blockState.m_60734_();

		BlockState newBlockState = blockState;

		// The placement contexts below take this stack and the context's hand, but damage is
		// applied to the context's item.
		ItemStack stack = player.m_21205_();
		InteractionHand hand = pContext.m_43724_();
		Direction faceClicked = pContext.m_43719_();

		// With the module disabled, every block falls through to the parent.
		if (ModuleLoader.INSTANCE.isModuleEnabled(VerticalSlabsModule.class)) {
			if (block instanceof VerticalSlabBlock verticalSlabBlock) {
				if (player.m_6047_()) {
					// vertical slab -> mapped block
					ResourceLocation newBlockName = SlabBiMapReloadListener.slabBiMap.inverse().get(block.getRegistryName());
					Block newBlock = ForgeRegistries.BLOCKS.getValue(newBlockName);
					// A missing mapping or lookup falls back to the parent.
					if (newBlock != null && newBlock != Blocks.f_50016_) {
						if (newBlock instanceof SlabBlock) {
							// Clicking the UP face gives a TOP slab and DOWN gives BOTTOM. Side
							// faces use ordinary placement through a six-block ray from the
							// player, so the result follows where the player looks.
							if (faceClicked == Direction.UP) {
								newBlockState = newBlock.m_49966_().m_61124_(BlockStateProperties.f_61397_, SlabType.TOP);
							} else if (faceClicked == Direction.DOWN) {
								newBlockState = newBlock.m_49966_().m_61124_(BlockStateProperties.f_61397_, SlabType.BOTTOM);
							} else {
								newBlockState = newBlock.m_5573_(new BlockPlaceContext(level, player, hand, stack, Util.rayTrace(player, 6)));
							}
						} else {
							newBlockState = newBlock.m_5573_(new BlockPlaceContext(level, player, hand, stack, Util.rayTrace(player, 6)));
						}
					} else {
						return super.m_6225_(pContext);
					}
				} else {
					// v slab rotation
					VerticalSlabBlock.VerticalSlabType type = VerticalSlabBlock.VerticalSlabType.fromDirection(faceClicked.m_122424_());

					// If the clicked face's axis passes m_122478_, the slab turns a quarter turn
					// clockwise instead of changing TYPE.
					if (faceClicked.m_122434_().m_122478_()) {
						newBlockState = verticalSlabBlock.m_6843_(blockState, Rotation.CLOCKWISE_90);
					}
					else {
						// Repeated clicks on the same side alternate TYPE between the two
						// face-derived values.
						if (blockState.m_61143_(VerticalSlabBlock.TYPE) == type) {
							newBlockState = blockState.m_61124_(VerticalSlabBlock.TYPE, VerticalSlabBlock.VerticalSlabType.fromDirection(faceClicked));
						} else {
							newBlockState = blockState.m_61124_(VerticalSlabBlock.TYPE, type);
						}
					}
				}
				// Both vertical-slab branches share this write and the one point of damage, and
				// return SUCCESS.
				level.m_7731_(blockPos, newBlockState, 18);
				// The callback passed to m_41622_ calls m_21190_ on the player with the hand that
				// was used.
				pContext.m_43722_().m_41622_(1, player, p -> p.m_21190_(hand));
				return InteractionResult.SUCCESS;
			}
			else if (block instanceof SlabBlock) {
				if (player.m_6047_()) {
					ResourceLocation newBlockName = SlabBiMapReloadListener.slabBiMap.get(block.getRegistryName());
					Block newBlock = ForgeRegistries.BLOCKS.getValue(newBlockName);
					// A null lookup or Blocks.f_50016_ skips conversion, and the use then reaches
					// the parent at the end.
					if (newBlock != null && newBlock != Blocks.f_50016_) {
						newBlockState = newBlock.m_5573_(new BlockPlaceContext(level, player, hand, stack, Util.rayTrace(player, 6)));
						// If the clicked face's axis passes m_122479_ and the target is vertical,
						// the placed state is mirrored: X axis uses FRONT_BACK, any other axis
						// LEFT_RIGHT.
						if (faceClicked.m_122434_().m_122479_() && newBlock instanceof VerticalSlabBlock) {
							newBlockState = newBlock.m_6943_(newBlockState, faceClicked.m_122434_() == Direction.Axis.X ? Mirror.FRONT_BACK : Mirror.LEFT_RIGHT);
						}
						level.m_7731_(blockPos, newBlockState, 18);
						pContext.m_43722_().m_41622_(1, player, p -> p.m_21190_(hand));

						return InteractionResult.SUCCESS;
					}
				}
			}
		}

		return super.m_6225_(pContext);
	}
}

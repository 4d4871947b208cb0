package lorrotro.propercopper.events;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import lorrotro.propercopper.ProperCopperConfig;
import lorrotro.propercopper.data.CopperHammerBreakingReloadListener;
import lorrotro.propercopper.data.SlabBiMapReloadListener;
import lorrotro.propercopper.item.ProperCopperItems;
import lorrotro.propercopper.util.Util;

/**
 * Handlers on the Forge event bus for copper hammer use and data reloading.
 */
@Mod.EventBusSubscriber(modid = "propercopper")
public class CopperHammerEvents {
    /**
     * Both config flags must be on, and the check uses the hand that fired the event. DENY stops
     * the block's own use only.
     */
    @SubscribeEvent
    public static void copperHammerIgnoreInteractableBlocksEvent(final PlayerInteractEvent.RightClickBlock event){
        //if you switch off block interaction config, then just escape early
        if (!ProperCopperConfig.COPPER_HAMMER_IGNORE_BLOCK_INTERACTION.get()) return;
        //if you switch off interact config, then just escape early
        if (!ProperCopperConfig.COPPER_HAMMER_INTERACT.get()) return;
        //if the interacting hand doesn't hold a copper hammer, forget it. we don't care
        if (event.getPlayer().m_21120_(event.getHand()).m_41720_() != ProperCopperItems.COPPER_HAMMER.get()) return;
        //so we are gonna tell the game to ignore this, if a block is interacted with
        event.setUseBlock(Event.Result.DENY);
    }

    /**
     * Always looks at the main hand, whichever hand did the breaking. Cancelling happens only
     * after a successful replacement, so the replaced block is not also broken.
     */
    @SubscribeEvent
    public static void copperHammerBreakEvent(BlockEvent.BreakEvent event) {
        //if in main hand we don't have a copper hammer, forget it. we don't care
        if (event.getPlayer().m_21205_().m_41720_() != ProperCopperItems.COPPER_HAMMER.get()) return;
        //if not enabled, just bail
        if (!ProperCopperConfig.COPPER_HAMMER_BREAK.get()) return;
        //decompose the block if decompose conditions is met
        if(decomposeBlockOnCopperHammerBreak(
                event.getPlayer().m_183503_(),
                 event.getPlayer(),
                 event.getPos(),
                 event.getState(),
                 event.getPlayer().m_21205_()
        )) event.setCanceled(true); //succeeded so cancel the event
    }

    /**
     * Returns true only when a mapped block other than Blocks.f_50016_ yields a non-null placement
     * state. The state comes from a ray trace of up to 6.0 from the player, so it follows where
     * the player looks.
     */
    private static boolean decomposeBlockOnCopperHammerBreak(final Level level, final Player player, final BlockPos blockPos, final BlockState blockState, final ItemStack itemStack) {
        Block block = blockState.m_60734_();
        ResourceLocation newBlockName = CopperHammerBreakingReloadListener.breakingTransformationMap.get(block.getRegistryName());
        Block newBlock = ForgeRegistries.BLOCKS.getValue(newBlockName);
        if (newBlock != null && newBlock != Blocks.f_50016_) {
            BlockState placementBlockState = newBlock.m_5573_(
                    new BlockPlaceContext(
                            level,
                            player,
                            InteractionHand.MAIN_HAND,
                            itemStack,
                            Util.rayTrace(player, 6.0)
                    )
            );
            if (placementBlockState != null) {
                level.m_7731_(blockPos, placementBlockState, 11);
                return true;
            }
        }
        return false;
    }
    /**
     * The listeners are registered on every reload event. The hammer's transformation map is
     * filled by these listeners.
     */
    @SubscribeEvent
    public static void addCopperHammerReloadListenersEvent(final AddReloadListenerEvent event){
        //add reload listeners for copper hammer breaking recipes and slab mappings
        event.addListener(CopperHammerBreakingReloadListener.RELOAD_INSTANCE);
        event.addListener(SlabBiMapReloadListener.RELOAD_INSTANCE);
    }
}

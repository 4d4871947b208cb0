// Stand-in for Forge: a player's interactions.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent extends Event {
    private final Player player;
    private final InteractionHand hand;

    public PlayerInteractEvent(Player player, InteractionHand hand) {
        this.player = player;
        this.hand = hand;
    }

    public Player getPlayer() { return player; }

    public InteractionHand getHand() { return hand; }

    /** A right click on a block face; DENY in a result skips the block's use or the item's. */
    public static class RightClickBlock extends PlayerInteractEvent {
        public final BlockPos pos;
        public final Direction face;
        /**
         * Canceling the event leaves these results unchanged here, whereas Forge's RightClickBlock
         * sets both to DENY when it is canceled.
         */
        private Result useBlock = Result.DEFAULT, useItem = Result.DEFAULT;

        public RightClickBlock(Player player, InteractionHand hand, BlockPos pos, Direction face) {
            super(player, hand);
            this.pos = pos;
            this.face = face;
        }

        public Result getUseBlock() { return useBlock; }

        public void setUseBlock(Result result) { useBlock = result; }

        public Result getUseItem() { return useItem; }

        public void setUseItem(Result result) { useItem = result; }
    }
}

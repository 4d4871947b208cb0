// Stand-in for Minecraft 1.18.2: a use that places a block, with what placement reads from it.
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        super(level, player, hand, stack, hit);
    }

    /** The horizontal way the player looks. */
    public Direction getHorizontalDirection() { return Direction.fromYRot(m_43723_().m_146908_()); }

    /** A click on a bottom face, or on the upper half of a side, places in the top half. */
    public boolean isTopHalf() {
        return m_43719_() == Direction.DOWN || m_43719_() != Direction.UP && hit.location.f_82480_ - hit.blockPos.y() > 0.5;
    }
}

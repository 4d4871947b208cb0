// Stand-in for Minecraft 1.18.2: a chest, which opens when right-clicked.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;

public class ChestBlock extends Block {
    public ChestBlock() { super(f_61374_, f_61392_); }

    @Override
    public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand) {
        // This returns CONSUME on both sides and only records the position. Minecraft returns
        // SUCCESS on the client.
        player.openedContainer = pos;
        return InteractionResult.CONSUME;
    }
}

// Stand-in for Quark: a slab standing against one side of its block.
package vazkii.quark.content.building.block;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import java.util.function.UnaryOperator;

/**
 * Keeps in its state which horizontal side a slab stands against, picked at placement from the
 * clicked side or the player's facing, and carries that side through rotation and mirroring,
 * leaving DOUBLE unchanged.
 */
public class VerticalSlabBlock extends Block {
    public static final BlockStateProperties.Property<VerticalSlabType> TYPE = BlockStateProperties.of(VerticalSlabType.NORTH, VerticalSlabType.values());

    public VerticalSlabBlock() { super(TYPE); }

    /** Against the block whose side was clicked, or on the far side the player looks at when a top or bottom was clicked. */
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Direction face = context.m_43719_();
        return defaultState.m_61124_(TYPE, VerticalSlabType.fromDirection(face.m_122434_().m_122479_() ? face.m_122424_() : context.getHorizontalDirection()));
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) { return turn(state, rotation::rotate); }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) { return turn(state, mirror::mirror); }

    private static BlockState turn(BlockState state, UnaryOperator<Direction> turn) {
        VerticalSlabType type = state.m_61143_(TYPE);
        return type.direction == null ? state : state.m_61124_(TYPE, VerticalSlabType.fromDirection(turn.apply(type.direction)));
    }

    public enum VerticalSlabType {
        NORTH(Direction.NORTH), SOUTH(Direction.SOUTH), WEST(Direction.WEST), EAST(Direction.EAST), DOUBLE(null);

        public final Direction direction;

        VerticalSlabType(Direction direction) { this.direction = direction; }

        public static VerticalSlabType fromDirection(Direction direction) {
            for (VerticalSlabType type : values())
                if (type.direction == direction) return type;
            return null;
        }
    }
}

// Stand-in for Minecraft 1.18.2: a kind of block and its states.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntUnaryOperator;
import java.util.function.UnaryOperator;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties.Property;
import net.minecraftforge.registries.ForgeRegistries;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;

public class Block {
    /** Side properties in north, east, south, west order; turning the block moves their values round. */
    private static final List<List<Property<?>>> SIDES = List.of(List.of(f_61368_, f_61369_, f_61370_, f_61371_),
            List.of(f_61379_, f_61378_, f_61380_, f_61381_));
    private static final List<Direction> HORIZONTAL = List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);

    /**
     * Every block sounds like stone here, whatever its kind.
     */
    public final SoundType soundType = SoundType.STONE;
    protected BlockState defaultState;

    public Block(Property<?>... properties) {
        Map<Property<?>, Object> values = new LinkedHashMap<>();
        for (Property<?> property : properties) values.put(property, property.defaultValue());
        defaultState = new BlockState(this, values);
    }

    public ResourceLocation getRegistryName() { return ForgeRegistries.BLOCKS.getKey(this); }

    public BlockState m_49966_() { return defaultState; }

    public BlockState m_5573_(BlockPlaceContext context) { return defaultState; }

    /** The block's own reaction to a right click; most blocks let the click pass. */
    public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /**
     * Here the base class turns all direction, sixteen-step rotation, axis and side properties
     * itself. In Minecraft the base Block returns the state unchanged, and each block kind
     * overrides rotate and mirror.
     */
    public BlockState m_6843_(BlockState state, Rotation rotation) { return transform(state, rotation::rotate, rotation::rotate); }

    public BlockState m_6943_(BlockState state, Mirror mirror) { return transform(state, mirror::mirror, mirror::mirror); }

    private static BlockState transform(BlockState state, UnaryOperator<Direction> turn, IntUnaryOperator turn16) {
        BlockState result = state;
        for (Property<?> property : state.getProperties()) {
            if (state.m_61143_(property) instanceof Direction d) result = result.with(property, turn.apply(d));
        }
        if (state.hasProperty(f_61390_)) result = result.with(f_61390_, turn16.applyAsInt(state.m_61143_(f_61390_)));
        if (state.hasProperty(f_61365_) && state.m_61143_(f_61365_) != Direction.Axis.Y && turn.apply(Direction.EAST).m_122434_() == Direction.Axis.Z)
            result = result.with(f_61365_, state.m_61143_(f_61365_) == Direction.Axis.X ? Direction.Axis.Z : Direction.Axis.X);
        for (List<Property<?>> sides : SIDES) {
            if (!state.hasProperty(sides.get(0))) continue;
            for (int i = 0; i < 4; i++)
                result = result.with(sides.get(HORIZONTAL.indexOf(turn.apply(HORIZONTAL.get(i)))), state.m_61143_(sides.get(i)));
        }
        return result;
    }
}

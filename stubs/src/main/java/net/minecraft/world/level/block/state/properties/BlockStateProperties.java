// Stand-in for Minecraft 1.18.2: the block state properties, each with its values in cycling order and a default.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.Direction;

import static net.minecraft.core.Direction.*;

public class BlockStateProperties {
    public static final Property<Boolean> f_61366_ = bool(), f_61367_ = bool(), f_61368_ = bool(), f_61369_ = bool(),
            f_61370_ = bool(), f_61371_ = bool(), f_61442_ = bool();
    public static final Property<WallSide> f_61378_ = wall(), f_61379_ = wall(), f_61380_ = wall(), f_61381_ = wall();
    public static final Property<SlabType> f_61397_ = of(SlabType.BOTTOM, SlabType.values());
    public static final Property<Direction> f_61374_ = of(NORTH, NORTH, SOUTH, WEST, EAST);
    public static final Property<Direction> f_61373_ = of(DOWN, DOWN, NORTH, SOUTH, WEST, EAST);
    public static final Property<Direction> f_61372_ = of(NORTH, Direction.values());
    public static final Property<StairsShape> f_61398_ = of(StairsShape.STRAIGHT, StairsShape.values());
    public static final Property<Half> f_61402_ = of(Half.BOTTOM, Half.values());
    public static final Property<DoorHingeSide> f_61394_ = of(DoorHingeSide.LEFT, DoorHingeSide.values());
    public static final Property<DoubleBlockHalf> f_61401_ = of(DoubleBlockHalf.LOWER, DoubleBlockHalf.values());
    public static final Property<ChestType> f_61392_ = of(ChestType.SINGLE, ChestType.values());
    public static final Property<Direction.Axis> f_61365_ = of(Direction.Axis.Y, Direction.Axis.values());
    public static final Property<Integer> f_61400_ = of(0, 0, 1);
    public static final Property<Integer> f_61390_ = of(0, IntStream.range(0, 16).boxed().toArray(Integer[]::new));

    @SafeVarargs
    public static <T extends Comparable<T>> Property<T> of(T defaultValue, T... values) {
        return new Property<>(List.of(values), defaultValue);
    }

    private static Property<Boolean> bool() { return of(false, false, true); }

    private static Property<WallSide> wall() { return of(WallSide.NONE, WallSide.values()); }

    /**
     * Properties here carry no name and equal only themselves. Minecraft names each property and
     * treats two of the same kind, name and values as equal.
     */
    public record Property<T extends Comparable<T>>(List<T> values, T defaultValue) {
        public Collection<T> m_6908_() { return values; }

        @Override
        public boolean equals(Object o) { return this == o; }

        @Override
        public int hashCode() { return System.identityHashCode(this); }
    }

    public enum WallSide { NONE, LOW, TALL }

    public enum StairsShape { STRAIGHT, INNER_LEFT, INNER_RIGHT, OUTER_LEFT, OUTER_RIGHT }

    public enum DoorHingeSide { LEFT, RIGHT }
}

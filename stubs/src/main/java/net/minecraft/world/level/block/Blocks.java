// Stand-in for Minecraft 1.18.2: the vanilla blocks, registered as the class loads.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.piston.PistonBaseBlock;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new AirBlock());
    public static final Block f_50493_ = register("dirt", new Block());

    static {
        // Only these few vanilla blocks exist here. Apart from air and dirt, none gets a field, so
        // code must look them up in ForgeRegistries.BLOCKS by name rather than through Blocks.
        for (String family : new String[]{"stone", "cobblestone", "oak_planks", "stone_bricks"}) {
            register(family, new Block());
            String material = family.replace("_planks", "").replace("bricks", "brick");
            register(material + "_stairs", new StairBlock());
            register(material + "_slab", new SlabBlock());
        }
        register("oak_fence", new CrossCollisionBlock());
        register("oak_fence_gate", new FenceGateBlock());
        register("cobblestone_wall", new WallBlock());
        register("oak_trapdoor", new TrapDoorBlock());
        register("oak_door", new DoorBlock());
        register("brown_mushroom_block", new HugeMushroomBlock());
        register("hopper", new HopperBlock());
        register("barrel", new BarrelBlock());
        register("dispenser", new DispenserBlock());
        register("end_rod", new RodBlock());
        register("observer", new ObserverBlock());
        register("piston", new PistonBaseBlock());
        register("shulker_box", new ShulkerBoxBlock());
        register("anvil", new AnvilBlock());
        register("beehive", new BeehiveBlock());
        register("carved_pumpkin", new HorizontalDirectionalBlock());
        register("furnace", new AbstractFurnaceBlock());
        register("campfire", new CampfireBlock());
        register("chest", new ChestBlock());
        register("red_bed", new BedBlock());
        register("ender_chest", new EnderChestBlock());
        register("lectern", new LecternBlock());
        register("stonecutter", new StonecutterBlock());
        register("oak_log", new RotatedPillarBlock());
        register("bamboo", new BambooBlock());
        register("white_banner", new BannerBlock());
        register("skeleton_skull", new SkullBlock());
        register("oak_sign", new StandingSignBlock());
    }

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
        return block;
    }
}

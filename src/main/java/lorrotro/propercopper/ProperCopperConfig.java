/*
 * Builds the mod's common config spec once, in a static block, with three boolean switches for the
 * copper hammer, all defaulting to true. Each define both declares a TOML key under one section
 * and returns the handle that code reads at runtime. SPEC is the finished spec that the mod class
 * registers as the common config.
 */
package lorrotro.propercopper;

import net.minecraftforge.common.ForgeConfigSpec;

public class ProperCopperConfig {

    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    // copper hammer
    public static final ForgeConfigSpec.ConfigValue<Boolean> COPPER_HAMMER_INTERACT;
    public static final ForgeConfigSpec.ConfigValue<Boolean> COPPER_HAMMER_IGNORE_BLOCK_INTERACTION;
    public static final ForgeConfigSpec.ConfigValue<Boolean> COPPER_HAMMER_BREAK;

    static {
        // Opens the one section that every value below sits in; push and pop must pair up before
        // build is called.
        BUILDER.push("Config for Proper Copper");

        COPPER_HAMMER_INTERACT = BUILDER
                .comment("Right clicking blocks with a copper hammer changes their blockstate depending on which face is clicked")
                .define("Copper hammer blockstate interaction", true);

        COPPER_HAMMER_IGNORE_BLOCK_INTERACTION = BUILDER
                .comment("Right clicking a block with a copper hammer ignores its right click functionality regardless of whether the player is crouching or not. \n" +
                        "For example, chests won't open when right clicked with a copper hammer if this is enabled.")
                .define("Copper hammer ignores block right click interaction", true);

        COPPER_HAMMER_BREAK = BUILDER
                .comment("Mining a block with a copper hammer transforms it. \n" +
                        "By default, blocks transform to their stairs variant and stairs transform to their slab variant. This can be changed using data packs.")
                .define("Copper hammer break transformation", true);

        BUILDER.pop();
        // Built last, so only values defined before this line are part of SPEC; each key string,
        // spaces included, is written to the file as given.
        SPEC = BUILDER.build();
    }

}

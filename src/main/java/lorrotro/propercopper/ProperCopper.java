/*
 * Entry point that the mod loader constructs, wiring everything up before the game uses it. The
 * constructor attaches the item and enchantment deferred registers to the mod event bus, listens
 * for common setup, registers the common config spec, and subscribes the instance to the global
 * Forge bus.
 */
package lorrotro.propercopper;

import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import lorrotro.propercopper.enchantment.ProperCopperEnchantments;
import lorrotro.propercopper.item.ProperCopperItems;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(ProperCopper.MOD_ID)
public class ProperCopper
{

    public static final String MOD_ID = "propercopper";
    public static final Logger LOGGER = LogManager.getLogger();


    public ProperCopper() {

        // Deferred registers must be attached to this mod bus while the mod is being constructed;
        // attaching them later would miss the registry events.
        IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();

        //sets up our deferred registers
        ProperCopperItems.register(eventBus);
        ProperCopperEnchantments.register(eventBus);

        //register setup
        eventBus.addListener(this::setup);

        //register configs
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ProperCopperConfig.SPEC, "propercopper-common.toml");

        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Runs on the mod bus at common setup and only logs a greeting and the registry name of
     * Blocks.f_50493_.
     */
    private void setup(final FMLCommonSetupEvent event){

        LOGGER.info("HELLO FROM PREINIT");
        LOGGER.info("DIRT BLOCK >> {}", Blocks.f_50493_.getRegistryName());

    }



}

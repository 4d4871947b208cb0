// Stand-in for Forge: posted on each mod's bus once registries and configs are ready.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
}

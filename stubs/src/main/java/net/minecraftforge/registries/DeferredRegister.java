// Stand-in for Forge: entries a mod lists early, which go into a registry when the game fires the registers.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    /** Registers attached to a mod bus, waiting for the game to fire them. */
    public static final List<DeferredRegister<?>> ATTACHED = new ArrayList<>();
    private final ForgeRegistries.Registry<T> registry;
    private final String modId;
    private final List<Runnable> entries = new ArrayList<>();

    private DeferredRegister(ForgeRegistries.Registry<T> registry, String modId) {
        this.registry = registry;
        this.modId = modId;
    }

    public static <T> DeferredRegister<T> create(ForgeRegistries.Registry<T> registry, String modId) { return new DeferredRegister<>(registry, modId); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>();
        entries.add(() -> {
            object.value = supplier.get();
            registry.register(new ResourceLocation(modId, name), object.value);
        });
        return object;
    }

    public void register(IEventBus bus) { ATTACHED.add(this); }

    public void fire() { entries.forEach(Runnable::run); }
}

// Stand-in for Forge: an entry that a deferred register fills when the registries fire.
package net.minecraftforge.registries;

public class RegistryObject<T> {
    T value;

    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present");
        return value;
    }
}

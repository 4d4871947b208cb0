// Stand-in for Quark: its modules, each on unless switched off.
package vazkii.quark.base.module;

import java.util.HashSet;
import java.util.Set;

public class ModuleLoader {
    public static final ModuleLoader INSTANCE = new ModuleLoader();
    private final Set<Class<?>> disabled = new HashSet<>();

    public boolean isModuleEnabled(Class<?> module) { return !disabled.contains(module); }

    public void setEnabled(Class<?> module, boolean enabled) {
        if (enabled) disabled.remove(module);
        else disabled.add(module);
    }
}

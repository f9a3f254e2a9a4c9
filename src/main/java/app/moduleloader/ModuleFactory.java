package app.moduleloader;

import android.content.Context;

/**
 * Interface for creating objects by module name.
 */
public interface ModuleFactory {
    /**
     * Creates a module with the given name using the given loader.
     *
     * @param name   Name of the module to create.
     * @param loader Module loader to use.
     * @return The created module.
     */
    Module createModule(Context context, String name, ModuleLoader loader);
}

package app.moduleloader;

import android.content.Context;

/**
 * Solution for managing loading modules.
 */
public interface ModuleLoader {
    /**
     * Returns the local version number of the module called name.
     *
     * @param name Name of the module to resolve.
     */
    int getLocalVersion(Context context, String name);

    /**
     * Selects the version of the module called name that should be
     * used by the client.
     *
     * @param name        Name of the module to resolve.
     * @param allowRemote True if dynamic installation is accepted.
     */
    int selectModuleVersion(Context context, String name, boolean allowRemote);
}

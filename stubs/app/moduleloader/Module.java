package app.moduleloader;

/**
 * Stand-in for the module-selection result of Google Play services' dynamic module loader (Play
 * services is absent here): what ModuleFactory.createModule returns. Declared in this package
 * so that ModuleFactory does not bind to the JDK's java.lang.Module, which Android lacks.
 */
public final class Module {
}

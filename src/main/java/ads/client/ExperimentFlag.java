/*
 * Defines named experiment flags that add themselves to a shared registry when built. Each flag
 * returns its set value or its default, depending on the shared flag reader. The factory methods
 * build ExperimentFlagValue instances tagged with a kind number, and registerExperiments adds one
 * string flag to the experiment id list.
 */
package ads.client;

import core.ClientSingletons;

public abstract class ExperimentFlag
{
    public final Object defaultValue;
    public final Object value;
    public final int type;
    public final String name;

    public ExperimentFlag(int type, String name, Object value, Object defaultValue)
    {
        this.type = type;
        this.name = name;
        this.value = value;
        this.defaultValue = defaultValue;
        // Every flag, including each one the factories build, lands in the registry's list during
        // construction.
        ClientSingletons.INSTANCE.flagRegistry.allFlags.add(this);
    }

    public static ExperimentFlagValue createInt(int value, int defaultValue, String name)
    {
        return new ExperimentFlagValue(name, value, defaultValue, 1);
    }

    /**
     * The new flag is kept only through the registry entry that its constructor makes.
     */
    public static void createLong(String name, long value, long defaultValue)
    {
        new ExperimentFlagValue(name, value, defaultValue, 2);
    }

    public static ExperimentFlagValue createBoolean(int type, String name, Boolean value, Boolean defaultValue)
    {
        return new ExperimentFlagValue(type, name, value, defaultValue);
    }

    public static ExperimentFlagValue createString(String name, String value, String defaultValue)
    {
        return new ExperimentFlagValue(name, value, defaultValue, 4);
    }

    public final Object getValue()
    {
        // When the shared reader is set to use defaults, every flag returns its default instead of
        // its value.
        return ClientSingletons.INSTANCE.flagReader.useDefaults ? defaultValue : value;
    }

    public static void registerExperiments()
    {
        ExperimentFlagValue flag = createString("gads:sdk_core_constants:experiment_id", null, null);
        ClientSingletons.INSTANCE.flagRegistry.experimentIdFlags.add(flag);
    }
}

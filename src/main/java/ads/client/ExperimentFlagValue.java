/*
 * Concrete experiment flag. The typed constructor passes type 1 and stores the given kind, while
 * the Boolean constructor passes its own type and sets kind 0.
 */
package ads.client;

public final class ExperimentFlagValue extends ExperimentFlag
{
    public final int kind;

    public ExperimentFlagValue(String name, Object value, Object defaultValue, int kind)
    {
        super(1, name, value, defaultValue);
        this.kind = kind;
    }

    public ExperimentFlagValue(int type, String name, Boolean value, Boolean defaultValue)
    {
        super(type, name, value, defaultValue);
        this.kind = 0;
    }
}

/*
 * Holds request options for mediation: test mode, test devices, a mode number, verbosity and an
 * options object. The constructor sorts a raw flag list, parsing entries of the form
 * custom:name:value into a boolean map and keeping every other entry unchanged in unknownFlags. A
 * null list leaves both collections empty.
 */
package ads.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ExtraOptions implements mediation.AdRequestOptions
{
    public final int mode;
    public final boolean testMode;
    public final Set<String> testDevices;
    public final AdOptions options;

    public final boolean verbose;
    public final ArrayList<String> unknownFlags;
    public final HashMap<String, Boolean> customFlags;

    public ExtraOptions(HashSet<String> testDevices, boolean testMode, int mode, AdOptions options, ArrayList<String> flags, boolean verbose)
    {
        this.testDevices = testDevices;
        this.testMode = testMode;
        this.mode = mode;
        this.options = options;
        this.verbose = verbose;
        this.unknownFlags = new ArrayList<>();
        this.customFlags = new HashMap<>();

        if (flags != null)
        {
            for (String flag : flags)
            {
                if (flag.startsWith("custom:"))
                {
                    // A split limit of 3 keeps any further colons inside the value. For example,
                    // "custom:foo:true" gives [custom, foo, true] and maps foo to TRUE.
                    String[] parts = flag.split(":", 3);
                    if (parts.length == 3)
                    {
                        // Values other than exactly "true" or "false", and custom entries with
                        // fewer than three parts, are dropped. A repeated name keeps its last
                        // value.
                        if ("true".equals(parts[2]))
                            customFlags.put(parts[1], Boolean.TRUE);
                        else if ("false".equals(parts[2]))
                            customFlags.put(parts[1], Boolean.FALSE);
                    }
                }
                else
                    unknownFlags.add(flag);
            }
        }
    }

    @Override
    public boolean isVerbose()
    {
        return verbose;
    }

    @Override
    public boolean isTestMode()
    {
        return testMode;
    }

    @Override
    public Set<String> getTestDevices()
    {
        return testDevices;
    }

    @Override
    public int getMode()
    {
        return mode;
    }
}

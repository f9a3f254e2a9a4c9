/*
 * One shared static WeakHashMap, whose entries can drop once their keys become unreachable.
 */
package app.nativead;

import java.util.WeakHashMap;

public abstract class WeakRegistry {
    public static final WeakHashMap registry = new WeakHashMap();
}

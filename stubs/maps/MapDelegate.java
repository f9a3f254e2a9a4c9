package maps;

import android.os.IInterface;

/**
 * Stand-in for Google Play services maps' map delegate binder interface (Play services is absent
 * here).
 */
public interface MapDelegate extends IInterface {
}

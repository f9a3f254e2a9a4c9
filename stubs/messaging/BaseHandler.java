package messaging;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Play services' base Handler (Play services is absent here): a Handler on
 * the given looper; callers pass a kind (1 in all of them), which is kept.
 */
public class BaseHandler extends Handler {
    public final int kind;

    public BaseHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}

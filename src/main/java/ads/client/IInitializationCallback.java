/*
 * Binder interface that reports finished initialization with a list of adapter statuses.
 */
package ads.client;

import android.os.IInterface;

import java.util.List;

public interface IInitializationCallback extends IInterface
{
    void onInitializationComplete(List list);
}

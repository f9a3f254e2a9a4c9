/*
 * Abstract Binder base for the RemoteService side, with one public transaction id constant.
 */
package app.binder;

import android.os.Binder;
import android.os.IInterface;

public abstract class RemoteServiceStub extends Binder implements RemoteService, IInterface {
    public static final int TRANSACTION_ID = 0;

}

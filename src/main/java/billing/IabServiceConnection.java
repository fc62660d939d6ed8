/*
 * Completes billing setup once the store service binds. It stores the service on the helper, asks
 * whether v3 in-app billing is supported, sets helper.setupDone from the answer and hands an
 * IabResult to the listener on the binding thread.
 */
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

/** Finishes the helper's setup once the store's billing service is bound. */
public class IabServiceConnection implements ServiceConnection {
    public final IabHelper helper;
    public final IabHelper.OnIabSetupFinishedListener listener;

    public IabServiceConnection(IabHelper helper, IabHelper.OnIabSetupFinishedListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    /** Checks in-app billing support and reports the result on this (the binding) thread. */
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // A helper that is already disposed gets neither the service nor a callback.
        if (helper.disposed) return;
        helper.service = IInAppBillingService.Stub.asInterface(binder);
        IabResult result;
        try {
            int response = helper.service.isBillingSupported(3, helper.context.getPackageName(), "inapp");
            // Only a response of 0 marks setup done; a RemoteException leaves setupDone as it was
            // and reports -1001.
            helper.setupDone = response == 0;
            result = new IabResult(response, response == 0 ? "Setup successful." : "Error checking for billing v3 support.");
        } catch (RemoteException e) {
            result = new IabResult(-1001, "RemoteException while setting up in-app billing.");
        }
        if (listener != null) listener.onIabSetupFinished(result);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only the service reference is dropped; setupDone is not cleared.
        helper.service = null;
    }
}

package unnamed;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.Unit;

/**
 * Registers for pushes when an engine starts, in the holder's context: the app is kept as its own
 * distributor, then Firebase's token is checked, and a new one reaches the push service.
 */
public final class PushRegistration implements ThrowingSupplier {
    public final RegistrationHolder holder;

    public PushRegistration(RegistrationHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        Context context = holder.config;
        DistributorStore store = new DistributorStore(context);
        new DatabaseTask(context.getPackageName(), new BoolHolder(), store.helper.getWritableDatabase(), new ValueHolder(), store, 0).invoke();
        store.helper.close();
        FirebaseMessaging messaging = new FirebaseMessaging(context, new RpcHolder(new RpcClient(context)), true, false);
        new TokenRefreshTask(messaging, 0).run();
        new TokenRefreshTask(messaging, 1).run();
        return Unit.INSTANCE;
    }
}

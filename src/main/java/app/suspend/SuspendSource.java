package app.suspend;

import kotlin.coroutines.Continuation;
import app.preauth.WalletManagerRepository;

public interface SuspendSource extends WalletRepositoryCalls {

    static Object awaitValue(SuspendSource suspendSource, Continuation<Object> continuation) {
        // The cast is unchecked, so any implementation other than WalletManagerRepository throws
        // ClassCastException. The value awaited is the stored wallet preferences.
        return ((WalletManagerRepository) suspendSource).getWalletPreferences(continuation);
    }
}

package app.suspend;

import Fm.c_2;
import app.preauth.WalletManagerRepository;

public interface SuspendSource {

    static Object awaitValue(SuspendSource suspendSource, c_2 continuation) {
        // The cast is unchecked, so any implementation other than WalletManagerRepository throws
        // ClassCastException.
        return ((WalletManagerRepository) suspendSource).walletManager.c(null, continuation);
    }
}

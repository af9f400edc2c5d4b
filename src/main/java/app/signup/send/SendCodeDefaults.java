package app.signup.send;

import auth.LogoutRedirect;
import auth.SessionManager2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;

public interface SendCodeDefaults {
    /**
     * The cast to SessionManager2 means any other implementer of this interface throws
     * ClassCastException here.
     */
    static Object sendCode$default(SendCodeDefaults sendCodeDefaults, String str, Continuation continuation, int i) {
        // Bits 2, 4 and 8 of the mask mark the arguments left at their defaults.
        String value = (i & 2) != 0 ? null : str;
        // With i = 6, value becomes null and both z and z2 come out false.
        boolean z = (i & 4) == 0;
        boolean z2 = (i & 8) != 0;
        SessionManager2 sessionManager = (SessionManager2) sendCodeDefaults;
        Object result = BuildersKt.withContext(sessionManager.dispatcher, new LogoutRedirect(z, sessionManager, z2, value, null), continuation);
        // A suspended marker is passed up unchanged so the caller suspends; any completed result
        // is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}

package app.signup.send;

import auth.AuthHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * The app's auth handler as the view models and repositories receive it (SessionManager2 is the
 * one implementation).
 */
public interface SendCodeDefaults extends AuthHandler {
    /**
     * Java bridge for AuthHandler.sendCode with its defaults.
     */
    static Object sendCode$default(SendCodeDefaults sendCodeDefaults, String str, Continuation continuation, int i) {
        // Bits 2, 4 and 8 of the mask mark the arguments left at their defaults.
        String value = (i & 2) != 0 ? null : str;
        // With i = 6, value becomes null and both z and z2 come out false.
        boolean z = (i & 4) == 0;
        boolean z2 = (i & 8) != 0;
        Object result = sendCodeDefaults.sendCode(value, z, z2, continuation);
        // A suspended marker is passed up unchanged so the caller suspends; any completed result
        // is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}

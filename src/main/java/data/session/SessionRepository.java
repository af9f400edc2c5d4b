package data.session;

import auth.LogoutRedirect;
import coroutines.Continuation;

/**
 * Only fetchConfig takes no continuation; the session calls take one.
 */
public interface SessionRepository {
    Object fetchConfig(LogoutRedirect logoutRedirect);

    Object createSession(String str, String str2, Continuation continuation);

    Object refreshSession(String str, String str2, Continuation continuation);
}

/*
 * A single suspending step that yields its result through the given Continuation.
 */
package U3;

import kotlin.coroutines.Continuation;

public interface h_2 {
    Object a(Continuation continuation);
}

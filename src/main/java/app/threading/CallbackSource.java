/*
 * Exposes EMPTY, a static EmptyCallbackRegistry shared by every type that implements this
 * interface.
 */
package app.threading;

public interface CallbackSource {
    
    EmptyCallbackRegistry EMPTY =
        new EmptyCallbackRegistry();
}

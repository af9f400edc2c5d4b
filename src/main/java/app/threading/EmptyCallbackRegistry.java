/*
 * CallbackRegistry implementation with no members. CallbackSource.EMPTY holds one of its
 * instances.
 */
package app.threading;

public final class EmptyCallbackRegistry
implements CallbackRegistry {}

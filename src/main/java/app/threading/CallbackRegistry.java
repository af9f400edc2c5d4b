/*
 * Marker interface extending CallbackSource, so registries also inherit the shared EMPTY constant.
 */
package app.threading;

public interface CallbackRegistry
extends CallbackSource {}

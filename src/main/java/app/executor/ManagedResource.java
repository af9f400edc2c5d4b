/*
 * Contract for objects that report whether they are active and can be shut down.
 */
package app.executor;

public interface ManagedResource {
    boolean isActive();

    void shutdown();
}

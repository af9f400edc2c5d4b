/*
 * Subtype of javax.inject.Provider that adds no methods of its own.
 */
package inject;

public interface Provider<T> extends javax.inject.Provider<T> {
}

/*
 * Provider subtype that declares no members of its own.
 */
package inject;

public interface ScopedProvider<T> extends Provider<T> {
  // marker
}

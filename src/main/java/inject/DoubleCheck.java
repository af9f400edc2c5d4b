/*
 * Caches the first result of a delegate Provider and returns it on every later get, using
 * double-checked locking over volatile fields; wrap returns an existing DoubleCheck unchanged, so
 * it is never wrapped twice.
 */
package inject;

import dagger.Lazy;

public final class DoubleCheck implements Provider, Lazy {

  public static final Object UNINITIALIZED = new Object();

  public volatile Provider provider;
  public volatile Object instance = UNINITIALIZED;

  public DoubleCheck(Provider delegate) {
    this.provider = delegate;
  }

  public static Provider wrap(Provider delegate) {
    if (delegate instanceof DoubleCheck) {
      return delegate;
    }
    return new DoubleCheck(delegate);
  }

  @Override
  public final Object get() {
    Object result = instance;
    // Once a value is stored, reads take this unlocked path and never enter the lock again.
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = provider.get();
          // A recursive call may already have stored a value while the delegate ran.
          Object localInstance = instance;
          // A reentrant get during provider.get() may store a value first; the same object is
          // accepted, but a different one throws.
          if (localInstance != UNINITIALIZED && localInstance != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                    + localInstance
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");
          }
          instance = result;
          // The delegate is released after caching; it is not read again, because instance no
          // longer equals UNINITIALIZED.
          provider = null;
        }
      }
    }
    return result;
  }
}

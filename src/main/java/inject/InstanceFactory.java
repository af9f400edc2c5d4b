package inject;

import dagger.Lazy;

/**
 * Provides a single, already created instance.
 *
 * @param <T> The type to provide.
 */
public final class InstanceFactory<T extends Object> implements ScopedProvider<T>, Lazy<T> {

  /**
   * Never null when built through of(); the public constructor does no check.
   */
  public final T instance;

  public InstanceFactory(T instance) {
    this.instance = instance;
  }

  /**
   * Returns an {@link InstanceFactory} for {@code instance}. If {@code instance} is {@code null},
   * {@link NullPointerException} will be thrown.
   *
   * @throws NullPointerException if {@code instance} is {@code null}.
   */
  public static <T extends Object> InstanceFactory<T> of(T instance) {
    if (instance == null) {
      throw new NullPointerException("instance cannot be null");
    }
    return new InstanceFactory<T>(instance);
  }

  @Override
  public final T get() {
    // Every call returns the same object, which also satisfies Lazy.
    return instance;
  }
}

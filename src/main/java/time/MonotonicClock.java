package time;

/**
 * Reads the current time from {@link ComponentFactory#DefaultClock}.
 */
public final class MonotonicClock implements ClockSource {
  /**
   * Shared stateless instance; each call reads the clock ComponentFactory fixed at class load.
   */
  public static final MonotonicClock INSTANCE = new MonotonicClock();

  @Override
  public final Timestamp now() {
    return ComponentFactory.DefaultClock.now();
  }
}

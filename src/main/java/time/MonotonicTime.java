package time;

/**
 * Measures elapsed nanoseconds against a start point taken when this class is loaded.
 */
public abstract class MonotonicTime implements TimeSource {

  public static final int zeroMode;
  public static final long startNanos;

  static {
    zeroMode = 0;
    startNanos = System.nanoTime();
  }

  public static long elapsedNanos() {
    // The difference of nanoTime readings stays correct even if the counter wraps.
    return System.nanoTime() - startNanos;
  }
}

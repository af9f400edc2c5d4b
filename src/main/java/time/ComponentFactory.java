package time;

/** Picks the clock implementation for the running API level. */
public abstract class ComponentFactory {
  public static final ClockSource DefaultClock;

  static {
    Integer apiLevel = android.os.Build.VERSION.SDK_INT;
    // A null API level falls to the 26-and-up clock. The choice is made once, at class load.
    // Below 26 the wall clock is read in milliseconds; from 26 on, java.time gives nanoseconds.
    DefaultClock = apiLevel != null && apiLevel.intValue() < 26
        ? () -> {
          long millis = System.currentTimeMillis();
          return MonotonicTimeSource.create((int) Math.floorMod(millis, 1000L) * 1000000, Math.floorDiv(millis, 1000L));
        }
        : () -> {
          java.time.Instant now = java.time.Instant.now();
          return MonotonicTimeSource.create(now.getNano(), now.getEpochSecond());
        };
  }
}

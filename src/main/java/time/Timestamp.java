/*
 * Holds a UTC instant as two fields, and orders, compares and hashes instants by those two fields
 * alone.
 */
package time;

/**
 * A point on the UTC time line: whole seconds since 1970-01-01T00:00:00Z plus nanoseconds
 * (0..999999999) within that second. {@link MonotonicTimeSource#create} clamps to MIN..MAX.
 */
public final class Timestamp implements Comparable<Timestamp> {
  public static final Timestamp MIN = new Timestamp(-31557014167219200L, 0);
  public static final Timestamp MAX = new Timestamp(31556889864403199L, 999999999);

  public final long epochSeconds;
  public final int nanosecondsOfSecond;

  public Timestamp(long epochSeconds, int nanosecondsOfSecond) {
    this.epochSeconds = epochSeconds;
    this.nanosecondsOfSecond = nanosecondsOfSecond;
  }

  @Override
  public int compareTo(Timestamp other) {
    // Seconds decide first and nanoseconds only break ties, so (5, 999999999) sorts before (6, 0).
    int bySeconds = Long.compare(epochSeconds, other.epochSeconds);
    return bySeconds != 0 ? bySeconds : Integer.compare(nanosecondsOfSecond, other.nanosecondsOfSecond);
  }

  @Override
  public boolean equals(Object other) {
    // Equality holds exactly when both fields match, so equals agrees with compareTo. Because
    // hashCode reads the same two fields, equal instants also hash alike.
    return other instanceof Timestamp && compareTo((Timestamp) other) == 0;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(epochSeconds) + 51 * nanosecondsOfSecond;
  }

  @Override
  public String toString() {
    return "Timestamp(epochSeconds=" + epochSeconds + ", nanosecondsOfSecond=" + nanosecondsOfSecond + ")";
  }
}

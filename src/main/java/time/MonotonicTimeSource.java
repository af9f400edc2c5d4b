package time;

public final class MonotonicTimeSource implements TimeSource {
  public static final MonotonicTimeSource INSTANCE = new MonotonicTimeSource();

  /**
   * Builds a timestamp from whole seconds plus a nanosecond adjustment, clamped to the supported range.
   */
  public static Timestamp create(final int nanoseconds, final long seconds) {
    long nanos = nanoseconds;
    // floor division of the nanoseconds by one second
    long carry = nanos / 1000000000L;
    // Java division truncates toward zero, so a negative value that is not a whole second steps
    // down one. For example, -1 ns gives a carry of -1.
    if ((nanos ^ 1000000000L) < 0L && carry * 1000000000L != nanos) {
      carry--;
    }
    long totalSeconds = seconds + carry;
    // Overflow test: the sum changed sign from seconds while carry had the same sign as seconds.
    if ((seconds ^ totalSeconds) < 0L && (carry ^ seconds) >= 0L) {
      return seconds > 0L ? Timestamp.MAX : Timestamp.MIN;
    }
    if (totalSeconds < -31557014167219200L) {
      return Timestamp.MIN;
    }
    if (totalSeconds > 31556889864403199L) {
      return Timestamp.MAX;
    }
    // floor modulo of the nanoseconds by one second
    long remainder = nanos % 1000000000L;
    // A negative remainder gets one second added, so nanos stays in 0..999999999. For example, -1
    // ns becomes 999999999.
    return new Timestamp(totalSeconds, (int) (remainder + (((remainder ^ 1000000000L) & (-remainder | remainder)) >> 63 & 1000000000L)));
  }

  @Override
  public String toString() {
    switch (mode) {
      case 0: {
        int zeroMode = MonotonicTime.zeroMode;
        return "TimeSource(System.nanoTime())";
      }
      default:
        return super.toString();
    }
  }

  /**
   * Always 0, so toString takes the System.nanoTime() branch.
   */
  public final int mode = 0;

  @Override
  public ElapsedMark markNow() {
    long elapsedNow = MonotonicTime.elapsedNanos();
    return new ElapsedMark(elapsedNow);
  }
}

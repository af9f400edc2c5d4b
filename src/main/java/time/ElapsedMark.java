package time;

/** A reading of the monotonic clock: nanoseconds elapsed since its zero (see MonotonicTime). */
public final class ElapsedMark {
  public final long nanos;

  public ElapsedMark(long nanos) {
    this.nanos = nanos;
  }

  /** Nanoseconds passed since this mark was taken. */
  public long elapsedNanos() {
    return MonotonicTime.elapsedNanos() - nanos;
  }
}

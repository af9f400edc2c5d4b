package time;

/**
 * Abstracts reading the current time; MonotonicClock delegates to the API-level choice.
 */
public interface ClockSource {

  /**
   * Retrieves the current time from the clock implementation.
   */
  Timestamp now();
  
}

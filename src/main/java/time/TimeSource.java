/*
 * Declares markNow, which returns an ElapsedMark for the current moment.
 */
package time;

public interface TimeSource {

  ElapsedMark markNow();

}

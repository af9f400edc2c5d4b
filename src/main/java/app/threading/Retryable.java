/*
 * Contract that reports an integer retry count and an enabled flag.
 */
package app.threading;

public interface Retryable {
    
    int getRetryCount();
    
    boolean isEnabled();
}

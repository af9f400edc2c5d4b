/*
 * Callback contract for integer status changes and a separate finished signal.
 */
package app.threading;

public interface StatusListener {
    
    void onStatusChanged(int status);
    
    void onFinished();
}

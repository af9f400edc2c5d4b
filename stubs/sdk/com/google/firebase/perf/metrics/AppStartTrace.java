// Stand-in for the unserved Firebase Performance SDK (com.google.firebase.perf): only what the app's code names.
package com.google.firebase.perf.metrics;

/**
 * The app-start trace. Its transport b logs a finished trace metric with the app's process state
 * (app.runtime.TaskDispatcher's last kind: c(metric, FOREGROUND_BACKGROUND)).
 */
public class AppStartTrace {
    public interface Transport {
        void c(Object metric, Object processState);
    }

    public final Transport b;

    public AppStartTrace(Transport transport) {
        this.b = transport;
    }
}

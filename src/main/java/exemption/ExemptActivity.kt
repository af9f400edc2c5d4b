package exemption

/**
 * Marks an activity that does not ask for the passcode when the app comes back to the foreground
 * on it (see AppLifecycleTracker).
 */
interface ExemptActivity

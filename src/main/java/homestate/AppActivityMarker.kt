package homestate

/** Marks the app's main (home) activity. */
interface AppActivityMarker

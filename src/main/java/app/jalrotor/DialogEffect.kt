package app.jalrotor

/** Actions the location search view model handles. */
interface DialogEffect

package app.ewa.main

/** A child screen's output, handed to the EWA coordinator view model to act on. */
internal interface HandleOutput

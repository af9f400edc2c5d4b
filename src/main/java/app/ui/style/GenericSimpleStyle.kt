package app.ui.style

/**
 * Which window insets a generic screen keeps its content clear of. It travels inside screen
 * inputs, so it is written to parcels by name (see `GenericSimpleStyle.valueOf`).
 */
enum class GenericSimpleStyle {
    /** Status bar and navigation bar. */
    SystemBars,

    /** Status bar only; the content may run under the navigation bar. */
    StatusBars,

    /** Navigation bar only; the content may run under the status bar. */
    NavigationBars,
}

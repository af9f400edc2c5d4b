package account.model

/**
 * Theme of the card widgets; its lower-cased name is sent to the widget page as themeName.
 */
enum class MarqetaComponentTheme {
    LIGHT,
    DARK,
}

package app.config

/**
 * The white-label brands the app is built for. [appId] is sent to the back end in the App-ID header.
 */
enum class AppFlavor(val appId: String) {
    Branch("branch"),
    UberProCard("uberprocard"),
    InstacartCard("instacartcard"),
    BRAVI("bravi"),
    OMNI("omni"),
    Ushg("ushg"),
}

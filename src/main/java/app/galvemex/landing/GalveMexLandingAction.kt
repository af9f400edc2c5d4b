package app.galvemex.landing

/** What the user does on the benefits marketplace landing screen. */
internal sealed interface GalveMexLandingAction {
    data object BackClicked : GalveMexLandingAction

    data object HelpClicked : GalveMexLandingAction

    data object HowItWorksClicked : GalveMexLandingAction
}

package app.onboarding.nolocations

import com.alleria.androidextensions.api.util.DialogContent

/** The locations could not be loaded: a dialog tells why; its button loads them again. */
data class ShowErrorDialog(val dialogContent: DialogContent) : NoLocationsEffect

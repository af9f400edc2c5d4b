package com.alleria.onboarding.locations.impl.milero

import android.os.Parcelable
import app.ui.theme.LocationMode
import milero.MileRoAction

/**
 * The navigation effects of the add-workplace coordinator that carry the flow's own fields (the
 * redirect deeplink and whether the flow may be cancelled); the activity hands them to its
 * navigators. Finish, FinishSuccessfully, ShowErrorDialog, LaunchRedirectDeeplink and PopBackStack
 * stand in the milero package.
 */
internal data class NavigateToOrganizationSearch(
    val redirectDeeplink: String?,
    val allowCancel: Boolean,
) : MileRoAction

/** [orgId] and [orgName]: the chosen organization, whose locations the city search looks in (none: any employer's). */
internal data class NavigateToCitySearch(
    val redirectDeeplink: String?,
    val allowCancel: Boolean,
    val locationMode: LocationMode,
    val orgId: Long? = null,
    val orgName: String = "",
) : MileRoAction

internal data class NavigateToLocationSearch(
    val selectedOrgId: Long?,
    val selectedOrgType: LocationMode,
    val redirectDeeplink: String?,
    val allowCancel: Boolean,
    /** The city searched and the locations found there, which the location search lists. */
    val searchString: String = "",
    val locations: List<Parcelable> = emptyList(),
) : MileRoAction

/** [numTriesRemaining] above zero lets the user go back from the passcode screen. */
internal data class NavigateToLocationPasscode(
    val locationId: String,
    val orgType: LocationMode,
    val allowCancel: Boolean,
    val numTriesRemaining: Int,
    val needsOrgFirstTimeSettings: Boolean,
) : MileRoAction

internal data class NavigateToSignUpRedirect(
    val isCancelAllowed: Boolean,
) : MileRoAction

/** The employer's roster does not list the user. */
internal data object NavigateToGenericScreen : MileRoAction

/** The user can't find their workplace: the help page opens. */
internal data object LaunchHelpUrl : MileRoAction

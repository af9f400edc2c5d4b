package app.signup

import android.os.Parcelable

/** Shows the employer locations the city search found for [searchString]. */
internal data class NavigateToSignUpLocationSelect(
    val orgId: Long?,
    val searchString: String,
    val locations: List<@JvmSuppressWildcards Parcelable>,
) : NavigationEvent

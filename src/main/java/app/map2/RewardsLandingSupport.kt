package app.map2

import android.location.Location
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.model.ApiError
import app.model.NTuple5
import app.model.UnknownError
import app.parcel6.DetailsKind
import app.parcel6.ItemModel
import app.preauth.RewardsRepository
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import com.alleria.rewards.impl.landing.RewardsLandingStateHolder
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import delegates.resolveOrFallback
import delegates.resolveOrNull
import kotlinx.collections.immutable.toImmutableList
import location2.AtmSearchClient

/** An offer of the landing's sections, under the name the landing view model uses. */
typealias RewardsParcelable = ItemModel

/** What the rewards landing view model does, as its sendAction takes it. */
interface LandingStateHolderAction : RewardsEvent {
    /** Loads the landing's offer sections around [location]. */
    data class LoadRewards(val location: LatLng) : LandingStateHolderAction

    /** The landing was shown (again); [hasLocationPermission] as the fragment read it. */
    data class ScreenViewed(val hasLocationPermission: Boolean) : LandingStateHolderAction

    /** Asks for the user's location, precise or coarse. */
    data class RequestLocation(val usePreciseLocation: Boolean) : LandingStateHolderAction

    /** Pull to refresh: the sections load again for the stored location. */
    data object Refresh : LandingStateHolderAction

    /** Centres the map on the stored location and loads its sections. */
    data object Recenter : LandingStateHolderAction

    /** The earned-rewards total was tapped: the earned rewards screen opens (a guess). */
    data object ViewEarnedRewards : LandingStateHolderAction
}

/** The five results of a landing load: nearby, online, exclusive and featured offers, and the balance. */
class LandingSections(
    val a: Either<List<RewardsParcelable>?, ApiError>,
    val b: Either<List<RewardsParcelable>?, ApiError>,
    val c: Either<List<RewardsParcelable>?, ApiError>,
    val d: Either<List<RewardsParcelable>?, ApiError>,
    val e: Either<String?, ApiError>,
)

/** The user's reward programs: they decide which landing sections load (and the distance sort). */
fun RewardsRepository.getEnabledFeatures(): List<DetailsKind> = getRewards()

/**
 * Loads the landing's sections as LoadAllSuspend does: the nearby in-store offers (50 miles), the
 * online offers of the KARD program and the exclusive offers of the UBER_EARNER program (each only
 * for a member), and the featured offers. A failed section is reported and left empty. The balance
 * is the user's ([userId]) formatted rewards total, "--" when it can't be loaded.
 */
suspend fun RewardsRepository.getLandingSections(
    latitude: Double,
    longitude: Double,
    features: List<DetailsKind>,
    userId: String,
): LandingSections = LandingSections(
    getOffers(latitude, longitude, 50).resolveOrNull(),
    if (DetailsKind.KARD in features) rewardsManager.fetchOnlineOffers(0, 20).resolveOrNull() else Either.Success(null),
    if (DetailsKind.UBER_EARNER in features) rewardsManager.fetchExclusiveOffers().resolveOrNull() else Either.Success(null),
    rewardsManager.fetchFeaturedOffers().resolveOrNull(),
    fetchFormattedTotal(userId).resolveOrFallback("--"),
)

/** The sections of a loaded landing, as updateLists reads them. */
@Suppress("UNCHECKED_CAST")
val NTuple5.a: List<RewardsParcelable>? get() = t1 as List<RewardsParcelable>?

@Suppress("UNCHECKED_CAST")
val NTuple5.b: List<RewardsParcelable>? get() = t2 as List<RewardsParcelable>?

@Suppress("UNCHECKED_CAST")
val NTuple5.c: List<RewardsParcelable>? get() = t3 as List<RewardsParcelable>?

@Suppress("UNCHECKED_CAST")
val NTuple5.d: List<RewardsParcelable>? get() = t4 as List<RewardsParcelable>?

val NTuple5.e: String? get() = t5 as String?

/** A precise location fix within [timeoutMs] (as GeocoderHolder.getCurrentLocation gives the coarse one). */
suspend fun AtmSearchClient.getCurrentLocation(timeoutMs: Long): Either<Location?, UnknownError> =
    searchWithTimeout(timeoutMs)

/** The fix as a LatLng; a success without a location counts as a failure. */
fun Either<Location?, ApiError>.asLatLng(): Either<LatLng, ApiError> = when (this) {
    is Either.Success -> value?.let { Either.Success(LatLng(it.latitude, it.longitude)) }
        ?: Either.Failure(UnknownError(IllegalStateException("no location"), 905, DialogContent.Error(errorCode = 905)))
    is Either.Failure -> this
}

/** The landing map's camera: its moves land in the view state, which the map follows. */
class LandingMap(private val state: RewardsLandingViewState) {
    /** Centres the map on [location]. */
    fun moveCamera(location: LatLng): RewardsLandingViewState =
        state.copy(userLocation = location, cameraPosition = CameraPosition.fromLatLngZoom(location, LANDING_ZOOM))

    /** Shows the sections [holder] has just stored, the map on its location, loading over. */
    fun zoomToRewards(holder: RewardsLandingStateHolder): RewardsLandingViewState = state.copy(
        earnedRewardsBalance = holder.earnedRewardsBalance,
        cameraPosition = CameraPosition.fromLatLngZoom(holder.userLocation, LANDING_ZOOM),
        nearbyOffers = holder.nearbyOffers?.toImmutableList(),
        onlineOffers = holder.onlineOffers?.toImmutableList(),
        exclusiveOffers = holder.exclusiveOffers?.toImmutableList(),
        featuredOffers = holder.featuredOffers?.toImmutableList(),
        mapItems = holder.nearbyOffers?.toImmutableList(),
        isLoading = false,
        isLoadingFromPullToRefresh = false,
    )

    private companion object {
        const val LANDING_ZOOM = 12f
    }
}

/** Applies [block] to the landing map's camera (see [LandingMap]). */
suspend fun RewardsLandingViewModel.withMap(block: LandingMap.() -> RewardsLandingViewState) =
    updateViewState { LandingMap(it as RewardsLandingViewState).block() }

/** True until the screen has been shown once (BaseViewModel.isFirstLoad). */
internal fun RewardsLandingViewModel.isFirstLoad(): Boolean = isFirstLoad

/** The state holder, as the landing built it. */
internal suspend inline fun <reified T : StateHolder> RewardsLandingViewModel.getStateHolder(): T =
    getStateHolder() as T

/** Replaces the view state with [transform] applied to it as a [T]. */
internal suspend inline fun <reified T : ViewState> RewardsLandingViewModel.updateViewState(
    crossinline transform: T.() -> T
) = updateViewState { (it as T).transform() }

/** Replaces the state holder with [transform] applied to it as a [T]. */
internal suspend inline fun <reified T : StateHolder> RewardsLandingViewModel.updateStateHolder(
    crossinline transform: T.() -> T
) = updateStateHolder { (it as T).transform() }

/*
 * Packs three unrelated callbacks into one one-argument function class, selected by the
 * constructor used and recorded in kind. The six untyped slots are filled differently by each
 * constructor and cast back in invoke, so what a slot holds depends on kind. One variant merges
 * freshly loaded offers and balance into a RewardsLandingStateHolder. Another starts a coroutine
 * for a MapView only while no Job is stored. The last forwards its captured values and a
 * BannerState to AccountStatusFragment.configureScreen.
 */
package app.map2

import app.banner.BannerState
import com.alleria.rewards.impl.landing.RewardsLandingStateHolder
import com.alleria.wallet.onboarding.impl.accountstatus.AccountStatusFragment
import com.google.android.gms.maps.MapView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.AccountStatusViewState

class LandingStateLambda : Function1<Any?, Any?> {

    private val kind: Int
    /**
     * Slots are not filled in parameter order. In kind 0, fourth holds the balance and sixth the
     * holder. In kind 1, fourth holds config and sixth the Job holder. invoke must read the same
     * slots that each constructor wrote.
     */
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?
    private val fifth: Any?
    private val sixth: Any?

    // kind 0: rewards offers merge (RewardsLandingViewModel)
    constructor(a1: List<Any?>?, holder: RewardsLandingStateHolder, a2: List<Any?>?, a3: List<Any?>?, a4: List<Any?>?, balance: String) {
        kind = 0
        first = a1
        sixth = holder
        second = a2
        third = a3
        fifth = a4
        fourth = balance
    }

    // kind 1: starts the map composition once a MapView is available
    constructor(scope: CoroutineScope, initializer: ik.g0_2, callbacks: A0.o_2, mapState: ik.y_2, deferred: A0.h0_2<Job?>, config: A0.h0_2<*>) {
        kind = 1
        first = scope
        second = initializer
        third = callbacks
        fourth = config
        fifth = mapState
        sixth = deferred
    }

    // kind 2: configureScreen lambda (AccountStatusFragment)
    constructor(
        layoutScope: g0.a_2,
        fallbackButtonText: AccountStatusViewState,
        requiredButtonVisibility: AccountStatusViewState,
        statusText: String,
        statusText2: String,
        successState: AccountStatusFragment,
    ) {
        kind = 2
        first = layoutScope
        second = fallbackButtonText
        third = requiredButtonVisibility
        fourth = statusText
        fifth = statusText2
        sixth = successState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val offers = first as List<Any?>?
                val holder = sixth as RewardsLandingStateHolder
                val kardOffers = second as List<Any?>?
                val exclusiveOffers = third as List<Any?>?
                val featuredOffers = fifth as List<Any?>?
                val balance = fourth as String
                // p1 is the state being copied. holder is a captured snapshot that supplies
                // userLocation and the fallback for every value that did not load.
                val enable = p1 as RewardsLandingStateHolder
                val empty = emptyList<Any?>()
                // "--" is the balance placeholder, so it keeps the holder's balance. Each list
                // falls back to the holder's list and then to an empty list: a null kardOffers
                // with a null holder.onlineOffers gives emptyList().
                enable.copy(
                    earnedRewardsBalance = if (balance == "--") holder.earnedRewardsBalance else balance,
                    userLocation = holder.userLocation,
                    nearbyOffers = offers ?: holder.nearbyOffers ?: empty,
                    onlineOffers = kardOffers ?: holder.onlineOffers ?: empty,
                    exclusiveOffers = exclusiveOffers ?: holder.exclusiveOffers ?: empty,
                    featuredOffers = featuredOffers ?: holder.featuredOffers ?: empty,
                )
            }

            1 -> {
                val scope = first as CoroutineScope
                val initializer = second as ik.g0_2
                val callbacks = third as A0.o_2
                val mapState = fifth as ik.y_2
                val deferred = sixth as A0.h0_2<Job?>
                val config = fourth as A0.h0_2<*>
                val map = p1 as MapView
                // Only a call made while no Job is stored launches. Later calls return Unit
                // without starting a second coroutine.
                if (deferred.value == null) {
                    val content = config.value as Function2<Any, Any, Any>
                    deferred.value = scope.launch(
                        block = A0.g1_2(map, mapState, callbacks, initializer, content, null) as suspend CoroutineScope.() -> Unit,
                    )
                }
                Unit
            }

            else -> AccountStatusFragment.configureScreen(
                first as g0.q0_2,
                second as AccountStatusViewState,
                third as AccountStatusViewState,
                fourth as String,
                fifth as String,
                sixth as AccountStatusFragment,
                p1 as BannerState,
            )
        }
    }
}

/*
 * Loads everything the rewards landing screen needs in parallel. Five async tasks are started in
 * the given scope before any of them is awaited. Their results are then awaited in a fixed order
 * and nested into pairs and larger tuples, with the balance outermost.
 */
package app.map2

import app.model.NTuple2
import app.model.Success
import app.parcel6.DetailsKind
import app.ui3.TupleFactory
import auth.SessionManager2
import delegates.EitherFallbackResolver
import delegates.EitherNullResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class LoadAllSuspend(
    private val outer: RewardsLandingViewModel,
    private val latitude: Double,
    private val longitude: Double,
    private val activeSources: List<Any?>,
    private val activeTypes: List<Any?>,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any {
        val nearbyOffers = scope.async {
            EitherNullResolver.resolve(outer.rewardsRepository.getNearbyOffers(latitude, longitude, 50))
        }
        val kardOffers = scope.async {
            // A source or type missing from the active filters skips its request and yields
            // Success(null) instead of calling the API.
            if (!activeSources.contains(DetailsKind.KARD)) {
                Success(null)
            } else {
                EitherNullResolver.resolve(outer.rewardsRepository.api.getKardOffers(0, 20))
            }
        }
        val uberEarnerOffers = scope.async {
            if (!activeTypes.contains(DetailsKind.UBER_EARNER)) {
                Success(null)
            } else {
                EitherNullResolver.resolve(outer.rewardsRepository.api.getUberEarnerOffers())
            }
        }
        val featuredOffers = scope.async {
            EitherNullResolver.resolve(outer.rewardsRepository.api.getFeaturedOffers())
        }
        // Falls back to "--" when the balance cannot be loaded
        val balance = scope.async {
            EitherFallbackResolver.resolve(
                outer.rewardsRepository.getRewardsBalance((outer.sessionManager as SessionManager2).currentUserId()),
                "--",
            )
        }

        // Awaiting in this order still lets all five requests run at the same time, since each was
        // already started, so the total wait is about that of the slowest request.
        return TupleFactory.createQuint(
            TupleFactory.createQuad(
                TupleFactory.createTriple(
                    NTuple2(nearbyOffers.await(), kardOffers.await()),
                    uberEarnerOffers.await(),
                ),
                featuredOffers.await(),
            ),
            balance.await(),
        )
    }
}

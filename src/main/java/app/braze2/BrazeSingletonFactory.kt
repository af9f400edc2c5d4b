/*
 * Maps an integer index, fixed at construction, to one of thirty branches, so a caller holding
 * only a () -> Any can later obtain one particular object without knowing its type. Most branches
 * delegate to a call on another class, while two assemble a registry and a config in place.
 */
package app.braze2

import androidx.lifecycle.a0_2
import com.braze.images.DefaultBrazeImageLoader
import com.braze.managers.BrazeGeofenceManager
import components.Component
import config.Config
import config.ConfigBuilder
import injection.ItemMapper
import registry.RegistryBuilder
import repository.Repository
import app.maps.ui.ScreenLambda
import state.StateFactory

// Creates the object selected by the index each time it is invoked.
class BrazeSingletonFactory(index: Int) : () -> Any {
    /**
     * Nothing reassigns this, so every call to invoke takes the same branch.
     */
    private val singletonIndex = index

    /**
     * Any index outside 0 to 28, negatives included, falls to the else branch; both 29 and -1
     * reach BrazeGeofenceManager.q().
     */
    override fun invoke(): Any = when (singletonIndex) {
        0 -> com.braze.events.a_2.j()
        1 -> com.braze.events.a_2.k()
        2 -> com.braze.events.a_2.l()
        3 -> com.braze.events.a_2.S()
        4 -> com.braze.events.a_2.T()
        5 -> com.braze.events.a_2.J()
        6 -> com.braze.events.a_2.K()
        7 -> com.braze.events.a_2.P()
        8 -> com.braze.events.a_2.Q()
        9 -> com.braze.events.a_2.Y()
        10 -> com.braze.events.a_2.Z()
        11 -> com.braze.events.d_2.b()
        12 -> a0_2()
        13 -> {
            // The single entry, Component::class mapped to the handler, is added before build(),
            // and the built result is what this branch returns.
            val registry = RegistryBuilder(1)
            val itemHandler = ScreenLambda(15)
            registry.add(Component::class, itemHandler)
            registry.build()
        }
        14 -> {
            // The mapper is added before Config reads the builder, so the returned Config is built
            // from a builder that already lists it.
            val builder = ConfigBuilder()
            val mapper = ItemMapper()
            builder.mappers.add(mapper)
            Config(builder)
        }
        15 -> Repository()
        16 -> com.braze.events.internal.dispatchmanager.a_2.a()
        17 -> StateFactory.create(false)
        18 -> DefaultBrazeImageLoader.c()
        19 -> DefaultBrazeImageLoader.n()
        20 -> DefaultBrazeImageLoader.o()
        21 -> com.braze.images.a_2.b()
        22 -> com.braze.images.d_2.a()
        23 -> com.braze.images.d_2.b()
        24 -> com.braze.images.d_2.c()
        25 -> com.braze.images.d_2.d()
        26 -> BrazeGeofenceManager.k()
        27 -> BrazeGeofenceManager.b()
        28 -> BrazeGeofenceManager.m()
        else -> BrazeGeofenceManager.q()
    }
}

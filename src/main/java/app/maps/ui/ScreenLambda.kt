/*
 * Packs many small lambdas into one Function1 that dispatches on index. The lambdas configure a
 * WebSettings, flip loading flags on state-holder copies, and build a view model and a saved-state
 * holder. Others find a navigation parent or create a camera PreviewView. Each branch casts p to
 * the type it expects, so the wrong argument for an index throws ClassCastException. Indices with
 * no work return Unit, and 13, 14, 20 and 25 return p unchanged.
 */
package app.maps.ui

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.camera.view.PreviewView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavDestination
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsStateHolder
import com.alleria.ewa.core.impl.coordinator.EwaCoordinatorStateHolder
import com.alleria.rewards.impl.map.RewardsMapStateHolder
import handle.SavedStateHandleHolder
import holder.HolderRegistry
import androidx.compose.ui.semantics.SemanticsPropertiesKt as t_2

class ScreenLambda(
    val index: Int
) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        return when (index) {
            0 -> Unit
            1 -> Unit
            2 -> {
                // Enables JavaScript and DOM storage and fits the page to the view width. It hides
                // zoom controls and lets media play without a user gesture.
                val settings = p as WebSettings
                settings.javaScriptEnabled = true
                settings.useWideViewPort = true
                settings.loadWithOverviewMode = true
                settings.builtInZoomControls = false
                settings.domStorageEnabled = true
                settings.displayZoomControls = false
                settings.mediaPlaybackRequiresUserGesture = false
                Unit
            }
            // Copies the holder with its first constructor parameter set to false.
            3 -> (p as RewardsMapStateHolder).copy(false)
            4 -> Unit
            5 -> Unit
            // The pair's first element must be a String, or the cast throws.
            6 -> (p as Pair<*, *>).first as String
            7 -> HolderRegistry.HolderViewModel()
            8 -> Unit
            9 -> Unit
            10 -> Unit
            11 -> Unit
            12 -> Unit
            13 -> p
            14 -> p
            15 -> SavedStateHandleHolder((p as CreationExtras).createSavedStateHandle())
            16 -> {
                // Returns the parent graph only when this destination is its start destination.
                // Example: parent start id 5 and destination id 5 return the parent, while id 6
                // returns null. A root destination returns null.
                val destination = p as NavDestination
                val parent = destination.parent
                if (parent != null && parent.startDestinationId == destination.id) parent else null
            }
            17 -> {
                // Applies the same start-destination check as index 16.
                val destination = p as NavDestination
                val parent = destination.parent
                if (parent != null && parent.startDestinationId == destination.id) parent else null
            }
            18 -> (p as NavDestination).id
            19 -> {
                t_2.h(p as SemanticsPropertyReceiver, 1)
                Unit
            }
            20 -> p
            // Indices 21 and 22 clear and set the loading flag on a copy of the holder.
            21 -> (p as EwaCoordinatorStateHolder).copy(isLoading = false)
            22 -> (p as EwaCoordinatorStateHolder).copy(isLoading = true)
            23 -> Unit
            24 -> Unit
            25 -> p
            26 -> Unit
            27 -> {
                val context = p as Context
                // Creates a camera preview that fills its parent and is scaled to fill and
                // centred. COMPATIBLE mode renders through a TextureView.
                val previewView = PreviewView(context)
                previewView.scaleType = PreviewView.ScaleType.FILL_CENTER
                previewView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                previewView.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
                previewView
            }
            // Index 28, and any index not matched above, including negative ones, marks the
            // connected-accounts holder as loading.
            28 -> (p as ConnectedAccountsStateHolder).copy(isLoading = true)
            else -> (p as ConnectedAccountsStateHolder).copy(isLoading = true)
        }
    }
}

/*
 * Packs many unrelated one-argument callbacks into one function object, where the kind given at
 * construction fixes which branch invoke runs on every call. Each branch first casts its argument
 * to the type it expects, so an argument of another type throws, and null fails unless the target
 * type is nullable. Depending on the branch, it then configures a WebSettings, points a
 * DestinationState at a fragment, builds a new value, unhooks a MapView's stored callbacks and
 * lifecycle, or returns a constant. Several branches do nothing beyond the cast.
 */
package account.actions

import android.annotation.SuppressLint
import android.webkit.WebSettings
import androidx.lifecycle.Lifecycle
import app.navigation.fragments.DestinationState
import app.ui2.TermsSwipeHelper
import com.alleria.account.velvinex.impl.controls.VelviNexFragment
import com.alleria.account.velvinex.impl.permission.NotificationPermissionFragment
import com.alleria.models.api.notifications.NotificationsPreferences
import com.alleria.navigation.api.state.NoInput
import com.alleria.onboarding.base.impl.terms.UnacceptedTermsCoordinatorStateHolder
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.MapTagData
import com.google.maps.android.compose.CameraPositionState
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextLayoutResult
import coil3.compose.AsyncImagePainter.State as g_2

/** Single-argument lambdas, the one to run chosen by [kind]. */
internal class FunctionDispatcher(private val kind: Int) : (Any?) -> Any? {

    /**
     * The lint check on enabling JavaScript is silenced because kinds 0, 16 and 23 each turn
     * javaScriptEnabled on.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun invoke(p1: Any?): Any? {

        return when (kind) {
            0 -> {
                (p1 as WebSettings).apply {
                    javaScriptEnabled = true
                    builtInZoomControls = false
                    javaScriptCanOpenWindowsAutomatically = true
                }
                Unit
            }

            1 -> {
                // Returns the argument itself, typed as nullable, so null passes straight through.
                p1 as g_2?
            }

            2 -> {
                (p1 as DestinationState).let {
                    // Both fields are overwritten on the state object passed in, and Unit is
                    // returned rather than the state.
                    it.clazz = VelviNexFragment::class.java
                    it.input = NoInput
                }
                Unit
            }

            3 -> {
                (p1 as DestinationState).let {
                    it.clazz = NotificationPermissionFragment::class.java
                    it.input = NoInput
                }
                Unit
            }

            4 -> {
                p1 as Placeable.PlacementScope?
                Unit
            }

            5 -> {
                (p1 as NotificationsPreferences).let {
                    // The incoming preferences are only cast; the result is a fresh object built
                    // from true, whatever the input held.
                    NotificationsPreferences(
                        true
                    )
                }
            }

            6 -> {
                CameraPositionState(p1 as CameraPosition)
            }

            7 -> {
                p1 as MapView
                Unit
            }

            8 -> {
                (p1 as MapView).also { mapView ->
                    val tagData = mapView.tag as MapTagData
                    // The view's tag must hold a MapTagData; once this branch clears the tag, a
                    // second call on the same view fails this cast.
                    val componentCallbacks = tagData.a
                    val lifecycleRegistry = tagData.b
                    mapView.context.unregisterComponentCallbacks(componentCallbacks)
                    // Lifecycle states are ordered DESTROYED, INITIALIZED, CREATED, STARTED,
                    // RESUMED, so DESTROYED is passed to b only when the state read from c is
                    // CREATED or later.
                    if ((lifecycleRegistry.c as Lifecycle.State) > Lifecycle.State.INITIALIZED) {
                        lifecycleRegistry.b(Lifecycle.State.DESTROYED)
                    }
                    mapView.tag = null
                }
                Unit
            }

            9 -> {
                p1 as Marker
                // Answers false for every marker.
                false
            }

            10 -> {
                p1 as Marker
                Unit
            }

            11 -> {
                p1 as Marker
                Unit
            }

            12 -> {
                p1 as Marker
                Unit
            }

            13 -> {
                p1 as SemanticsPropertyReceiver
                Unit
            }

            14 -> {
                p1 as SemanticsPropertyReceiver
                Unit
            }

            15 -> {
                p1 as SemanticsPropertyReceiver
                Unit
            }

            16 -> {
                (p1 as WebSettings).apply {
                    javaScriptEnabled = true
                    builtInZoomControls = false
                    javaScriptCanOpenWindowsAutomatically = true
                }
                Unit
            }

            17 -> {
                (p1 as Sequence<*>).iterator()
            }

            18 -> {
                p1
            }

            // True only for null; a non-null argument of any type gives false.
            19 -> {
                p1 == null
            }

            20 -> {
                // The result is a new holder built from the stepped-back terms data, not the
                // holder passed in.
                val viewModelHolder = p1 as UnacceptedTermsCoordinatorStateHolder
                UnacceptedTermsCoordinatorStateHolder(
                    TermsSwipeHelper.stepBack(viewModelHolder.termsData)
                )
            }

            // Unlike kinds 0 and 16, this also fits the page to the view width and enables pinch
            // zoom while hiding the on-screen zoom buttons.
            23 -> {
                (p1 as WebSettings).apply {
                    javaScriptEnabled = true
                    useWideViewPort = true
                    loadWithOverviewMode = true
                    builtInZoomControls = true
                    displayZoomControls = false
                }
                Unit
            }

            24 -> {
                p1 as TextLayoutResult
                Unit
            }

            25 -> {
                p1 as TextLayoutResult
                Unit
            }

            26 -> {
                p1 as TextLayoutResult
                Unit
            }

            27 -> {
                p1 as TextLayoutResult
                Unit
            }

            28 -> {
                p1 as TextLayoutResult
                Unit
            }

            else -> {
                // Any kind without its own branch, such as 21, 22, negatives or anything above 28,
                // casts to TextLayoutResult here.
                p1 as TextLayoutResult
                Unit
            }
        }
    }
}

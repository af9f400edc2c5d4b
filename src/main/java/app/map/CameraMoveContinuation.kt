package app.map

import app.atmmap.AtmMapViewModel as ZalroTecViewModel
import com.google.android.gms.maps.CameraUpdate
import com.google.maps.android.compose.CameraPositionState
import com.alleria.navigation.api.base.BaseViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

class CameraMoveContinuation private constructor(
    val kind: Int,
    val source: Any?,
    val value: Float,
    val target: Any?,
) : suspend (CoroutineScope) -> Unit {

    // Kinds 2 (a Compose transition's frame loop) and 3 (an Animatable's animateTo) were Compose animation
    // lambdas R8 merged in; no app file builds them.

    /**
     * The zoom is stored in value and the location in target; kind picks the branch (0 the cash
     * deposit map's camera, 1 the ATM locator's).
     */
    constructor(viewModel: BaseViewModel, location: LatLng, zoom: Float, kind: Int) : this(kind, viewModel, zoom, location)

    /**
     * Every branch casts source and target unchecked, so a kind paired with the wrong constructor
     * arguments throws ClassCastException. Kinds other than 0 and 1 do nothing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val cameraState = (source as CashDepositMapViewModel).cameraState
                val location = target as LatLng
                val newLatLngZoom = CameraUpdateFactory.newLatLngZoom(location, value)
                cameraState.a(newLatLngZoom, Int.MAX_VALUE)
            }
            1 -> {
                val cameraPosition2 = (source as ZalroTecViewModel).cameraPosition
                val location2 = target as LatLng
                val newCameraPosition =
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition(
                            location2,
                            value,
                            0.0f,
                            0.0f
                        )
                    )
                cameraPosition2.a(newCameraPosition, Int.MAX_VALUE)
            }
            else -> Unit
        }
    }
}

/** CameraPositionState's animate under its compiled name: move the camera by [update] over [durationMs]. */
private suspend fun CameraPositionState.a(update: CameraUpdate, durationMs: Int) = animate(update, durationMs)

/** The ATM locator's camera (AtmMapViewModel.cameraState). */
private val ZalroTecViewModel.cameraPosition: CameraPositionState get() = cameraState

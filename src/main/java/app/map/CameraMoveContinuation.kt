package app.map

import app.zalrotec.ZalroTecViewModel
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

    constructor(state: A4.c_2, targetValue: Float, animationSpec: Z.j_2) : this(3, state, targetValue, animationSpec)

    constructor(transition: Z.j0_2) : this(2, null, 0.0f, transition)

    /**
     * The zoom is stored in value and the location in target; kind picks the branch, and anything
     * outside 0..2 falls to the animatable branch.
     */
    constructor(viewModel: BaseViewModel, location: LatLng, zoom: Float, kind: Int) : this(kind, viewModel, zoom, location)

    /**
     * Every branch casts source and target unchecked, so a kind paired with the wrong constructor
     * arguments throws ClassCastException.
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

            2 -> {
                // Advances the transition once per frame for as long as the scope is active.
                val durationScale = Z.d_2.o(scope.coroutineContext)
                // Ends only when the scope is cancelled.
                while (scope.isActive) {
                    A0.c_2.r(coroutineContext).B(Z.h0_2(target as Z.j0_2, durationScale))
                }
            }
            else -> {
                val animatable = (source as A4.c_2).c as Z.c_2
                Z.c_2.c(animatable, value, target as Z.j_2, 12)
            }
        }
    }
}

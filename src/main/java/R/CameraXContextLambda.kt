/*
 * Maps one argument to an object built around a stored Context, with the integer kind choosing
 * what is built.
 */
package R

import android.content.Context
import androidx.camera.core.CameraX as CameraSystem
import measurement.MeasurementManagerWrapper
import androidx.camera.core.impl.utils.ContextUtil as ContextUtils
import kotlin.jvm.internal.Lambda

class CameraXContextLambda(
    val appContext: Context,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Kind 0 fills in the object read from OutputEffect.instance with the passed CameraX and the
     * application context, then returns that same object. Any other kind ignores p1 and returns a
     * new MeasurementManagerWrapper.
     */
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            val provider = OutputEffect.instance
            provider.cameraX = p1 as CameraSystem
            provider.context = ContextUtils.getApplicationContext(appContext)
            provider
        }
        else -> { MeasurementManagerWrapper(appContext, 0) }
    }
}

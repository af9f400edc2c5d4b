package R

import android.content.Context
import androidx.camera.core.CameraX

/**
 * The process-wide camera provider as CameraXContextLambda kind 0 configures it: the one shared
 * [instance] gets the initialized CameraX and the application context. The served CameraX 1.5.3
 * (androidx.camera.lifecycle.ProcessCameraProvider) keeps its instance, CameraX and context
 * private, so the branch's fields stand here; apps obtain the real provider through
 * ProcessCameraProvider.getInstance(context).
 */
class OutputEffect private constructor() {
    var cameraX: CameraX? = null
    var context: Context? = null

    companion object {
        val instance = OutputEffect()
    }
}

package app.camera

import androidx.camera.core.UseCase
import app.usecase.UseCaseAttachInfo

/**
 * The camera whose capture session serves the attached use cases (CameraX camera2's
 * Camera2CameraImpl, package-private in the served library): app.runtime.TaskDispatcher kinds 24
 * and 25 ask whether its active output is attached and mark a use case inactive.
 */
interface CameraSessionManager {
    val activeOutput: Any?
    val attachState: UseCaseAttachState

    fun log(message: String, throwable: Throwable?)

    /** Rebuilds the capture session from the attached, active use cases. */
    fun updateSession()

    companion object {
        /** A use case's key: its name and identity hash, as CameraX keys them. */
        fun useCaseId(output: Any): String = ((output as? UseCase)?.name ?: output.javaClass.name) + output.hashCode()
    }
}

/** Which use cases are attached and active, by use case key. */
class UseCaseAttachState {
    val attachInfos = LinkedHashMap<String?, UseCaseAttachInfo?>()

    fun isAttached(useCaseId: String): Boolean = attachInfos[useCaseId]?.attached == true
}

package app.ui2

import android.net.Uri
import android.view.InputEvent

internal abstract class DeepLinkHandler() {
    abstract suspend fun getState(): Any?

    abstract suspend fun handleUri(uri: Uri)

    abstract suspend fun handleInputEvent(
        uri: Uri,
        event: InputEvent,
    ): Any?

    companion object {
        const val DEFAULT_FLAGS = 0

        // Joins the class's JVM internal name and the given descriptor
        @JvmStatic
        fun buildInternalSignature(
            classDescriptor: dn.e_2,
            jvmDescriptor: String,
        ): String {
            // A mapped class id, when present, decides the owner name; otherwise it is computed
            // from the descriptor.
            val mappedClassId = cn.d_2.f(Nn.e_2.g(classDescriptor).a)
            val ownerName = if (mappedClassId != null) {
                On.b_2.e(mappedClassId)
            } else {
                app.ui2.G7_2.b(classDescriptor, zn.f_2.d)
            }
            // For example, owner "Owner" and descriptor "run()V" give "Owner.run()V".
            val qualifiedMethodName = "$ownerName.$jvmDescriptor"
            return qualifiedMethodName
        }
    }
}

/*
 * Declares an abstract handler whose subclasses supply three suspend hooks: reading state,
 * handling a URI, and handling an input event together with its URI. The companion object builds a
 * method signature string from a Kotlin class descriptor and a JVM descriptor, using
 * kotlin-reflect's internal descriptor API.
 */
package app.ui2

import android.net.Uri
import android.view.InputEvent
// kotlin-reflect's own descriptor API (served), which the signature below is built with.
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfigurationImpl
import kotlin.reflect.jvm.internal.impl.load.kotlin.DescriptorBasedTypeSignatureMappingKt
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName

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
            classDescriptor: ClassDescriptor,
            jvmDescriptor: String,
        ): String {
            // Returns a Java ClassId when the Kotlin fully qualified name has a Java counterpart
            // (kotlin.String maps to java.lang.String), and null otherwise.
            val mappedClassId = JavaToKotlinClassMap.INSTANCE.mapKotlinToJava(DescriptorUtilsKt.getFqNameUnsafe(classDescriptor))
            val ownerName = if (mappedClassId != null) {
                JvmClassName.byClassId(mappedClassId).internalName
            } else {
                // Classes with no Java counterpart take their internal name from the descriptor
                // itself.
                DescriptorBasedTypeSignatureMappingKt.computeInternalName(classDescriptor, TypeMappingConfigurationImpl.INSTANCE)
            }
            // For example, owner "java/lang/String" and descriptor "length()I" give
            // "java/lang/String.length()I".
            val qualifiedMethodName = "$ownerName.$jvmDescriptor"
            return qualifiedMethodName
        }
    }
}

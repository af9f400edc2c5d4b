/*
 * Presents a ClassDescriptor as an AddCardAction whose type is the descriptor's default type, with
 * equality, hashing and text all derived from it.
 */
package type.descriptor

import descriptors.ClassDescriptor
import types.TypeRef

class ClassDescriptorType(
    @JvmField val descriptor: ClassDescriptor
) : AddCardAction {
    override fun equals(other: Any?): Boolean {
        // Any other kind of object maps to null, which never equals the non-null descriptor.
        val otherClassDescriptor = (other as? ClassDescriptorType)?.descriptor
        return descriptor == otherClassDescriptor
    }

    override fun getType(): TypeRef = descriptor.defaultType

    override fun hashCode(): Int = descriptor.hashCode()

    override fun toString(): String = "Class{${descriptor.defaultType}}"
}

/*
 * Supplies one fixed serializer regardless of type arguments, and compares equal to any other
 * instance holding an equal serializer.
 */
package app.serializer

import app.serialization.Serializer

class ConstantSerializerProvider(
    val serializer: Serializer,
) : DetailType() {

    override fun serializerFor(
        typeArgumentsSerializers: List<Serializer?>,
    ): Serializer = serializer

    override fun equals(other: Any?) = other is ConstantSerializerProvider &&
        other.serializer == serializer

    /**
     * Hashes by the serializer alone, consistent with equals.
     */
    override fun hashCode() = serializer.hashCode()
}

package Dn

import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlin.reflect.KClass

/**
 * kotlinx-serialization's SerializersModuleBuilder as the JSON setups call it (its constructor is
 * internal): [o] registers a contextual serializer, [f] builds the module.
 */
class i_2(@JvmField val kind: Int) {
    private val serializers = LinkedHashMap<KClass<*>, KSerializer<*>>()

    fun <T : Any> o(kClass: KClass<T>, serializer: KSerializer<T>) {
        serializers[kClass] = serializer
    }

    @Suppress("UNCHECKED_CAST")
    fun f(): SerializersModule = SerializersModule {
        for ((kClass, serializer) in serializers) {
            contextual(kClass as KClass<Any>, serializer as KSerializer<Any>)
        }
    }
}

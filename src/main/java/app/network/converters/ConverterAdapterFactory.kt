/*
 * Supplies Retrofit request and response body converters according to the mode fixed at
 * construction. Each lookup claims only the types its mode knows and returns null for anything
 * else, so Retrofit goes on asking its other factories. In proto mode the message's parser is
 * found by reflection. Optional mode builds the inner converter through a fresh Retrofit lookup.
 */
package app.network.converters

import app.network.optional.OptionalBodyConverter
import app.network.proto.ProtoRequestConverter
import app.network.response.ResponseWrapper
import app.network.proto.ProtoResponseConverter
import okhttp3.ResponseBody.Companion.toResponseBody
import app.network.transport.InboundReceiptTransporter
import com.google.protobuf.MessageLite
import com.google.protobuf.Parser
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Optional
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.http.Streaming

/**
 * A [Converter.Factory] whose behaviour is selected by [converterType]:
 * [WRAPPER] handles [ResponseWrapper] responses whose type argument is byte[],
 * [COROUTINES] handles raw request/response bodies, Void and Unit responses,
 * [OPTIONAL] handles [Optional] responses by delegating to the next converter,
 * [PROTO] (and any other value) handles protobuf Message subclasses.
 */
class ConverterAdapterFactory(val converterType: Int): Converter.Factory() {

    /**
     * Only COROUTINES and PROTO supply request converters; WRAPPER and OPTIONAL go to the base
     * Converter.Factory, which returns null.
     */
    override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<Annotation>,
            methodAnnotations: Array<Annotation>,
            retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        return when (converterType) {
            COROUTINES -> {
                // getRawType strips generics, and isAssignableFrom accepts RequestBody and any
                // subclass of it, which pass through unchanged.
                if (RequestBody::class.java.isAssignableFrom(getRawType(type))) requestBodyPassThrough else null
            }
            PROTO -> {
                // A parameterized type is not a Class, so only plain message classes match here.
                if (type !is Class<*> || !MessageLite::class.java.isAssignableFrom(type)) {
                    null
                } else ProtoRequestConverter()
            }
            else -> super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
        }
    }

    override fun responseBodyConverter(
            type: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // A converterType outside 0 to 3 falls to the else branch and acts as PROTO for responses,
        // but its request lookups go to the base factory and return null.
        return when (converterType) {
            PROTO -> protoConverter(type)
            OPTIONAL -> optionalConverter(type, annotations, retrofit)
            WRAPPER -> responseWrapperConverter(type)
            COROUTINES -> {
                when {
                    // Identity against ResponseBody itself; a subclass of ResponseBody does not
                    // match and yields null.
                    type === ResponseBody::class.java -> {
                        // @Streaming is read from the method annotations Retrofit passes in;
                        // without it the body is fully read before the call returns.
                        if (annotations.any { it is Streaming }) {
                            streamingBody
                        } else {
                            bufferingBody
                        }
                    }

                    type === Void::class.java -> voidBody
                    type === Unit::class.java -> unitBody
                    else -> null
                }
            }
            else -> protoConverter(type)
        }
    }

    private fun responseWrapperConverter(type: Type): Converter<ResponseBody, *>? {
        val rawType = getRawType(type)
        // A raw ResponseWrapper with no type argument is skipped. For example,
        // ResponseWrapper<ByteArray> has an enclosed class of byte[] and is matched, while
        // ResponseWrapper<String> returns null.
        if (rawType == ResponseWrapper::class.java && type is ParameterizedType) {
            val typeArgument = type.actualTypeArguments.firstOrNull()!!
            val enclosedClass = getRawType(typeArgument)
            // javaPrimitiveType is the primitive byte, so only byte[] matches; a boxed Array<Byte>
            // does not.
            if (enclosedClass.isArray && enclosedClass.componentType == Byte::class.javaPrimitiveType) {
                return InboundReceiptTransporter()
            }
        }

        return null
    }

    private fun optionalConverter(
            type: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        if (getRawType(type) != Optional::class.java) {
            return null
        }

        val enclosedType = type as ParameterizedType
        // Resolves wildcards to their bound, so Optional<? extends Foo> converts with Foo's
        // converter.
        val optionalType = getParameterUpperBound(0, enclosedType)
        // This lookup runs through Retrofit's registered factories from the first, and Retrofit
        // throws IllegalArgumentException if none can convert the inner type.
        val bodyConverter: Converter<ResponseBody, *> =
                retrofit.responseBodyConverter<Any>(optionalType, annotations)

        return OptionalBodyConverter(bodyConverter)
    }

    private fun protoConverter(type: Type): Converter<ResponseBody, *>? {
        if (type !is Class<*> ||
                !MessageLite::class.java.isAssignableFrom(type)
        ) {
            return null
        }

        var parser: Parser<*>? = null
        // parser() is static, so it is invoked with a null receiver.
        try {
            // If the method is not available, fall back to the PARSER field.
            val parserMethod = type.getDeclaredMethod("parser")
            parser = parserMethod.invoke(null) as Parser<*>?
        } catch (e: InvocationTargetException) {
            // Unwraps the reflection wrapper so the caller sees what parser() threw.
            throw RuntimeException(e.cause) // The parser() method itself threw.
        } catch (ignored: NoSuchMethodException) {
            // Without a parser() method, the static PARSER field is read instead; if that is also
            // missing or inaccessible, the type is rejected with IllegalArgumentException.
            parser = try {
                val field = type.getDeclaredField("PARSER")
                field[null] as Parser<*>
            } catch (e: NoSuchFieldException) {
                throw IllegalArgumentException(
                        "Found a protobuf message but " + type.name + " had no parser() method or PARSER field.",
                        e
                )
            } catch (e: IllegalAccessException) {
                throw IllegalArgumentException(
                        "Found a protobuf message but " + type.name + " had no parser() method or PARSER field.",
                        e
                )
            }
        } catch (ignored: IllegalAccessException) {
            // An inaccessible parser() gets the same PARSER field fallback.
            parser = try {
                val field = type.getDeclaredField("PARSER")
                field[null] as Parser<*>
            } catch (e: NoSuchFieldException) {
                throw IllegalArgumentException(
                        "Found a protobuf message but " + type.name + " had no parser() method or PARSER field.",
                        e
                )
            } catch (e: IllegalAccessException) {
                throw IllegalArgumentException(
                        "Found a protobuf message but " + type.name + " had no parser() method or PARSER field.",
                        e
                )
            }
        }

        // If parser() returned null, this throws NullPointerException when the converter is
        // requested.
        return ProtoResponseConverter(parser!!)
    }

    companion object {
        /**
         * These values are what converterType is compared against; any other integer behaves as
         * described for the else branches.
         */
        const val PROTO = 3
        const val WRAPPER = 0
        const val OPTIONAL = 2
        const val COROUTINES = 1

        // Retrofit's own converters for these types are package-private, so they stand here.
        private val requestBodyPassThrough = Converter<RequestBody, RequestBody> { it }

        /** Hands the body on unread, for @Streaming methods. */
        private val streamingBody = Converter<ResponseBody, ResponseBody> { it }

        /** Reads the whole body into memory so it can be used after the connection closes. */
        private val bufferingBody = Converter<ResponseBody, ResponseBody> { body ->
            body.use { it.bytes().toResponseBody(it.contentType()) }
        }

        /**
         * Closes the body so the connection is released, and the call's result is null.
         */
        private val voidBody = Converter<ResponseBody, Void?> { body ->
            body.close()
            null
        }

        /**
         * Closes the body; the Unit that close() returns is the converted value.
         */
        private val unitBody = Converter<ResponseBody, Unit> { body ->
            body.close()
        }
    }

}

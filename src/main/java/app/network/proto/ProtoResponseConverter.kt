package app.network.proto

import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.Parser
import okhttp3.ResponseBody
import retrofit2.Converter

/** Reads a protobuf message from a response body with the message type's [parser]. */
class ProtoResponseConverter(
    private val parser: Parser<*>,
) : Converter<ResponseBody, Any> {
    override fun convert(value: ResponseBody): Any =
        value.use {
            try {
                parser.parseFrom(it.byteStream())
            } catch (e: InvalidProtocolBufferException) {
                // Wrapped, as Retrofit's protobuf converter does, so the call fails with the cause.
                throw RuntimeException(e)
            }
        }
}

/*
 * Encodes each outgoing protobuf message fully in memory and sends it under one shared media type.
 */
package app.network.proto

import com.google.protobuf.MessageLite
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

/** Writes a protobuf message as an application/x-protobuf request body. */
class ProtoRequestConverter : Converter<MessageLite, RequestBody> {
    /**
     * The body's content length is the size of the encoded byte array.
     */
    override fun convert(value: MessageLite): RequestBody = value.toByteArray().toRequestBody(MEDIA_TYPE)

    private companion object {
        val MEDIA_TYPE = "application/x-protobuf".toMediaType()
    }
}

package app.network.transport

import app.network.response.ResponseWrapper
import okhttp3.ResponseBody
import retrofit2.Converter

/** Reads a whole response body into a ResponseWrapper<ByteArray>, keeping its content type. */
class InboundReceiptTransporter : Converter<ResponseBody, ResponseWrapper<ByteArray>> {
    override fun convert(value: ResponseBody): ResponseWrapper<ByteArray> =
        value.use { ResponseWrapper(it.bytes(), it.contentType()?.toString()) }
}

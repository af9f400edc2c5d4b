package app.network.optional

import okhttp3.ResponseBody
import retrofit2.Converter
import java.util.Optional

/** Reads a body with [delegate] and wraps the result; a body that reads as null gives an empty Optional. */
class OptionalBodyConverter<T : Any>(
    private val delegate: Converter<ResponseBody, T>,
) : Converter<ResponseBody, Optional<T>> {
    override fun convert(value: ResponseBody): Optional<T> = Optional.ofNullable(delegate.convert(value))
}

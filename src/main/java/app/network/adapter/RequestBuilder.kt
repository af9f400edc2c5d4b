package app.network.adapter

import app.logging.LoggerImpl
import app.logging.logError
import app.model.ApiError
import app.model.ErrorResult
import app.network.response.ErrorLogIdResult
import com.alleria.networking.api.models.Either
import com.squareup.moshi.Moshi
import networking.ResponseCall
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Type

/**
 * The call adapter for API methods returning Either<S, ApiError>: a 2xx body becomes
 * Either.Success, an HTTP error becomes Either.Failure with the ApiError read from the error body
 * by [errorConverter] (or, when the body holds none, the error the ResponseCall made of it), and a
 * transport failure becomes Either.Failure too. Failures of methods marked [errorLogId] are logged
 * under its id. [kind] names the adapter for the factory that made it.
 */
class RequestBuilder(
    private val errorBodyType: Type,
    private val successBodyType: Type,
    private val errorConverter: Converter<ResponseBody, Any>,
    private val moshi: Moshi,
    private val errorLogId: ErrorLogIdResult?,
    private val kind: Int,
) : CallAdapter<Any, Call<Either<Any?, ApiError>>> {

    override fun responseType(): Type = successBodyType

    override fun adapt(call: Call<Any>): Call<Either<Any?, ApiError>> =
        EitherCall(ResponseCall(successBodyType, call, errorConverter, moshi))

    private fun toEither(response: Response<Any>): Either<Any?, ApiError> {
        val body = response.body()
        if (body !is ErrorResult) {
            // An empty 2xx body (204) stands for Unit where the method expects Unit.
            return Either.Success(if (body == null && successBodyType == Unit::class.java) Unit else body)
                .also { it.response = response }
        }
        val error = body.response?.errorBody()?.let { errorBody ->
            try {
                errorConverter.convert(errorBody) as ApiError?
            } catch (e: Exception) {
                // A body that is no error JSON keeps the error the ResponseCall made.
                null
            }
        } ?: body.error
        errorLogId?.let { logger.logError(IOException("API error ${error.responseCode}"), message = it.value) }
        return Either.Failure(error)
    }

    private inner class EitherCall(private val delegate: Call<Any>) : Call<Either<Any?, ApiError>> {
        override fun enqueue(callback: Callback<Either<Any?, ApiError>>) {
            delegate.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    callback.onResponse(this@EitherCall, Response.success(response.code(), toEither(response)))
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    callback.onFailure(this@EitherCall, t)
                }
            })
        }

        override fun execute(): Response<Either<Any?, ApiError>> {
            val response = delegate.execute()
            return Response.success(response.code(), toEither(response))
        }

        override fun isExecuted(): Boolean = delegate.isExecuted

        override fun cancel() = delegate.cancel()

        override fun isCanceled(): Boolean = delegate.isCanceled

        override fun clone(): Call<Either<Any?, ApiError>> = EitherCall(delegate.clone())

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()
    }

    private companion object {
        val logger = LoggerImpl("RequestBuilder", 0)
    }
}

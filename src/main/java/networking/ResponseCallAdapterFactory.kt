/*
 * Retrofit call adapter factory with two modes chosen by variant. Variant 0 handles methods
 * returning Call<Either<Success, ApiError>>: it builds a RequestBuilder with payload used as a
 * Moshi instance. Every other variant handles any parameterized Call<T> with an
 * ExecutorCallAdapter and uses payload as the callback Executor. Returning null lets Retrofit try
 * its next factory.
 */
package networking

import app.calls.ExecutorCallAdapter
import app.model.ApiError
import app.network.adapter.RequestBuilder
import app.network.response.ErrorBody
import app.network.response.ErrorLogIdResult
import com.alleria.networking.api.models.Either
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.SkipCallbackExecutor
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Executor

/**
 * payload must be a Moshi for variant 0 and an Executor otherwise; a wrong type throws
 * ClassCastException at the point where get casts it.
 */
class ResponseCallAdapterFactory(
    private val payload : Any,
    private val variant: Int) : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        return when(variant) {
            0 ->
            {
                if (Call::class.java != getRawType(returnType) || returnType !is ParameterizedType) {
                    return null
                }
                val responseType = getParameterUpperBound(0, returnType)
                // Only an Either body is claimed here; for Call<User>, get returns null.
                if (getRawType(responseType) != Either::class.java || responseType !is ParameterizedType) {
                    return null
                }
                val successBodyType = getParameterUpperBound(0, responseType)
                // For Either<User, ApiError> this gives the type ErrorBody<User>.
                val errorBodyType = Types.newParameterizedType(ErrorBody::class.java, successBodyType)
                val genericErrorType: Type = getParameterUpperBound(1, responseType)
                // Any error type other than ApiError throws IllegalStateException instead of
                // passing the method on to another factory.
                check(genericErrorType == ApiError::class.java) {
                    "Error type must be GenericError"
                }
                val errorConverter = retrofit.responseBodyConverter<Any>(genericErrorType, annotations)

                // Takes the first ErrorLogIdResult annotation on the method, or null when there is
                // none.
                val errorLogId = annotations.firstOrNull { it is ErrorLogIdResult } as ErrorLogIdResult?
                RequestBuilder(
                    errorBodyType,
                    successBodyType,
                    errorConverter,
                    payload as Moshi,
                    errorLogId,
                    4
                )
            }
            else ->
            {
                if (getRawType(returnType) != Call::class.java) {
                    return null
                }
                // Unlike variant 0, a raw Call here throws instead of returning null.
                if (returnType !is ParameterizedType) {
                    throw IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>")
                }
                val upperBound = getParameterUpperBound(
                    0,
                    returnType
                )
                ExecutorCallAdapter(
                    6,
                    upperBound,
                    // No callback executor for calls annotated with SkipCallbackExecutor
                    if (annotations.none { it is SkipCallbackExecutor }) payload as Executor else null
                )
            }
        }
    }
}

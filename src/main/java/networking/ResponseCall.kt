/*
 * Wraps a Retrofit call so that enqueue never reports a failure. HTTP error statuses and transport
 * failures both reach the callback as a successful Response whose body is an ErrorResult holding
 * an UnknownError. All other Call methods forward to the wrapped call, and synchronous execute is
 * not supported.
 */
package networking

import app.model.ErrorResult
import app.model.Metadata
import app.model.UnknownError
import com.alleria.androidextensions.api.util.DialogContent
import com.squareup.moshi.Moshi
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Type

class ResponseCall(private val responseType: Type,
  private val delegate: Call<Any>,
  private val converter: Converter<*, *>,
  private val moshi: Moshi) : Call<Any> {
  companion object {
    /**
     * Wraps the message in an IOException inside an UnknownError with an error dialog, then
     * returns it through Response.success so callers handle errors on the success path.
     */
    private fun errorResponse(
      errorCode: Int,
      metadata: Metadata?,
      delegateResponse: Response<*>?,
      message: String
    ): Response<Any> {
      val unknownError = UnknownError(error = IOException(message),
        responseCode = errorCode,
        dialogContent = DialogContent.Error())
      return Response.success<Any>(ErrorResult(unknownError, metadata, delegateResponse))
    }
  }

  override fun execute(): Response<Any> {
    throw UnsupportedOperationException("ResponseCall doesn't support execute")
  }

  override fun enqueue(callback: Callback<Any>) = delegate.enqueue(object : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
      if (response.isSuccessful) {
        callback.onResponse(this@ResponseCall, response)
      } else {
        // For a non-2xx status, e.g. 404, the code and status text become the error, and the raw
        // response is kept in the ErrorResult.
        callback.onResponse(this@ResponseCall,
          errorResponse(response.code(), null, response, response.message()))
      }
    }

    override fun onFailure(call: Call<Any>, throwable: Throwable) {
      // For network or conversion failures there is no HTTP status, so the code is 0 and a null
      // message becomes an empty string.
      callback.onResponse(this@ResponseCall,
        errorResponse(0, null, null, throwable.message.orEmpty()))
    }
  })

  override fun isExecuted(): Boolean {
    return delegate.isExecuted
  }

  override fun cancel() {
    delegate.cancel()
  }

  override fun isCanceled(): Boolean {
    return delegate.isCanceled
  }

  /**
   * Clones the delegate as well, because a Retrofit call can be enqueued only once.
   */
  override fun clone(): ResponseCall {
    return ResponseCall(responseType, delegate.clone(), converter, moshi)
  }

  override fun request(): Request {
    return delegate.request()
  }

  override fun timeout(): Timeout {
    return delegate.timeout()
  }
}

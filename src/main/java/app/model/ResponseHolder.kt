package app.model

import retrofit2.Response

/** A call result that keeps the HTTP response it came from (for its headers), where there was one. */
interface ResponseHolder {
    val response: Response<*>?
}

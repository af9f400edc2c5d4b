/*
 * Retrofit GET of /validate with the token in query t; the full Response keeps status and error
 * body.
 */
package app.wallet.continuation

import com.alleria.networking.impl.manager.sso.model.SsoValidationResponseWrapper
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SsoApi {
  @GET("/validate")
  suspend fun validate(
    @Query(value = "t")
    token: String,
  ): Response<SsoValidationResponseWrapper>
}

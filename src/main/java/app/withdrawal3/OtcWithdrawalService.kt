/*
 * Retrofit interface for the GET call that fetches OTC withdrawal controls as an Either of
 * response or ApiError.
 */
package app.withdrawal3

import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.otcwithdrawals.model.OtcWithdrawalsResponse
import retrofit2.http.GET

internal interface OtcWithdrawalService {

    @GET("p2/user/otc_controls")
    suspend fun getOtcControls(): Either<OtcWithdrawalsResponse, ApiError>

}

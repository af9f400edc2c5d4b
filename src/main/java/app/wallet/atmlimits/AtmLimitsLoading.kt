package app.wallet.atmlimits

import app.model.ApiError
import app.preauth.PreAuthGaldaVoHandler
import app.suspend.SuspendSource
import com.alleria.models.api.galdavo.InNetworkGaldaVoInfo
import com.alleria.models.api.wallet.AtmLimit
import com.alleria.networking.api.models.Either

// The calls AtmLimitsLoader makes, under the names it uses.

/** The ATM limits of the comma-separated control types [keys] (e.g. "Dom_ATM_Per_Day,Dom_ATM_Per_Month"). */
suspend fun SuspendSource.getAtmLimits(keys: String): Either<List<AtmLimit>, ApiError> {
    val controlTypes = keys.split(",")
    return getAtmLimits().map { limits -> limits.filter { it.controlType in controlTypes } }
}

/** The in-network withdrawal fee info (the same call as getInNetworkGaldaVoInfo). */
suspend fun PreAuthGaldaVoHandler.getGaldaVo(): Either<InNetworkGaldaVoInfo, ApiError> = getInNetworkGaldaVoInfo()

package ebtdialogs

import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.wallet.valsavex.impl.R

/** The dialogs of a failed EBT balance check on the PIN sheet. */
object BalanceCheckDialogs {
    /** Forage answered "user_error" / "ebt_error_55": the PIN was wrong. */
    val invalidPin = DialogContent.Custom(
        StringOrResValue.ResValue(value = R.string.ebt_pin_invalid_title),
        StringOrResValue.ResValue(value = R.string.ebt_pin_invalid_message),
    )

    /** Forage answered "too_many_requests". */
    val tooManyRequests = DialogContent.Custom(
        StringOrResValue.ResValue(value = R.string.ebt_pin_too_many_requests_title),
        StringOrResValue.ResValue(value = R.string.ebt_pin_too_many_requests_message),
    )
}

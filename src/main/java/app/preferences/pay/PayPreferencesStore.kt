package app.preferences.pay

import android.content.Context
import app.conversation.ConverterHolder
import app.tooltip.SwitchFunction
import app.preferences.api.PayPreferencesOwner
import app.retry.RetryPolicy
import app.storage.ReadContext
import app.ui2.create
import com.alleria.models.api.pay.PayPreferences
import com.squareup.moshi.Moshi

class PayPreferencesStore constructor(
    private val context: Context,
    moshi: Moshi
) : PayPreferencesOwner {

    /**
     * Data is stored under the name "pay_preferences", and the converter falls back to an empty
     * PayPreferences(). Saves are wrapped in a RetryPolicy, but reads use a SwitchFunction alone.
     */
    private val payPreferences by create(
        name = "pay_preferences",
        converter = ConverterHolder(moshi, PayPreferences::class.java, default = PayPreferences()),
        saveTransform = RetryPolicy(SwitchFunction(4), 13),
        readTransform = SwitchFunction(5),
    )

    /**
     * This store does nothing in response to a ReadContext.
     */
    override fun handleAction(readContext: ReadContext) = Unit
}

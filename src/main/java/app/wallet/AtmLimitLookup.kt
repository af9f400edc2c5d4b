package app.wallet

import com.alleria.models.api.wallet.AtmLimit

/** The domestic ATM per-day limit among [limits] (the control type the limits are loaded and set by). */
fun AtmLimit.Companion.findDailyLimit(limits: List<AtmLimit>): AtmLimit? =
    limits.firstOrNull { it.controlType == "Dom_ATM_Per_Day" }

/** The domestic ATM per-month limit among [limits]. */
fun AtmLimit.Companion.findMonthlyLimit(limits: List<AtmLimit>): AtmLimit? =
    limits.firstOrNull { it.controlType == "Dom_ATM_Per_Month" }

package com.alleria.onboarding.base.api.entry.phonenumber

import androidx.annotation.StringRes
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

/**
 * What the phone number entry screen shows. The defaults give the log-in screen: header, subtitle
 * and button texts for entering a phone number, with back, the messaging-rates note and no
 * suggested number. [tag] comes back unchanged in the screen's Continue output, so a coordinator
 * can tell its phone entry screens apart.
 */
@Parcelize
data class PhoneNumberEntryInput(
    @StringRes val titleRes: Int? = null,
    @StringRes val viewHeaderRes: Int = R.string.phone_number_entry_header,
    @StringRes val subtitleRes: Int = R.string.phone_number_entry_subtitle,
    @StringRes val buttonDisabledText: Int = R.string.phone_number_entry_button,
    @StringRes val buttonEnabledText: Int = R.string.phone_number_entry_button,
    val showBack: Boolean = true,
    val showClose: Boolean = false,
    val showMessagingRatesDisclaimer: Boolean = true,
    val suggestedPhoneNumber: String? = null,
    val showFindAccount: Boolean = false,
    val tag: String = "",
) : ScreenInput

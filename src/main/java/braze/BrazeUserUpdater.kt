/*
 * Sends analytics to Braze: it logs the advance-request event with integer properties and copies
 * profile fields to the current Braze user. updateUser reads the stored user data once. For each
 * field it saves the new value locally, then sets it on Braze, so an unchanged value makes no
 * Braze call unless the update is forced.
 */
package braze

import analytics.AnalyticsTracker
import app.suspend.UserRepository
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties

class BrazeUserUpdater(
    private val brazeApi: Braze,
    private val userRepository: UserRepository,
) : AnalyticsTracker {
    /** The Braze instance, for callers that log custom events directly (RewardsMapViewModel). */
    val braze: Braze get() = brazeApi

    override fun logPayRequestedAdvance(vararg attributes: Pair<String, Number>) {
        val properties = BrazeProperties()
        // Each value is cut to an Int before sending, so 12.7 is logged as 12.
        attributes.forEach { (key, value) ->
            properties.addProperty(key, value.toInt())
        }
        brazeApi.logCustomEvent("pay_requested_advance", properties)
    }

    override suspend fun updateUser(
        firstName: String?,
        lastName: String?,
        phoneNumber: String?,
        emailAddress: String?,
        triggerBackendUpdate: Boolean,
    ) {
        // This is read only once, so all four comparisons use the values stored before this call.
        val preferences = userRepository.loadUserData()

        // A value is stored and sent to Braze only when it is set and has changed, unless an update is forced
        if (!firstName.isNullOrBlank() && (firstName != preferences.brazeFirstName || triggerBackendUpdate)) {
            userRepository.saveUserData { it.copy(brazeFirstName = firstName) }
            // If currentUser is null, the Braze call is skipped but the value has already been
            // saved, so a later call with the same name reaches Braze only when
            // triggerBackendUpdate is true.
            brazeApi.currentUser?.setFirstName(firstName)
        }

        // A null or blank value is never saved, even when forced. For example, with a stored "Lee"
        // and no force, "Lee" is skipped and "Li" is saved and sent.
        if (!lastName.isNullOrBlank() && (lastName != preferences.brazeLastName || triggerBackendUpdate)) {
            userRepository.saveUserData { it.copy(brazeLastName = lastName) }
            brazeApi.currentUser?.setLastName(lastName)
        }

        if (!phoneNumber.isNullOrBlank() && (phoneNumber != preferences.brazePhoneNumber || triggerBackendUpdate)) {
            userRepository.saveUserData { it.copy(brazePhoneNumber = phoneNumber) }
            brazeApi.currentUser?.setPhoneNumber(phoneNumber)
        }
        if (!emailAddress.isNullOrBlank() && (emailAddress != preferences.brazeEmailAddress || triggerBackendUpdate)) {
            userRepository.saveUserData { it.copy(brazeEmailAddress = emailAddress) }
            brazeApi.currentUser?.setEmail(emailAddress)
        }
    }
}

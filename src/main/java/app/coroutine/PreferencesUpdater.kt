/*
 * Wraps one string and a kind code into a function that applies that string to whatever object it
 * is invoked with. Depending on kind, invoke returns an updated copy of a preferences or state
 * holder, the result of a call on a BrazeUser or WebView, a Boolean match against a Pair, or Unit
 * after setting a semantics content description. The object must be the type its kind expects, or
 * the cast throws ClassCastException.
 */
package app.coroutine

import android.webkit.WebView
import app.conversation.ConversationMetadata
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.braze.BrazeUser
import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorStateHolder
import com.alleria.models.api.common.CommonPreferences
import com.alleria.models.api.location.LocationPreferences
import com.alleria.models.api.organizations.OrganizationPreferences
import com.alleria.models.api.user.UserPreferences
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder
import com.alleria.onboarding.signup.impl.orgsearch.OrganizationSearchStateHolder

/**
 * Applies the string [value] to the object passed to [invoke]; [kind] selects the update.
 */
internal class PreferencesUpdater(
    val value: String,
    val kind: Int
) : (Any) -> Any {

    override fun invoke(state: Any): Any {
        // Many kinds share one update: 5, 7, 12, 13 and 16 set a LocationPreferences locationId;
        // 4, 9 and 14 set an OrganizationPreferences orgId; 8, 10 and 11 set a
        // SignUpCoordinatorStateHolder locationId; 3, 18, 19, 20, 28 and every unlisted code set
        // the content description.
        return when (kind) {
            0 -> {
                state as UpdatePhoneCoordinatorStateHolder
                // Records value as the holder's old phone number in the returned copy.
                state.copy(oldPhoneNumber = value)
            }
            // Kinds 1 and 2 add the user to, or remove the user from, the subscription group whose
            // id is value, and return what that call returns.
            1 -> (state as BrazeUser).addToSubscriptionGroup(value)
            2 -> (state as BrazeUser).removeFromSubscriptionGroup(value)
            3 -> {
                (state as SemanticsPropertyReceiver).contentDescription = value
                // An assignment is not an expression in Kotlin, so Unit is given as the branch
                // result.
                Unit
            }
            4 -> {
                state as OrganizationPreferences
                state.copy(orgId = value)
            }
            5 -> {
                state as LocationPreferences
                state.copy(locationId = value)
            }
            6 -> {
                state as CommonPreferences
                // Adds value to the existing shownScheduledMaintenanceIds via plus, keeping the
                // earlier ids.
                state.copy(
                    shownScheduledMaintenanceIds = state.shownScheduledMaintenanceIds + value
                )
            }
            7 -> {
                state as LocationPreferences
                state.copy(locationId = value)
            }
            8 -> {
                state as SignUpCoordinatorStateHolder
                // The holder keeps no location object beside the id, so only locationId changes.
                state.copy(locationId = value)
            }
            9 -> {
                state as OrganizationPreferences
                state.copy(
                    orgId = value ?: "",
                )
            }
            10 -> {
                state as SignUpCoordinatorStateHolder
                // Same update as 8.
                state.copy(locationId = value)
            }
            11 -> {
                state as SignUpCoordinatorStateHolder
                state.copy(locationId = value)
            }
            12 -> {
                state as LocationPreferences
                state.copy(locationId = value)
            }
            13 -> {
                state as LocationPreferences
                state.copy(
                    locationId = value
                )
            }
            14 -> {
                state as OrganizationPreferences
                state.copy(orgId = value)
            }
            15 -> {
                state as OrganizationSearchStateHolder
                state.copy(
                    parentOrgId = value
                )
            }
            16 -> {
                state as LocationPreferences
                state.copy(locationId = value)
            }
            // Starts loading value as a URL in the WebView and returns that call's result.
            17 -> (state as WebView).loadUrl(value)
            18 -> {
                (state as SemanticsPropertyReceiver).contentDescription = value
                Unit
            }
            19 -> {
                (state as SemanticsPropertyReceiver).contentDescription = value
                Unit
            }
            20 -> {
                (state as SemanticsPropertyReceiver).contentDescription = value
                Unit
            }
            21 -> {
                state as UserPreferences
                state.copy(deviceId = value)
            }
            22 -> {
                // Drops the entry keyed by value from valuesByAttribute; a missing key leaves the
                // map contents as they were.
                state as ConversationMetadata
                // remove acts on a copy of the map taken from state, and that copy is passed to copy.
                val updatedValuesByAttribute = state.valuesByAttribute.toMutableMap().also { it.remove(value) }
                state.copy(
                    valuesByAttribute = updatedValuesByAttribute
                )
            }
            // Kinds 23 to 26 write value to both the user field and its matching Braze field, e.g.
            // userPhone and brazePhoneNumber.
            23 -> {
                state as UserPreferences
                state.copy(userPhone = value, brazePhoneNumber = value)
            }
            24 -> {
                state as UserPreferences
                state.copy(userEmail = value, brazeEmailAddress = value)
            }
            25 -> {
                state as UserPreferences
                state.copy(userFirstName = value, brazeFirstName = value)
            }
            26 -> {
                state as UserPreferences
                state.copy(userLastName = value, brazeLastName = value)
            }
            // Returns a Boolean that is true only when the pair's first element equals value, so a
            // null first element gives false.
            27 -> (state as Pair<*, *>).first == value
            28 -> {
                (state as SemanticsPropertyReceiver).contentDescription = value
                Unit
            }
            else -> {
                // Any kind outside 0 to 28, including negative codes, sets the content description
                // too.
                state as SemanticsPropertyReceiver
                state.contentDescription = value
                Unit
            }
        }
    }

}

/*
 * Moves values from legacy SharedPreferences into DataStore preference models, selecting one of
 * twelve mappings with the integer kind passed to the constructor. Each mapping reads keys from
 * the view and returns a model that the store persists. Some mappings keep the old value when a
 * key is absent. Others build a fresh model from defaults, or overwrite a field even when its key
 * is missing.
 */
package app.preferences

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.parcel6.DetailsKind
import com.alleria.models.api.auth.AuthPreferences
import com.alleria.models.api.galvemex.GalveMexPreferences
import com.alleria.models.api.common.CommonPreferences
import com.alleria.models.api.notifications.NotificationsPreferences
import com.alleria.models.api.passcodebiometrics.PasscodeBiometricsPreferences
import com.alleria.models.api.pay.PayPreferences
import com.alleria.models.api.rewards.RewardsPreferences
import com.alleria.models.api.support.SupportPreferences
import com.alleria.models.api.user.UserPreferences
import com.alleria.models.api.wallet.WalletPreferences
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

// Copies SharedPreferences values into the preferences model chosen by kind; kind 8 pairs a list with the Braze cards.
class PreferencesMigration(private val kind: Int) : suspend (Any?, Any?) -> Any? {
    /** The form the migration lists build it in: (arity, kind, completion); only kind counts. */
    constructor(arity: Int, kind: Int, completion: Any?) : this(kind)

    /**
     * Kinds 0 to 10 pick a mapping, and any other value falls to the support mapping. Each cast
     * throws ClassCastException if the store passes the wrong types, so kind must match the store
     * the instance is registered on.
     */
    override suspend fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> migrateUser(first as SharedPreferencesView, second as UserPreferences)
        1 -> migrateWallet(first as SharedPreferencesView, second as WalletPreferences)
        2 -> migrateConfig(first as SharedPreferencesView, second as Preferences)
        3 -> migrateAuth(first as SharedPreferencesView, second as AuthPreferences)
        4 -> migrateBenefits(first as SharedPreferencesView, second as GalveMexPreferences)
        5 -> migrateCommon(first as SharedPreferencesView, second as CommonPreferences)
        6 -> migrateNotifications(first as SharedPreferencesView, second as NotificationsPreferences)
        7 -> migratePasscode(first as SharedPreferencesView, second as PasscodeBiometricsPreferences)
        // Kind 8 migrates nothing; it only pairs the list with the (Braze) cards, unchanged.
        8 -> Pair(first as List<*>, second)
        9 -> migratePay(first as SharedPreferencesView, second as PayPreferences)
        10 -> migrateRewards(first as SharedPreferencesView, second as RewardsPreferences)
        else -> migrateSupport(first as SharedPreferencesView, second as SupportPreferences)
    }

    /**
     * Builds a new model and ignores old. A missing key, or a stored null string, becomes "" and a
     * missing email_verified becomes false, so a user with no DEVICE_ID gets an empty device id.
     */
    private fun migrateUser(s: SharedPreferencesView, old: UserPreferences): UserPreferences {
        return UserPreferences(
            userFirstName = s.getString("first_name", "") ?: "",
            userLastName = s.getString("last_name", "") ?: "",
            userName = s.getString("name", "") ?: "",
            userPhone = s.getString("phone", "") ?: "",
            userEmail = s.getString("email", "") ?: "",
            userEmailVerified = s.getBoolean("email_verified", false),
            brazeFirstName = s.getString("braze_first_name", "") ?: "",
            brazeLastName = s.getString("braze_last_name", "") ?: "",
            brazePhoneNumber = s.getString("braze_phone_number", "") ?: "",
            brazeEmailAddress = s.getString("braze_email_address", "") ?: "",
            deviceId = s.getString("DEVICE_ID", "") ?: "",
        )
    }

    private fun migrateWallet(s: SharedPreferencesView, old: WalletPreferences): WalletPreferences {
        // Each field checks contains first, so a key absent from the legacy file keeps the store's
        // current value instead of the literal default.
        return WalletPreferences(
            lastAtmDailyWithdrawalLimit = if (s.contains("ATM_WITHDRAWAL_DAILY_LIMIT")) {
                s.getInt("ATM_WITHDRAWAL_DAILY_LIMIT", 2000)
            } else {
                old.lastAtmDailyWithdrawalLimit
            },
            hasSeenCashDepositLearnMore = if (s.contains("HAS_SEEN_CASH_DEPOSIT_LEARN_MORE")) {
                s.getBoolean("HAS_SEEN_CASH_DEPOSIT_LEARN_MORE", false)
            } else {
                old.hasSeenCashDepositLearnMore
            },
            hasSeenIngoIntro = if (s.contains("INGO_INTRO_SHOWN")) {
                s.getBoolean("INGO_INTRO_SHOWN", false)
            } else {
                old.hasSeenIngoIntro
            },
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun migrateConfig(s: SharedPreferencesView, old: Preferences): Preferences {
        // Only values whose keys are not already in the store are copied over
        val existingConfig = old.asMap().keys.map { it.name }
        val newRemoteValues = s.getAll()
            .filterKeys { it !in existingConfig }

        val holder = old.toMutablePreferences()
        for ((key, value) in newRemoteValues) {
            // Picks the typed key by the runtime class of the value. Values of any other class are
            // skipped silently, and a Set is assumed to hold only strings.
            when (value) {
                is Boolean -> holder[booleanPreferencesKey(key)] = value
                is String -> holder[stringPreferencesKey(key)] = value
                is Float -> holder[floatPreferencesKey(key)] = value
                is Int -> holder[intPreferencesKey(key)] = value
                is Long -> holder[longPreferencesKey(key)] = value
                is Set<*> -> holder[stringSetPreferencesKey(key)] = value as Set<String>
            }
        }
        return holder.toPreferences()
    }

    private fun migrateAuth(s: SharedPreferencesView, old: AuthPreferences): AuthPreferences {
        // copy keeps every other auth field, and a missing key sets the launch lock to false.
        return old.copy(
            isOnLaunchLockEnabled = s.getBoolean("LAUNCH_REQUIRES_PASSCODE_VALIDATION", false)
        )
    }

    /**
     * Fresh model: a missing key means the intro counts as unseen.
     */
    private fun migrateBenefits(s: SharedPreferencesView, old: GalveMexPreferences): GalveMexPreferences {
        return GalveMexPreferences(
            hasSeenGalveMexIntro = s.getBoolean("IS_BENEFITS_MARKETPLACE_INTRO_COMPLETE", false)
        )
    }

    private fun migrateCommon(s: SharedPreferencesView, old: CommonPreferences): CommonPreferences {
        // A null default lets a missing key be told apart from a stored but unparseable string.
        // Both end as a null time.
        val raw = s.getString("last_review_prompt_dialog_shown_time", null)
        val parsed = raw?.let {
            try {
                // The pattern expects a numeric zone offset after the seconds. A string in any
                // other shape throws and is mapped to null rather than failing the migration.
                ZonedDateTime.parse(
                    it,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZ")
                        .withZone(ZoneId.systemDefault())
                )
            } catch (e: DateTimeParseException) {
                null
            }
        }
        // lastReviewPromptTime is always overwritten, so an absent legacy key clears any time
        // already in the store.
        return old.copy(
            lastReviewPromptTime = parsed,
            madeDecisionAboutLocationPermissions = s.getBoolean("REWARDS_DECLINED_LOCATION_ACCESS", false),
        )
    }

    private fun migrateNotifications(s: SharedPreferencesView, old: NotificationsPreferences): NotificationsPreferences {
        // Fresh model with one flag that defaults to false, so the permission sheet counts as
        // unseen.
        return NotificationsPreferences(
            hasSeenNotificationPermissionSheet = s.getBoolean("HAS_SEEN_NOTIFICATION_PERMISSION_SHEET", false),
        )
    }

    private fun migratePasscode(s: SharedPreferencesView, old: PasscodeBiometricsPreferences): PasscodeBiometricsPreferences {
        return PasscodeBiometricsPreferences(
            encryptedPasscode = if (s.contains("SHARED_PREF_PASSCODE_ENCRYPTED")) {
                s.getString("SHARED_PREF_PASSCODE_ENCRYPTED", null)
            } else {
                old.encryptedPasscode
            },
            isFingerprintEnabled = old.isFingerprintEnabled,
        )
    }

    private fun migratePay(s: SharedPreferencesView, old: PayPreferences): PayPreferences {
        // This default is true, so with no stored value the guided tour is still shown.
        return PayPreferences(
            shouldShowGuidedTour = s.getBoolean("BACKUP_BALANCE_SHOULD_SHOW_GUIDED_TOUR", true),
        )
    }

    private fun migrateRewards(s: SharedPreferencesView, old: RewardsPreferences): RewardsPreferences {
        // When the key is absent, the old list is kept unchanged.
        val programs = if (s.contains("REWARD_PROGRAMS")) {
            val strings = s.getStringSet("REWARD_PROGRAMS", emptySet()) ?: emptySet()
            if (strings.isEmpty()) emptyList()
            else strings.mapNotNull {
                try {
                    DetailsKind.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }.filterNot { it == DetailsKind.UNKNOWN }.toList()
        } else {
            old.rewardsPrograms
        }
        return RewardsPreferences(rewardsPrograms = programs)
    }

    private fun migrateSupport(s: SharedPreferencesView, old: SupportPreferences): SupportPreferences {
        // Fresh model whose only value is the authentication flag, which defaults to false when
        // the key is missing.
        return SupportPreferences(
            s.getBoolean("IS_USER_ZENDESK_AUTHENTICATED", false)
        )
    }
}

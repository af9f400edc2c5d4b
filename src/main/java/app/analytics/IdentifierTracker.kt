package app.analytics

import android.content.Context
import braze.BrazeUserUpdater
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

class IdentifierTracker(
  private val context: Context,
  private val brazeTracker: BrazeUserUpdater,
) {
  /**
   * Writes the same "location_id" key to both the crash reporter (on its common worker) and
   * Firebase Analytics, so both carry the same value.
   */
  fun trackLocationId(locationId: String) {
    setCustomKey("location_id", locationId)
    FirebaseAnalytics.getInstance(context).setUserProperty("location_id", locationId)
  }

  /** Sets [userId] as the Firebase Analytics user id. */
  fun identify(userId: String) {
    FirebaseAnalytics.getInstance(context).setUserId(userId)
  }

  /** Attaches [key] = [value] to the crash reports. */
  fun setCustomKey(key: String, value: String) {
    FirebaseCrashlytics.getInstance().setCustomKey(key, value)
  }

  /**
   * Sends the user's name, phone and email to Braze (only the values that changed, unless
   * [emailSubscribed] forces them all, as sign-up does).
   */
  suspend fun syncUserIdentifiers(
    firstName: String? = null,
    lastName: String? = null,
    phoneNumber: String? = null,
    email: String? = null,
    emailSubscribed: Boolean = false
  ) {
    brazeTracker.updateUser(firstName, lastName, phoneNumber, email, emailSubscribed)
    // Only a non-null email is also sent to Firebase Analytics.
    email?.let {
      FirebaseAnalytics.getInstance(context).setUserProperty("email", it)
    }
  }
}

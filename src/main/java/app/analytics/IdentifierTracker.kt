package app.analytics

import android.content.Context
import braze.BrazeUserUpdater
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class IdentifierTracker(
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

  /** Attaches [key] = [value] to the crash reports. */
  fun setCustomKey(key: String, value: String) {
    FirebaseCrashlytics.getInstance().setCustomKey(key, value)
  }

  suspend fun syncUserIdentifiers(
    externalId: String? = null,
    firstName: String? = null,
    lastName: String,
    email: String? = null,
    emailSubscribed: Boolean = false
  ) {
    // Braze always gets every field, nulls included.
    brazeTracker.updateUser(externalId, firstName, lastName, email, emailSubscribed)
    // Only a non-null email is also sent to Firebase Analytics.
    email?.let {
      FirebaseAnalytics.getInstance(context).setUserProperty("email", it)
    }
  }
}

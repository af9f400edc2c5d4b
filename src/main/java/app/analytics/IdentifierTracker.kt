package app.analytics

import android.content.Context
import braze.BrazeUserUpdater
import com.google.android.gms.internal.measurement.Z_2
import com.google.firebase.analytics.FirebaseAnalytics
import crash.CrashReporter
import tasks.IndexedTask

internal class IdentifierTracker(
  private val context: Context,
  private val brazeTracker: BrazeUserUpdater,
) {
  /**
   * Writes the same "location_id" key to both the crash reporter (on its common worker) and
   * Firebase Analytics, so both carry the same value.
   */
  fun trackLocationId(locationId: String) {
    val crashCore = CrashReporter.getInstance().core
    crashCore.workers.common.submit(IndexedTask(crashCore, "location_id", locationId, 13))
    val analytics = FirebaseAnalytics.getInstance(context).a
    analytics.c(Z_2(analytics, null, "location_id", locationId, false))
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
      val analytics = FirebaseAnalytics.getInstance(context).a
      analytics.c(Z_2(analytics, null, "email", it, false))
    }
  }
}

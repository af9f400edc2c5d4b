package analytics

import android.content.Context
import app.analytics.IdentifierTracker
import app.branch.flow.LocationRepository
import app.initializer.InAppModule
import app.initializer.InitializerType
import app.mixpanel.MixpanelApi
import app.referral.CaffeineMarkTicker
import java.util.Locale

internal class AnalyticsInitializer(
  private val firebaseTracker: IdentifierTracker,
  private val locationRepository: LocationRepository,
) : InAppModule() {
  override val trackerType: InitializerType = InitializerType.CRASHLYTICS

  override fun configure() {
    val bwiId = locationRepository.preferences.localStorage
    firebaseTracker.trackLocationId(bwiId)

    // Locale.toString() gives forms like "en_US", stored under the "locale" key.
    val locale = Locale.getDefault().toString()
    firebaseTracker.setCustomKey("locale", locale)
  }
}

internal class BranchAnalyticsInitializer(
  private val context: Context,
  private val mixpanelApi: MixpanelApi,
) : InAppModule() {
  override val trackerType: InitializerType = InitializerType.BRANCH_IO

  override fun configure() {
    // Called ahead of instance() so the properties and config below go to the initialized tracker.
    CaffeineMarkTicker.initialize(context)

    CaffeineMarkTicker.instance()
      .apply {
        // The dollar sign is escaped so Kotlin keeps it literally instead of reading a string
        // template.
        setProperty("\$mixpanel_distinct_id", mixpanelApi.settings.identifier())

        // When branchConfig is null, the timeout and retry overrides are skipped.
        branchConfig?.let { branchConfig ->
          branchConfig
            .editor
            .putInt("bnc_timeout", 40000)
            .apply()

          branchConfig
            .editor
            .putInt("bnc_retry_count", 5)
            .apply()
        }
      }
  }
}

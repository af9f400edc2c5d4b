package analytics

import android.content.Context
import app.analytics.IdentifierTracker
import app.suspend.LocationRepository
import app.initializer.InAppModule
import app.initializer.InitializerType
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.branch.referral.Branch
import java.util.Locale

internal class AnalyticsInitializer(
  private val firebaseTracker: IdentifierTracker,
  private val locationRepository: LocationRepository,
) : InAppModule() {
  override val type: InitializerType = InitializerType.CRASHLYTICS

  override fun initialize() {
    // The selected employer location; none selected yet is tracked as an empty id.
    val bwiId = locationRepository.getPreferences().locationId.orEmpty()
    firebaseTracker.trackLocationId(bwiId)

    // Locale.toString() gives forms like "en_US", stored under the "locale" key.
    val locale = Locale.getDefault().toString()
    firebaseTracker.setCustomKey("locale", locale)
  }
}

internal class BranchAnalyticsInitializer(
  private val context: Context,
  private val mixpanelApi: MixpanelAPI,
) : InAppModule() {
  override val type: InitializerType = InitializerType.BRANCH_IO

  override fun initialize() {
    // Called ahead of getInstance() so the metadata and settings below go to the initialized
    // Branch instance.
    Branch.getAutoInstance(context)

    Branch.getInstance()
      .apply {
        // The dollar sign is escaped so Kotlin keeps it literally instead of reading a string
        // template.
        setRequestMetadata("\$mixpanel_distinct_id", mixpanelApi.distinctId)

        setNetworkTimeout(40000)
        setRetryCount(5)
      }
  }
}

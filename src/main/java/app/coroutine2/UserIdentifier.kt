/*
 * Passes one user id to the crash reporter, Mixpanel, the referral client and the injected
 * IdentifierTracker. The class is itself a suspend (String) -> Unit, so callers can invoke it like
 * a function.
 */
package app.coroutine2

import app.analytics.IdentifierTracker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.branch.referral.Branch as ReferralClient
import app.tracking.MixpanelApi

internal class UserIdentifier(
    private val mixpanelAPI: MixpanelApi,
    private val firebaseTracker: IdentifierTracker
) : suspend (String) -> Unit {
    suspend fun identifyUser(userId: String) {
        FirebaseCrashlytics.getInstance().setUserId(userId)
        mixpanelAPI.identify(userId)
        mixpanelAPI.identifyPeople(userId)
        // The distinct id is read only after both Mixpanel identify calls, so the referral
        // metadata carries the identity they set.
        ReferralClient.getInstance().setRequestMetadata(
            "\$mixpanel_distinct_id", mixpanelAPI.identity.distinctId()
        )
        firebaseTracker.identify(userId)
        FirebaseCrashlytics.getInstance().setUserId(userId)
    }

    override suspend fun invoke(userId: String) {
        identifyUser(userId)
    }
}

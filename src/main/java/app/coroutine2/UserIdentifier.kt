package app.coroutine2

import app.analytics.IdentifierTracker
import app.di.AppLocator
import app.referral.ReferralClient
import app.tasks.IndexedTask
import app.tracking.MixpanelApi

/**
 * Implements suspend (String) -> Unit so it can be passed wherever a suspend function of a user id
 * is expected; invoke only delegates.
 */
class UserIdentifier(
    private val mixpanelAPI: MixpanelApi,
    private val firebaseTracker: IdentifierTracker
) : suspend (String) -> Unit {
    suspend fun identifyUser(userId: String) {
        AppLocator.get().core.let { core -> core.workers.common.submit(IndexedTask(29, core, userId)) }
        mixpanelAPI.identify(userId)
        mixpanelAPI.identifyPeople(userId)
        ReferralClient.getInstance().setRequestMetadata(
            "\$mixpanel_distinct_id", mixpanelAPI.identity.distinctId()
        )
        firebaseTracker.identify(userId)
        AppLocator.get().core.let { core -> core.workers.common.submit(IndexedTask(29, core, userId)) }
    }

    override suspend fun invoke(userId: String) {
        identifyUser(userId)
    }
}

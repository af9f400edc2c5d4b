package account.updateemail.viewmodel

import com.alleria.account.updateemail.impl.coordinator.UpdateEmailCoordinatorActivity
import com.alleria.eventhandler.api.models.Authenticate
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * UpdateEmailCoordinatorActivity's collector of the app's sticky events (its resultHandler): the
 * verify links of the update (DeepLinkHandler: "screens/email/update/verify-email" tags EMAIL_TAG,
 * ".../verify-phone" VERIFY_ACCOUNT_TAG) are cleared and their token handed to the view model as
 * the entered code (the email code, or the SMS code). Other events stay for other listeners.
 */
class EventCollector(
    val activity: UpdateEmailCoordinatorActivity,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.resultHandler.events.collect { event ->
            if (event !is Authenticate) return@collect
            when (event.tag) {
                "EMAIL_TAG" -> {
                    activity.resultHandler.emitNone()
                    activity.viewModel.runInScope(AgreementCompanion(event.token))
                }
                "VERIFY_ACCOUNT_TAG" -> {
                    activity.resultHandler.emitNone()
                    activity.viewModel.runInScope(DetailType(event.token))
                }
            }
        }
    }
}

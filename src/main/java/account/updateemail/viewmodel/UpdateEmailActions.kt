package account.updateemail.viewmodel

import app.emailentry.EntryItemSpec
import app.logging.Logger2
import com.alleria.account.updateemail.impl.coordinator.UpdateAddressCoordinatorStateHolder
import com.alleria.navigation.api.base.BaseViewModel
import kotlin.coroutines.cancellation.CancellationException

/** The steps of the email update that UpdateEmailViewModel.runInScope runs. */
interface DetailsAction

/** A step that (re)sends a code: UpdateEmailEvent (to the new email), VerifyAccountEvent (by SMS). */
interface EmailFlowEvent : DetailsAction

/** The code the user entered from the email sent to the new address ([email] holds that code). */
data class AgreementCompanion(val email: String) : DetailsAction

/** The code the user entered from the SMS sent to their phone ([phone] holds that code). */
data class DetailType(val phone: String) : DetailsAction

/** The start of the flow: the first SMS code is sent. */
data object DialogEffect : DetailsAction

/**
 * Runs [block] with this view model's logger; an exception it throws (other than a cancellation)
 * is logged and goes no further.
 */
internal inline fun BaseViewModel.logDefault(block: Logger2.() -> Unit) {
    try {
        logger.block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        logDefault(e)
    }
}

/** Logs [throwable] with this view model's logger. */
internal fun BaseViewModel.logDefault(throwable: Throwable) = app.logging.logDefault(logger, throwable)

/** The flow's state: the email being set. */
internal suspend fun BaseViewModel.awaitSecurityCheck(): UpdateAddressCoordinatorStateHolder =
    getStateHolder() as UpdateAddressCoordinatorStateHolder

/** The email entry screen's result (ResultHandler kind 0). */
data class AddCardAction(val output: EntryItemSpec?)

/** The security check's result (ResultHandler kind 1): cancelled, or a code asked for again. */
data class OutputEffect(val output: com.alleria.securitycheck.api.SecurityCheckOutput)

/** The one-screen message's result (ResultHandler kind 2): one of its buttons was tapped. */
data class CoreButtonUpdater(val output: com.alleria.generic.api.GenericSimpleOutput)

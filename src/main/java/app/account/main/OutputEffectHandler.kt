package app.account.main

import analytics.AnalyticsProcessor
import app.ui3.ConversationEffect
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Posts an effect of a screen's view model. Kind 20: the conversation list's analytics event
 * ([effect]) goes to the view model's analytics processor ([owner] is read through [processorOf]).
 */
class OutputEffectHandler(
    private val owner: Any?,
    private val effect: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            20 -> processorOf(owner).process(effect as ConversationEffect)
            else -> throw IllegalArgumentException("OutputEffectHandler kind $kind")
        }
    }

    private fun processorOf(owner: Any?): AnalyticsProcessor =
        (owner as conversationlist.ConversationListViewModel).analyticsProcessor
}

package app.conversation2

import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import metadata.FormFieldValues

/** What the user has typed in one conversation and not sent yet: the composer text and form values. */
data class ConversationFields(
    val conversationId: String,
    val text: String? = null,
    val forms: MutableMap<String, FormFieldValues> = mutableMapOf(),
)

/**
 * The unsent input of each conversation, kept for the app's lifetime; a conversation with nothing
 * stored reads as empty.
 */
class ConversationFieldStore @Inject constructor() {
    private val mutex = Mutex()
    private val fields = mutableMapOf<String, ConversationFields>()

    suspend operator fun get(conversationId: String): ConversationFields =
        mutex.withLock { fields[conversationId] ?: ConversationFields(conversationId) }

    suspend fun save(conversationFields: ConversationFields) {
        mutex.withLock { fields[conversationFields.conversationId] = conversationFields }
    }
}

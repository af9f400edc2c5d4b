/*
 * Resolves which conversation to open for the current user and keeps per-conversation form input
 * in a field store. processFieldChange drives the flow: it obtains a user, finds the newest idle
 * conversation, then opens an explicit id, the idle one or the user's default one, or creates a
 * new one. Each API result is unwrapped as PersistedUserResult or Failure, and a failure's cause
 * is rethrown. Persist, load and create calls emit on fieldUpdates through awaitInitialSync, and
 * formState.formId decides whether a conversation is loaded or plainly fetched.
 */
package app.conversation2

import answer.Answer
import answer.LoadedAnswer
import app.conversation2.ConversationFieldStore as ConverterHolder
import app.event2.ChatApi
import app.event2.ExistingUserException
import app.event2.Failure
import app.event2.MissingUserException
import app.event2.PersistedUserResult
import events.MessagingEventDispatcher
import zendesk.ui.android.conversation.form.DisplayedForm
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import mapper.AgreementCompanion
import metadata.FormFieldValues
import model.Conversation
import model.ConversationStatus
import model.ConversationsPage
import model.User
import model.UserFlag
import zendesk.ui.android.conversation.form.DisplayedField

class FormFieldRepository(
    val api: ChatApi,
    val fieldStore: ConverterHolder,
    val settingsStore: CoroutineDispatcher,
    val messagingEventDispatcher: MessagingEventDispatcher
) {
    val formState = FormState()
    /**
     * When true and the API returns no user, getFieldForUser throws instead of persisting a new
     * user.
     */
    var userAccessRevoked = false
    /**
     * Has no replay, so an emit with no collectors is dropped and later collectors see only later
     * signals.
     */
    val updatesFlow = MutableSharedFlow<Unit>()
    val fieldUpdates = updatesFlow.asSharedFlow()

    suspend fun fetchFieldState(id: String): String? = fieldStore[id].text

    suspend fun getFieldForUser(): User {
        // An existing user returns early, so persisting only happens when the API has none.
        api.getUser()?.let { return it }
        if (userAccessRevoked) {
            throw IllegalStateException("User access has been revoked.")
        }
        val fetchResult = api.persistConversationsForUpdates(formState.formId)
        val user = when (fetchResult) {
            is PersistedUserResult<*> -> {
                awaitInitialSync()
                val updateResult = fetchResult.value
                val newUser = updateResult as User
                val focusedId = findFocusedFieldId(newUser)
                // The user's default conversation id is dispatched only when the flag is a
                // UserFlag and such a conversation exists.
                if (newUser.flag() is UserFlag && focusedId != null) {
                    messagingEventDispatcher.dispatch(focusedId)
                }
                newUser
            }
            is Failure -> {
                val error = fetchResult.cause
                // ExistingUserException means a user already exists, so it is read again; any
                // other cause is rethrown, and a still-missing user raises MissingUserException.
                if (error !is ExistingUserException) throw error
                api.getUser() ?: throw MissingUserException
            }
        }
        return user
    }

    suspend fun getOptionalField() = api.getUser()?.let { AgreementCompanion.fromUser(it) }

    suspend fun getIdleFieldValue(): String? {
        val result = api.getConversations(0, true)
        // A failed listing yields null rather than an exception, which sends processFieldChange
        // down its non-idle branch.
        if (result is Failure) return null
        if (result !is PersistedUserResult<*>) {
            throw NoWhenBranchMatchedException()
        }
        val fetchResult = result as PersistedUserResult<*>
        val conversations = fetchResult.value as ConversationsPage
        val idleFlows = conversations.conversations.filter {
            it.status == ConversationStatus.IDLE
        }
        // For IDLE conversations updated at 5 and 9, the one updated at 9 is returned; with none
        // the result is null.
        return idleFlows.sortedWith(compareByDescending<Conversation> { it.lastUpdatedAt }).firstOrNull()?.id
    }

    suspend fun fetchFieldById(id: String): Conversation {
        val fetchResult = api.getConversation(id)
        if (fetchResult is PersistedUserResult<*>) {
            val subthreadResult = fetchResult.value
            return subthreadResult as Conversation
        }
        if (fetchResult is Failure) {
            throw fetchResult.cause
        }
        throw NoWhenBranchMatchedException()
    }

    suspend fun fetchDisplayedField(id: String): Conversation? {
        // The load is scoped by formState.selectedIndex.
        val result = api.loadConversation(formState.selectedIndex, id)
        if (result is Failure) {
            throw result.cause
        }
        if (result !is PersistedUserResult<*>) {
            throw NoWhenBranchMatchedException()
        }
        val fetchResult = result as PersistedUserResult<*>
        awaitInitialSync()
        return fetchResult.value as Conversation
    }

    suspend fun saveFieldText(id: String, text: String?) {
        // Only the text is replaced; passing null clears it while the stored forms stay.
        fieldStore.save(fieldStore[id].copy(text = text))
    }

    suspend fun processFieldChange(
        fieldId: String?,
        hasIdleFieldChange: Boolean,
        isAdvancedNativeFieldEnabled: Boolean,
        loadedAnswer: Answer?,
        isAdvancedAnimatedChatEnabled: Boolean
    ): Any? {
        // Both lookups run before fieldId is checked, so the user and idle listing calls happen
        // even when an explicit id is given.
        val user = getFieldForUser()
        val idleFieldValue = getIdleFieldValue()
        val isIdleFieldIgnored = isAdvancedNativeFieldEnabled && !hasIdleFieldChange
        if (fieldId != null) {
            return fetchFieldById(fieldId)
        }
        // Since isIdleFieldIgnored is enabled and not hasIdleFieldChange, this holds when enabled
        // with an idle change or when no idle conversation exists; enabled=true, change=false,
        // idle "c1" goes to the else branch and opens c1.
        if (isAdvancedNativeFieldEnabled && !isIdleFieldIgnored || idleFieldValue == null) {
            if (hasIdleFieldChange) {
                // A non-null formId with an idle change always creates a new conversation.
                val isCommitUpdateRequired = formState.formId != null
                if (isCommitUpdateRequired) {
                    return dispatchPendingEvent()
                }
            }
            if (!isAdvancedAnimatedChatEnabled) {
                // With animated chat disabled, a LoadedAnswer plus an idle change also forces
                // creation.
                val answer = loadedAnswer as? LoadedAnswer
                if (hasIdleFieldChange && answer != null) {
                    return dispatchPendingEvent()
                }
            }
            val state = formState
            // Falls back to the default conversation, loaded when formId is set and fetched
            // otherwise; with no default, a new one is created.
            val focusedFieldId = findFocusedFieldId(user)
            if (focusedFieldId != null) {
                if (state.formId != null) {
                    return fetchDisplayedField(focusedFieldId)
                }
                return fetchFieldById(focusedFieldId)
            }
            return dispatchPendingEvent()
        } else {
            // idleFieldValue is non-null here because the null case took the first branch.
            if (formState.formId != null) {
                return fetchDisplayedField(idleFieldValue)
            } else {
                return fetchFieldById(idleFieldValue)
            }
        }
    }

    suspend fun addFieldOption(fieldValue: DisplayedField, fieldId: String, fieldKey: String) {
        // The existing values map is changed in place and then saved; for key "f", index 2 and
        // value "x", the form under "f" ends with values[2] = "x".
        val metadata = fieldStore[fieldId]
        val fields = metadata.forms
        val currentField = fields[fieldKey]
        val updatedField = if (currentField != null) {
            currentField.values[fieldValue.index] = fieldValue.value
            currentField
        } else {
            val newField = FormFieldValues(fieldKey)
            newField.values[fieldValue.index] = fieldValue.value
            newField
        }
        fields[fieldKey] = updatedField
        fieldStore.save(metadata.copy(forms = fields))
    }

    suspend fun fetchDisplayedFields(fieldId: String): Map<String, DisplayedForm> {
        val map = mutableMapOf<String, DisplayedForm>()
        val metadata = fieldStore[fieldId]
        // Each stored form becomes a DisplayedForm keyed by its formId; a store with no forms
        // yields an empty map.
        for (field in metadata.forms.values) {
            val fields = mutableMapOf<Int, DisplayedField>()
            for (entry in field.values) {
                val key = entry.key
                val value = entry.value
                fields[key] = DisplayedField(key, value)
            }
            map[field.formId] = DisplayedForm(field.formId, fields)
        }
        return map
    }

    suspend fun dispatchPendingEvent(): Conversation {
        // formState.formId is passed as is and may be null.
        val fetchResult = api.createConversation(formState.formId)
        val updateResult = fetchResult
        if (updateResult is Failure) {
            throw updateResult.cause
        }
        if (updateResult !is PersistedUserResult<*>) {
            throw NoWhenBranchMatchedException()
        }
        // The update signal is emitted before the new conversation id is dispatched.
        awaitInitialSync()
        val conv = updateResult.value as Conversation
        messagingEventDispatcher.dispatch(conv.id)
        return conv
    }

    // Signals an update to collectors of fieldUpdates on the injected dispatcher.
    suspend fun awaitInitialSync() {
        withContext(settingsStore) {
            updatesFlow.emit(Unit)
        }
    }

    companion object {
        // Id of the user's first conversation marked as default, if any.
        @JvmStatic
        fun findFocusedFieldId(user: User): String? =
            user.conversations.firstOrNull { it.isDefault }?.id
    }
}

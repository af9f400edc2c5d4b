package app.conversation

/**
 * Values kept for one chat conversation, stored in the app cache under [conversationId]
 * (app.coroutine.ActionSuspendLambda kinds 11 and 12). [valuesByAttribute] maps an attribute to its
 * value; app.coroutine.PreferencesUpdater kind 22 drops one attribute. The third value is given as ""
 * by the only constructor call and read by no caller.
 */
data class ConversationMetadata(
    val valuesByAttribute: MutableMap<String, Any?>,
    val conversationId: String,
    val name: String,
)

package app.conversation.action

import app.model.SettingKey

/**
 * Also a ConversationResult despite the Get prefix; carries one SettingKey.
 */
data class GetVisitType(val visitType: SettingKey) : ConversationResult() {

}

/*
 * ConversationResult holding one SettingKey; the empty class body adds no members.
 */
package app.conversation.action

import model.SettingKey

data class GetVisitType(val visitType: SettingKey) : ConversationResult() {

}

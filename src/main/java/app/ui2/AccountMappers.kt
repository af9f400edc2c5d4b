/*
 * Converts remote conversation DTOs into the Conversation model and parses dotted version strings.
 * A ConversationResponseDto is unwrapped into its nested ConversationDto, whose mapper turns type
 * and status strings into enums, second-based timestamps into Dates, and participant and message
 * DTOs into model objects; mapMembers then reprocesses the messages of an existing Conversation.
 */
package app.ui2

import app.account.main.Conversation
import app.account.main.ConversationStatus
import app.account.main.ConversationType
import app.account.remote.ConversationDto
import app.account.remote.ConversationResponseDto
import app.account.remote.MessageDto
import app.core.Version
import java.util.Date
import java.util.regex.Pattern

fun mapMembers(r: Conversation): Conversation {
    return r.copy(
        messages = r.messages.map { toConversationModel(it, r) }
    )
}

fun parseVersion(s: String?): Version? {
    if (s.isNullOrBlank()) return null
    // All three numeric parts are required, so "1.2" does not match and gives null, while
    // "1.2.3-beta" gives major 1, minor 2, patch 3 and label "beta".
    val p = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?")
    val m = p.matcher(s)
    return if (m.matches()) {
        // A numeric part too large for Int makes toInt throw instead of returning null.
        val major = m.group(1)?.toInt() ?: return null
        val minor = m.group(2)?.toInt() ?: return null
        val patch = m.group(3)?.toInt() ?: return null
        // A version without a suffix is passed with an empty label.
        Version(m.group(4) ?: "", major, minor, patch)
    } else {
        null
    }
}

fun ConversationDto.toConversation(
    currentUserId: String,
    messages: List<MessageDto>? = this.messages,
    hasPrevious: Boolean = false,
    metadata: Map<String, Any>? = null,
): Conversation {
    // Only the exact strings "personal" and, below, "active" select those enum values; any other
    // value or null falls to GROUP or IDLE.
    val conversationType = if (type == "personal") ConversationType.PERSONAL else ConversationType.GROUP
    // Timestamps arrive in seconds
    val lastRead = lastReadAt?.let { Date(it.toLong() * 1000L) }
    // The current user is the first participant whose userId matches, and stays null when no
    // participant matches or participants is null.
    val myself = participants?.firstOrNull { it.userId == currentUserId }?.let { toParticipant(it) }
    val participantList = (participants ?: emptyList()).map { toParticipant(it) }
    val messageList = messages?.map { toMessage(it) } ?: emptyList()
    val conversationStatus = if (status == "active") ConversationStatus.ACTIVE else ConversationStatus.IDLE
    // Uses the same seconds-to-milliseconds scaling as lastRead, e.g. 90 becomes 90000;
    // lastUpdatedAt is passed through unscaled.
    val created = createdAt?.let { Date(it.toLong() * 1000L) }
    return Conversation(
        id,
        displayName,
        description,
        iconUrl,
        conversationType,
        isDefault,
        members ?: emptyList(),
        lastRead,
        lastUpdatedAt,
        myself,
        participantList,
        messageList,
        hasPrevious,
        conversationStatus,
        metadata,
        source,
        created
    )
}

/**
 * Uses the response's own messages rather than the nested DTO's, treats a null hasPrevious as
 * false and forwards the nested conversation's metadata.
 */
fun ConversationResponseDto.toConversation(currentUserId: String): Conversation {
    val users = this.users
    val user = this.user
    users + (user.id to user)
    return conversation.toConversation(currentUserId, messages, hasPrevious ?: false, conversation.metadata)
}

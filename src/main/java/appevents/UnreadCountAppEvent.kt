package appevents

/** The number of unread support chat messages changed; the account tab shows it as a badge. */
data class UnreadCountAppEvent(val unreadMessageCount: Int) : EwaAppEvent

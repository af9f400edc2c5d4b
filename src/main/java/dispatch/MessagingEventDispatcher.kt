package dispatch

/** The messaging screens' event dispatcher under the name MessagingViewModel imports. */
typealias MessagingEventDispatcher = events.MessagingEventDispatcher

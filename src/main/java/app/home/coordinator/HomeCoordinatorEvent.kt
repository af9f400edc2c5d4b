package app.home.coordinator

/** Work the home coordinator runs on its own scope (HomeCoordinator.emitEffect). */
interface HomeCoordinatorEvent {

    /** The user closed the "no locations" dialog. */
    data object NoLocationsDismissedEvent : HomeCoordinatorEvent
}

/** The dismissal of the "no locations" dialog, under the name the home fragment imports. */
typealias NoLocationsDismissedEvent = HomeCoordinatorEvent.NoLocationsDismissedEvent

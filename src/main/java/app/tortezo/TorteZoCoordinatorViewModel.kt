package app.tortezo

/** The DI graph names the card reissue coordinator's view model by this name. */
typealias TorteZoCoordinatorViewModel = TorteZoCoordinator

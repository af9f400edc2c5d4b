package milero

/** An action the add-workplace (MileRo) view model handles; each one carries what its step needs. */
internal interface ErrorAction

package app.coordinators

/** The statements coordinator closes (StatementsCoordinatorActivity finishes). */
object FinishActivity : StatementsNavigationEvent

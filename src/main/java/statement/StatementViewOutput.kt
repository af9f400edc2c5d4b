package statement

import app.coordinator.ViewStateParcelable

/** Results the statement web view screen reports to its caller. */
interface StatementViewOutput : ViewStateParcelable

package zalrotec

import app.coordinator.ViewStateParcelable

/** What the ATM locator screen hands back to its coordinator (its Finish: `ZalroTecOutput$Finish`). */
interface ZalroTecOutput : ViewStateParcelable

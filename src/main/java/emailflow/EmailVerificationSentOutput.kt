package emailflow

import app.coordinator.ViewStateParcelable

/** The result of the "check your email" sheet of the passcode reset; Finish is its one case. */
interface EmailVerificationSentOutput : ViewStateParcelable

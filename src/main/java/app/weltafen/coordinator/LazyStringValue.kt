package app.weltafen.coordinator

/** Requests the WeltaFen sign-up coordinator takes (SendSignUpPhoneCode: send or resend the phone code). */
interface LazyStringValue

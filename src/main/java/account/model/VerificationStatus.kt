package account.model

/** Outcome of an identity verification ("completed" / "declined" from the API). */
enum class VerificationStatus {
    COMPLETED,
    DECLINED,
}

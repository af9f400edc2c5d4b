package app.terms

/**
 * Why terms are shown to the user: the failure code of the check that asked for them (KYC, Payable
 * or PAB), or GENERIC for terms shown without one. It picks the texts of the terms screen.
 */
enum class TermsFailure {
    KYC_10565,
    PAYABL_15017,
    KYC_10479,
    KYC_10415,
    GENERIC,
    PAB_1071,
}

package app.wallet.onboarding2

/**
 * The output of one of the wallet onboarding screens (or of a flow it started), handed to the
 * onboarding view model to decide the next step.
 */
interface HandledOutput

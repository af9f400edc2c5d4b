package app.config2

/** The app's remote feature flags. */
interface FeatureFlagHandler {
    /** Whether the EBT cash (ValsaVex) features are offered. */
    val isValsaVexAllowed: Boolean
}

package app.branch.ui

/**
 * Loads the direct deposit form for the share of pay in the state holder (and the organization
 * settings with it); sent after the status check, a signature update and a new share of pay.
 */
class LoadFormAction : ShareCommand

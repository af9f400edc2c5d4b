package app.branch.ui

/**
 * An action the direct deposit share screen runs: initialise the screen, refresh the form with the
 * updated percent or amount, or submit the file.
 */
interface ShareCommand

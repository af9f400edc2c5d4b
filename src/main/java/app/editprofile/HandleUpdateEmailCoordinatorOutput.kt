/*
 * Wraps an optional ActionMarker from the email-update flow as coordinator output.
 */
package app.editprofile

import app.actions2.ActionMarker

data class HandleUpdateEmailCoordinatorOutput(val output: ActionMarker?): CoordinatorOutput

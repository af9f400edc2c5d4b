/*
 * Effect that carries the dialog content for an error to show.
 */
package onboarding.sso.deeplink

import com.alleria.androidextensions.api.util.DialogContent

public data class ShowErrorDialog(val dialogContent: DialogContent) : DialogEffect

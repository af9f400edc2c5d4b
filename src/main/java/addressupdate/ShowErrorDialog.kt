/*
 * Event the view model emits to show a failure dialog.
 */
package addressupdate

import com.alleria.androidextensions.api.util.DialogContent

data class ShowErrorDialog(
    val dialogContent: DialogContent
) : ContentMarker

/*
 * Action event carrying a URL string; no check is made on its form.
 */
package app.offers

data class HandleWebUrlClick(
    val url: String,
) : ActionEvent

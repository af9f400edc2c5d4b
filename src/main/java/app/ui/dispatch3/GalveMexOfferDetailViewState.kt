/*
 * Groups an image resource, a header resource and a url, of which SwitchAction kind 0 reads only
 * url.
 */
package app.ui.dispatch3

data class GalveMexOfferDetailViewState(
  val imageRes: Int,
  val headerText: Int,
  val url: String
)

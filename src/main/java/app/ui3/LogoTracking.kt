package app.ui3

import android.net.Uri
import app.parcel6.DetailsKind
import app.parcel6.ItemModel
import app.parcel6.SearchMode
import app.parcel6.TrackingEvent

/**
 * The logo address to load for [offer]: Kard logos carry the view tracking parameters, every other
 * program's logo is used unchanged.
 */
fun trackedUrl(offer: ItemModel): String? {
    val logoUrl = offer.logoUrl ?: return null
    return if (offer.programType == DetailsKind.KARD) {
        appendTracking(logoUrl, TrackingEvent.VIEW, SearchMode.BROWSE)
    } else {
        logoUrl
    }
}

/** [url] with the tracking [event] and [searchMode] added as query parameters. */
fun appendTracking(url: String, event: TrackingEvent, searchMode: SearchMode): String =
    Uri.parse(url).buildUpon()
        .appendQueryParameter("event", event.value)
        .appendQueryParameter("search_mode", searchMode.value)
        .build()
        .toString()

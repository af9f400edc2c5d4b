package app.ui3

import app.messaging.TextSource
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.rewards.InStoreOffer

/** The label of an in-store offer's map pin: its pin text, else its discount text. */
fun InStoreOffer.mapPosition(): TextSource =
    StringOrResValue.StringValue(mapPinDisplayString ?: discountText.orEmpty())

package app.location

import com.alleria.models.api.rewards.InStoreOffer

/** A tap on the info window of an offer's map marker; EventForwarder kind 2 builds it. */
data class HandleOfferInfoClick(val offer: InStoreOffer) : LocationAction

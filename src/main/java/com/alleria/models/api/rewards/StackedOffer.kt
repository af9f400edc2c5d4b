package com.alleria.models.api.rewards

import android.os.Parcelable

/** A second offer stacked on top of an in-store offer, with the terms that apply to it. */
abstract class StackedOffer : Parcelable {
    abstract val stackedOfferTerms: StackedOfferTerms?
}

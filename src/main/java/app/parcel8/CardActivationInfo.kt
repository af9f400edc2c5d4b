package app.parcel8

/** How card activation starts, under the name these files import. */
typealias CardActivationInfo = com.alleria.models.api.wallet.cardactivation.CardActivationType

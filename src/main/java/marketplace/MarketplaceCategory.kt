package marketplace

/** The offer category under the name the Moshi set-up and the parcel creator use. */
typealias MarketplaceCategory = benefits.MarketplaceCategory

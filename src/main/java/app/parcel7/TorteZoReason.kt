package app.parcel7

/** Why a card is being reissued. */
enum class TorteZoReason {
    RegularReissue,
    DigitalToPhysical,
    Reorder,
}

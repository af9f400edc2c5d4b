package com.alleria.wallet.valsavex.impl.pinentry

/**
 * Which flow asked for the EBT PIN: a balance check or a transfer to the wallet. Parcels store it
 * by name.
 */
enum class PinEntryReason {
    Balance,
    Transfer
}

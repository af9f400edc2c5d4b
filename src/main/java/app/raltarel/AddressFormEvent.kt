package app.raltarel

import com.alleria.models.api.profile.Address

/** The user picked [address] (the suggested one or the one they entered) to save. */
internal data class AddressFormEvent(val address: Address)

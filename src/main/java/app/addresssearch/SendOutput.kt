/*
 * A ConfirmationEffect that wraps one AddressSearchOutput and passes it on.
 */
package app.addresssearch

import com.alleria.account.updateaddress.impl.addresssearch.AddressSearchOutput

data class SendOutput(
  val output: AddressSearchOutput,
) : ConfirmationEffect

package app.addresssearch

import androidx.compose.runtime.Composable
import com.alleria.models.api.profile.Address
import com.alleria.models.api.profile.AddressSuggestion

/**
 * The address search rows under the name the list renderer uses (AddressSearchScreens.X): the file
 * AddressSearchScreens.kt compiles to AddressSearchScreensKt, which Kotlin can't name. Each member
 * hands on to that file's composable.
 */
object AddressSearchScreens {

    /** One suggested address. */
    @Composable
    @JvmStatic
    fun AddressSuggestionRow(address: Address, onClick: () -> Unit) = AddressRow(address, onClick)

    /** A suggestion that groups several entries (a building with units). */
    @Composable
    @JvmStatic
    fun AddressSuggestionCard(suggestion: AddressSuggestion, onClick: () -> Unit) =
        app.addresssearch.AddressSuggestionCard(suggestion, onClick)

    /** The row that keeps what the user typed and enters the address by hand. */
    @Composable
    @JvmStatic
    fun SearchInputField(userInput: String, onClick: () -> Any?) = ManualAddressRow(userInput) { onClick() }
}

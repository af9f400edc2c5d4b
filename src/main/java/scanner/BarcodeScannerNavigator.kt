package scanner

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alleria.scanner.api.BarcodeScannerInput
import com.alleria.scanner.impl.barcodescanner.BarcodeScannerFragment
import javax.inject.Inject

/**
 * Opens the barcode scanner screen for a coordinator and names the fragment-result key its
 * output ([com.alleria.scanner.api.BarcodeScannerOutput]) comes back under.
 */
class BarcodeScannerNavigator @Inject constructor() {

    /** The key the scanner screen sends its output under. */
    val resultKey: String = BarcodeScannerFragment.BARCODE_SCANNER_KEY

    /** A new scanner screen for [input], its input under "input_key". */
    fun createFragment(input: BarcodeScannerInput): Fragment =
        BarcodeScannerFragment().apply { arguments = bundleOf("input_key" to input) }
}

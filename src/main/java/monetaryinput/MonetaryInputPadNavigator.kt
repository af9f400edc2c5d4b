package monetaryinput

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alleria.monetaryinput.api.MonetaryInputPadInput
import com.alleria.monetaryinput.impl.MonetaryInputPadFragment
import javax.inject.Inject

/**
 * Opens the monetary input pad (amount entry). The pad answers as a fragment result under
 * [resultKey].
 */
class MonetaryInputPadNavigator @Inject constructor() {

    val resultKey: String = MonetaryInputPadFragment.MONETARY_INPUT_KEY

    /**
     * The pad screen for [monetaryInputPadInput], for the caller to push. The pad always answers
     * under [resultKey], so [key] (the key the caller listens on) must be that key.
     */
    fun createIntent(key: String, monetaryInputPadInput: MonetaryInputPadInput): Fragment =
        MonetaryInputPadFragment().apply {
            arguments = bundleOf("input_key" to monetaryInputPadInput)
        }
}

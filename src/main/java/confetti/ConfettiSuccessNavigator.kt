package confetti

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alleria.confettisuccess.api.ConfettiSuccessInput
import com.alleria.confettisuccess.impl.ConfettiSuccessFragment
import javax.inject.Inject

/**
 * Opens the confetti success screen for a coordinator and names the fragment-result key that its
 * continue (and back) output comes back under. The screen always sends on
 * [ConfettiSuccessFragment.CONFETTI_SUCCESS_KEY], so every key here is that one.
 */
class ConfettiSuccessNavigator @Inject constructor() {

    /** The fragment-result key of [com.alleria.confettisuccess.api.ConfettiSuccessOutput]. */
    val resultKey: String = ConfettiSuccessFragment.CONFETTI_SUCCESS_KEY

    /** Same key, under the name the savings coordinator listens with. */
    val requestKey: String get() = resultKey

    /** Same key, under the name the LorraNix coordinator listens with. */
    val lorraNixSuccessKey: String get() = resultKey

    /** A new success screen showing [input]. */
    fun createFragment(input: ConfettiSuccessInput): Fragment =
        ConfettiSuccessFragment().apply { arguments = bundleOf("input_key" to input) }

    /**
     * A new success screen showing [confettiSuccessInput]; its output comes back under [key], which
     * must be [resultKey], the only key the screen sends on.
     */
    @Suppress("UNUSED_PARAMETER")
    fun createIntent(key: String, confettiSuccessInput: ConfettiSuccessInput): Fragment =
        createFragment(confettiSuccessInput)

    /** A new success screen showing [input], opened from [activity]. */
    fun navigation(activity: Activity, input: ConfettiSuccessInput): Fragment = createFragment(input)
}

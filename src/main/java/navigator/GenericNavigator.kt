package navigator

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.messaging.TextSource
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.generic.api.GenericSimpleInput
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.onboarding.signup.impl.R
import javax.inject.Inject

/**
 * The shared generic screens as the account and onboarding flows reach them: the key their results
 * come back under, and the generic simple screen itself (app.generic.GenericNavigator is this class).
 */
class GenericNavigator @Inject constructor() {
    /** The fragment result key of GenericSimpleFragment. */
    val genericSimpleKey: String
        get() = GenericSimpleFragment.GENERIC_SIMPLE_KEY

    /** The same key, under the name the coordinators listen on. */
    val RESULT_ID_GENERIC_SCREEN: String
        get() = GenericSimpleFragment.GENERIC_SIMPLE_KEY

    /**
     * The generic simple screen; its outputs carry [resultKey]. Without texts it tells that the
     * employer's roster did not confirm the user's employment, with a back button.
     */
    fun genericSimpleDialog(
        resultKey: String,
        title: TextSource = StringOrResValue.ResValue(R.string.sign_up_could_not_verify_employment_title),
        subtitle: TextSource = StringOrResValue.ResValue(R.string.sign_up_could_not_verify_employment_subtitle),
    ): Fragment = GenericSimpleFragment().apply {
        arguments = bundleOf(
            "input_key" to GenericSimpleInput(key = resultKey, title = title, subtitle = subtitle, showBackButton = true)
        )
    }
}

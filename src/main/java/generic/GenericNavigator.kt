package generic

import androidx.fragment.app.Fragment
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.generic.impl.error.GenericErrorFragment
import javax.inject.Inject

/**
 * The shared generic screens (the simple message screen and the error screen) as the coordinators
 * show them: their fragment classes and the keys their results come back under.
 */
class GenericNavigator @Inject constructor() {
    val genericSimpleFragmentClass: Class<out Fragment> = GenericSimpleFragment::class.java

    val genericErrorFragmentClass: Class<out Fragment> = GenericErrorFragment::class.java

    val genericSimpleKey: String = GenericSimpleFragment.GENERIC_SIMPLE_KEY

    val genericErrorKey: String = GenericErrorFragment.GENERIC_ERROR_KEY

    /** The same class and key under the names the EWA coordinator uses. */
    val simpleFragmentClass: Class<out Fragment> get() = genericSimpleFragmentClass

    val errorFragmentClass: Class<out Fragment> get() = genericErrorFragmentClass

    val errorFragmentInputKey: String get() = genericErrorKey
}

package navigator

import com.alleria.generic.impl.GenericSimpleFragment
import javax.inject.Inject

/** The shared generic screens as the account flows reach them: the key their results come back under. */
class GenericNavigator @Inject constructor() {
    /** The fragment result key of GenericSimpleFragment. */
    val genericSimpleKey: String
        get() = GenericSimpleFragment.GENERIC_SIMPLE_KEY
}

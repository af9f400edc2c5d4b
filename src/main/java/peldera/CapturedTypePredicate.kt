package peldera

import Kn.b_2
import Xn.X_2

private object CapturedTypePredicate : (X_2?) -> Boolean {
    /**
     * Throws on a null argument; true only when Z() returns a b_2.
     */
    override fun invoke(type: X_2?): Boolean = type!!.Z() is b_2
}

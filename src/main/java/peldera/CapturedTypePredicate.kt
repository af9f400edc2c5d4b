package peldera

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor as b_2
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType as X_2

private object CapturedTypePredicate : (X_2?) -> Boolean {
    /**
     * Throws on a null argument; true only when the type's constructor is a captured one.
     */
    override fun invoke(type: X_2?): Boolean = type!!.constructor is b_2
}

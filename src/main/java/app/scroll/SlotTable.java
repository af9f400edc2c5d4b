/*
 * ComposerScope whose scale is fixed at 1 and which acts as a single coroutine-context element.
 * fold applies the function once to the initial value and this, and get, minusKey and plus pass
 * this element to ElementDelegates.
 */
package app.scroll;

import Dm.CoroutineContext;
import Dm.Element;
import Dm.Key;
import M0.ComposerScope;
import kotlin.jvm.functions.Function2;
import app.ui2.ElementDelegates;

public final class SlotTable implements ComposerScope {
    @Override
    public final float getScale() {
        return 1.0f;
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }

    @Override
    public final Element get(Key key) {
        return ElementDelegates.getElement(this, key);
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        return ElementDelegates.removeKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return ElementDelegates.addContext(this, coroutineContext);
    }
}

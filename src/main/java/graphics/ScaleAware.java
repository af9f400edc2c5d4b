/*
 * MotionDurationScale context element whose scale factor is read from a Compose mutable float
 * state that starts at 1, so writing to scale changes what later getScaleFactor calls return. As a
 * single element, it is its own whole context.
 */
package graphics;

import kotlin.coroutines.CoroutineContext.Element.DefaultImpls;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.MotionDurationScale;

import androidx.compose.runtime.MutableFloatState;

/**
 * Coroutine context element exposing a scale factor that starts at 1.
 */
public final class ScaleAware implements MotionDurationScale {
  /**
   * The value is held in snapshot state and is not copied elsewhere, so getScaleFactor reads the
   * current value on each call.
   */
  public final MutableFloatState scale = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0F);

  @Override
  public final float getScaleFactor() {
    return this.scale.getFloatValue();
  }

  @Override
  public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
    // With only this element to visit, folding is a single call of operation on the initial value
    // and this.
    return operation.invoke(initial, this);
  }

  @Override
  public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
    // get, minusKey and plus delegate to CoroutineContext.Element.DefaultImpls, with this as the sole element.
    return DefaultImpls.get(this, key);
  }

  @Override
  public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
    return DefaultImpls.minusKey(this, key);
  }

  @Override
  public final CoroutineContext plus(CoroutineContext context) {
    return DefaultImpls.plus(this, context);
  }
}

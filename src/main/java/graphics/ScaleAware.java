package graphics;

import coroutinehelpers.ContextElements;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import motion.ScaleFactorElement;

import snapshot.FloatState;

/**
 * Coroutine context element exposing a scale factor that starts at 1.
 */
public final class ScaleAware implements ScaleFactorElement {
  /**
   * Starts at 1. getScaleFactor returns whatever this state currently holds.
   */
  public final FloatState scale = new FloatState(1.0F);

  @Override
  public final float getScaleFactor() {
    return this.scale.floatValue();
  }

  @Override
  public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
    // A single element folds by applying operation once, to itself.
    return operation.invoke(initial, this);
  }

  @Override
  public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
    // get, minusKey and plus delegate to ContextElements, with this as the sole element.
    return ContextElements.get(this, key);
  }

  @Override
  public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
    return ContextElements.minusKey(this, key);
  }

  @Override
  public final CoroutineContext plus(CoroutineContext context) {
    return ContextElements.plus(this, context);
  }
}

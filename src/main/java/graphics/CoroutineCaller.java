/*
 * Continuation that, when resumed, records the result, sets the sign bit of label, calls
 * CoroutineHelpers.runSuspending with itself, and always reports COROUTINE_SUSPENDED to its own
 * caller.
 */
package graphics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineCaller extends ContinuationImpl {
  public Object result;
  public int label;

  public CoroutineCaller(Continuation completion) {
     super(completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
     this.result = result;
     this.label |= Integer.MIN_VALUE;
     CoroutineHelpers.runSuspending(null, null, this);
     return CoroutineSingletons.COROUTINE_SUSPENDED;
  }
}

package app.datastore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block over a preferences object that hands $key and $value to it; kinds 0 and 1 run the
 * same steps.
 */
public final class PutStringAction extends SuspendLambda implements Function2 {
    public Object scope;
    public final int kind;
    public final H2.e_2 $key;
    public final String $value;

    public PutStringAction(H2.e_2 $key, String str, Continuation $completion, int kind) {
        super(2, $completion);
        this.kind = kind;
        this.$key = $key;
        this.$value = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation $completion) {
        switch (this.kind) {
            case 0:
                {
                    String value = this.$value;
                    PutStringAction putStringAction = new PutStringAction(this.$key, value, $completion, 0);
                    putStringAction.scope = obj;
                    return putStringAction;
                }
            default:
                {
                    String value = this.$value;
                    PutStringAction putStringAction = new PutStringAction(this.$key, value, $completion, 1);
                    putStringAction.scope = obj;
                    return putStringAction;
                }
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        H2.b_2 preferences = (H2.b_2) obj;
        Continuation continuation = (Continuation) obj2;
        switch (kind) {
            case 0:
                {
                    PutStringAction putStringAction = (PutStringAction) create(preferences, continuation);
                    Unit unit = Unit.INSTANCE;
                    putStringAction.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    PutStringAction putStringAction = (PutStringAction) create(preferences, continuation);
                    Unit unit = Unit.INSTANCE;
                    putStringAction.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        String value = this.$value;
        H2.e_2 key = this.$key;
        switch (kind) {
            case 0:
                {
                    H2.b_2 preferences = (H2.b_2) this.scope;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Rethrows if resumed with a failed result, before preferences is touched.
                    ResultKt.throwOnFailure(result);
                    preferences.e(key, value);
                    return unit;
                }
            default:
                {
                    H2.b_2 preferences = (H2.b_2) this.scope;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    preferences.e(key, value);
                    return unit;
                }
        }
    }
}

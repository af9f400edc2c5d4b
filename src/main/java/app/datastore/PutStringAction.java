/*
 * A suspend lambda that writes one fixed string value under one fixed preference key into the
 * MutablePreferences it is invoked with. create copies the captured key and value into a new
 * instance bound to that preferences object. invoke builds such an instance and runs it at once.
 * invokeSuspend then performs the write without suspending. In the shown code both kind values
 * behave identically.
 */
package app.datastore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class PutStringAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the MutablePreferences given to create; invokeSuspend casts it, so it must be set
     * before invokeSuspend runs.
     */
    public Object scope;
    public final int kind;
    public final Preferences.Key<String> $key;
    public final String $value;

    public PutStringAction(Preferences.Key<String> $key, String str, Continuation $completion, int kind) {
        // Arity 2 matches Function2: the preferences object and the continuation.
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
                    // The scope is set on the new instance only, so this instance keeps its key
                    // and value and can serve later edits.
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
        MutablePreferences preferences = (MutablePreferences) obj;
        Continuation continuation = (Continuation) obj2;
        switch (kind) {
            case 0:
                {
                    PutStringAction putStringAction = (PutStringAction) create(preferences, continuation);
                    Unit unit = Unit.INSTANCE;
                    // invokeSuspend never suspends in this class, so its result is ignored and
                    // Unit is returned straight away.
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
        Preferences.Key<String> key = this.$key;
        switch (kind) {
            case 0:
                {
                    MutablePreferences preferences = (MutablePreferences) this.scope;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // A failed result is rethrown here, before any write is made.
                    ResultKt.throwOnFailure(result);
                    // set replaces any value already stored under key.
                    preferences.set(key, value);
                    return unit;
                }
            default:
                {
                    MutablePreferences preferences = (MutablePreferences) this.scope;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    preferences.set(key, value);
                    return unit;
                }
        }
    }
}

/*
 * A one-argument suspend lambda that returns the language tag of the locale held by a
 * `LocaleProvider`. The locale is read when the lambda runs, not when it is built. `invoke` makes
 * a fresh copy bound to the caller's continuation and runs its body right away. The body never
 * suspends, and in the code shown both `$kind` values do the same thing.
 */
package app.di;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import app.locale.LocaleProvider;

import app.ui2.ResultChecks;

public final class LocaleTagLambda extends SuspendLambda implements Function1 {
    public final int $kind;
    public final LocaleProvider locale;

    /**
     * The arity of 1 passed to `super` matches the single continuation argument that `invoke`
     * takes.
     */
    public LocaleTagLambda(LocaleProvider locale, Continuation continuation, int i) {
        super(1, continuation);
        this.$kind = i;
        this.locale = locale;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Copies `$kind` and `locale` into the new instance, so the copy behaves the same as the
        // original.
        switch ($kind) {
            case 0 -> {
                return new LocaleTagLambda(locale, continuation, 0);
            }

            default -> {
                return new LocaleTagLambda(locale, continuation, 1);
            }

        }
    }

    @Override
    public final Object invoke(Object val) {
        // The only argument is the continuation; the body is then started with `Unit` as its
        // resume value.
        Continuation continuation = (Continuation) val;
        switch ($kind) {
            case 0 -> {
                return ((LocaleTagLambda) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }

            default -> {
                return ((LocaleTagLambda) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }

        }
    }

    @Override
    public final Object invokeSuspend(Object val) {
        int i = $kind;
        LocaleProvider localeProvider = locale;
        switch (i) {
            case 0 -> {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The resume value is checked before the locale is read, so a failed resume never
                // reaches `toLanguageTag()`.
                ResultChecks.throwOnFailure(val);
                return localeProvider.get().toLanguageTag();
            }

            default -> {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(val);
                return localeProvider.get().toLanguageTag();
            }

        }
    }
}

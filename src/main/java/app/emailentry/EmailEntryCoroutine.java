package app.emailentry;

import Om.n_2;

import R0.t_2;

import so.v_2;

import app.ui2.C7_2;

import zm.A_2;

/**
 * Coroutine body shared by nine kinds, 0 to 8. Every kind runs the same steps, so kind has no
 * effect on behavior beyond being copied through create.
 */
public final class EmailEntryCoroutine extends Fm.i_2 implements n_2 {
    public final int kind;
    public final t_2 holder;

    public EmailEntryCoroutine(t_2 holder, Dm.c_2 continuation, int kind) {
        this.kind = kind;
        this.holder = holder;
        // The arity 2 passed to super matches invoke taking a scope and a continuation.
        super(2, continuation);
    }

    @Override
    public final Dm.c_2 create(Object obj, Dm.c_2 continuation) {
        // create ignores obj and copies holder and kind into a new instance. Any kind above 7 or
        // below 0 becomes 8; for example, a kind of 12 is recreated as 8.
        switch (this.kind) {
            case 0:
                return new EmailEntryCoroutine(this.holder, continuation, 0);
            case 1:
                return new EmailEntryCoroutine(this.holder, continuation, 1);
            case 2:
                return new EmailEntryCoroutine(this.holder, continuation, 2);
            case 3:
                return new EmailEntryCoroutine(this.holder, continuation, 3);
            case 4:
                return new EmailEntryCoroutine(this.holder, continuation, 4);
            case 5:
                return new EmailEntryCoroutine(this.holder, continuation, 5);
            case 6:
                return new EmailEntryCoroutine(this.holder, continuation, 6);
            case 7:
                return new EmailEntryCoroutine(this.holder, continuation, 7);
            default:
                return new EmailEntryCoroutine(this.holder, continuation, 8);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        v_2 coroutineScope = (v_2) obj;
        Dm.c_2 continuation = (Dm.c_2) obj2;
        // Each invoke builds a fresh instance through create and runs invokeSuspend once with
        // Unit. The result of invokeSuspend is discarded, and Unit is always returned.
        switch (kind) {
            case 0:
                {
                    EmailEntryCoroutine coroutine = (EmailEntryCoroutine) create(coroutineScope, continuation);
                    A_2 unit = A_2.a;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    EmailEntryCoroutine coroutine = (EmailEntryCoroutine) create(coroutineScope, continuation);
                    A_2 unit = A_2.a;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    EmailEntryCoroutine coroutine = (EmailEntryCoroutine) create(coroutineScope, continuation);
                    A_2 unit = A_2.a;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            case 3:
                {
                    EmailEntryCoroutine coroutine = (EmailEntryCoroutine) create(coroutineScope, continuation);
                    A_2 unit = A_2.a;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            case 4:
                {
                    EmailEntryCoroutine coroutine = (EmailEntryCoroutine) create(coroutineScope, continuation);
                    A_2 unit = A_2.a;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            case 5:
                {
                    EmailEntryCoroutine coroutine = (EmailEntryCoroutine) create(coroutineScope, continuation);
                    A_2 unit = A_2.a;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            case 6:
                {
                    EmailEntryCoroutine coroutine = (EmailEntryCoroutine) create(coroutineScope, continuation);
                    A_2 unit = A_2.a;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            case 7:
                {
                    EmailEntryCoroutine coroutine = (EmailEntryCoroutine) create(coroutineScope, continuation);
                    A_2 unit = A_2.a;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    EmailEntryCoroutine coroutine = (EmailEntryCoroutine) create(coroutineScope, continuation);
                    A_2 unit = A_2.a;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        A_2 unit = A_2.a;
        t_2 holder = this.holder;
        // All branches are identical and contain no suspension point, so the body completes in a
        // single call and always returns Unit.
        switch (kind) {
            case 0:
                {
                    Em.a_2 suspended = Em.a_2.COROUTINE_SUSPENDED;
                    // C7_2.e runs on the resume value before the holder call; if it throws, t_2.b
                    // is never reached.
                    C7_2.e(obj);
                    t_2.b(holder);
                    return unit;
                }
            case 1:
                {
                    Em.a_2 suspended = Em.a_2.COROUTINE_SUSPENDED;
                    C7_2.e(obj);
                    t_2.b(holder);
                    return unit;
                }
            case 2:
                {
                    Em.a_2 suspended = Em.a_2.COROUTINE_SUSPENDED;
                    C7_2.e(obj);
                    t_2.b(holder);
                    return unit;
                }
            case 3:
                {
                    Em.a_2 suspended = Em.a_2.COROUTINE_SUSPENDED;
                    C7_2.e(obj);
                    t_2.b(holder);
                    return unit;
                }
            case 4:
                {
                    Em.a_2 suspended = Em.a_2.COROUTINE_SUSPENDED;
                    C7_2.e(obj);
                    t_2.b(holder);
                    return unit;
                }
            case 5:
                {
                    Em.a_2 suspended = Em.a_2.COROUTINE_SUSPENDED;
                    C7_2.e(obj);
                    t_2.b(holder);
                    return unit;
                }
            case 6:
                {
                    Em.a_2 suspended = Em.a_2.COROUTINE_SUSPENDED;
                    C7_2.e(obj);
                    t_2.b(holder);
                    return unit;
                }
            case 7:
                {
                    Em.a_2 suspended = Em.a_2.COROUTINE_SUSPENDED;
                    C7_2.e(obj);
                    t_2.b(holder);
                    return unit;
                }
            default:
                {
                    Em.a_2 suspended = Em.a_2.COROUTINE_SUSPENDED;
                    C7_2.e(obj);
                    t_2.b(holder);
                    return unit;
                }
        }
    }
}

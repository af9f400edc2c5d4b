/*
 * Suspension frame for handleOutput$app. It keeps a NavigateToQualifications value and the result
 * delivered on resume. When the coroutine resumes, invokeSuspend passes this same frame back into
 * handleOutput$app.
 */
package app.ewa.main;

import com.alleria.ewa.core.impl.main.EwaMainOutput;
import kotlin.coroutines.Continuation;

public final class NavigationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public EwaMainOutput.NavigateToQualifications navigation;
    public Object result;
    public int stateBits;
    public final EwaMainViewModel owner;

    public NavigationContinuation(EwaMainViewModel ewaMainViewModel, Continuation continuation) {
        super(continuation);
        this.owner = ewaMainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.stateBits |= Integer.MIN_VALUE;
        // The output argument is null on re-entry, so the navigation saved in this frame must be
        // read back instead.
        return this.owner.handleOutput$app(null, this);
    }
}

/*
 * Resumes QuavoUrlRepository.createCaseUrl. invokeSuspend stores the incoming value in result and
 * hands this object back to createCaseUrl. Apart from label and result, no locals are kept across
 * a suspension.
 */
package app.coroutines.locations;

public final class ObserveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final QuavoUrlRepository this$0;
    public Object result;
    public int label;

    public ObserveContinuation(QuavoUrlRepository quavoUrlRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = quavoUrlRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createCaseUrl(this);
    }
}

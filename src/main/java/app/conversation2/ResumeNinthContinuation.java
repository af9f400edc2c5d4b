package app.conversation2;

/**
 * Suspended state for fetchFieldState. It keeps only the result and label.
 */
public final class ResumeNinthContinuation extends Fm.c_2 {
    public Object result;
    public int label;
    public final FormFieldRepository repository;

    public ResumeNinthContinuation(FormFieldRepository repo, Fm.c_2 continuation) {
        super(continuation);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object resumedResult) {
        this.result = resumedResult;
        // The sign bit marks a resumption, so the callee reuses this frame.
        label |= Integer.MIN_VALUE;
        return repository.fetchFieldState(null, this);
    }
}

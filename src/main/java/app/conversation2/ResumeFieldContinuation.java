/*
 * Keeps the state of a suspended FormFieldRepository.addFieldOption call: the repository,
 * displayed field and field id needed after resumption.
 */
package app.conversation2;

import zendesk.ui.android.conversation.form.DisplayedField;

public final class ResumeFieldContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FormFieldRepository formRepository;
    public DisplayedField field;
    public String fieldId;
    public Object result;
    public int label;
    public final FormFieldRepository repository;

    public ResumeFieldContinuation(FormFieldRepository repo, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object resumedResult) {
        this.result = resumedResult;
        label |= Integer.MIN_VALUE;
        return repository.addFieldOption(null, null, null, this);
    }
}

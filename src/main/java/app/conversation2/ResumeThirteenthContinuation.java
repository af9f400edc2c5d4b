/*
 * Keeps the state of a suspended ConversationScreenViewModel.j call, saving the view model and
 * string resources across the suspension.
 */
package app.conversation2;

public final class ResumeThirteenthContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ConversationScreenViewModel savedViewModel;
    public StringResources savedStrings;
    public Object result;
    public int label;
    public final ConversationScreenViewModel viewModel;

    public ResumeThirteenthContinuation(ConversationScreenViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object resumedResult) {
        this.result = resumedResult;
        label |= Integer.MIN_VALUE;
        return viewModel.j(null, null, this);
    }
}

/*
 * Keeps the state of a suspended ConversationScreenViewModel.l call, saving the view model and
 * string resources across the suspension.
 */
package app.conversation2;

public final class ResumeFourteenthContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ConversationScreenViewModel savedViewModel;
    public StringResources savedStrings;
    public Object result;
    public int label;
    public final ConversationScreenViewModel viewModel;

    public ResumeFourteenthContinuation(ConversationScreenViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object resumedResult) {
        this.result = resumedResult;
        label |= Integer.MIN_VALUE;
        return viewModel.l(null, null, this);
    }
}

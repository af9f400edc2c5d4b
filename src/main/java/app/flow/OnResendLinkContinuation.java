package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import mfa.MfaNotificationType;

public final class OnResendLinkContinuation extends ContinuationImpl {
    public int counter;
    public int label;
    public MfaNotificationType notificationType;
    public Object result;
    public SecurityCheckViewModel spilledViewModel;
    public final SecurityCheckViewModel viewModel;

    public OnResendLinkContinuation(SecurityCheckViewModel securityCheckViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = securityCheckViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null for the notification type, so the resumed call must not depend on
        // that parameter.
        return this.viewModel.onResendLink(null, this);
    }
}

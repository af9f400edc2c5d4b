/*
 * Saves the qualifications, card account, ceiling and floor so onQualificationsLoaded$app can
 * continue after suspending. invokeSuspend records the resumed value, sets label's sign bit and
 * calls back in with this object.
 */
package com.alleria.ewa.core.impl.main;

import com.alleria.models.api.ewa.QualificationsInfo;
import com.alleria.models.api.wallet.CardAccount;

// Suspension state for EwaMainViewModel.onQualificationsLoaded.
public final class QualificationsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final EwaMainViewModel viewModel;
    public QualificationsInfo qualifications;
    public CardAccount account;
    public Object result;
    public int label;
    public int ceiling;
    public int floor;

    public QualificationsContinuation(EwaMainViewModel ewaMainViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = ewaMainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        int i = EwaMainViewModel.$stable;
        // Null and zero are passed for the four real arguments, so on resume the saved fields
        // above are the only source of those values.
        return this.viewModel.onQualificationsLoaded$app(null, 0, 0, null, this);
    }
}

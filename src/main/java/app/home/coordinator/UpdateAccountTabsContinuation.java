package app.home.coordinator;

import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab;

import java.util.ArrayList;

/**
 * Frame for HomeCoordinator.buildNavigationTabs. It keeps two ArrayLists and two Account tabs, so
 * the tab lists survive while the call is suspended.
 */
public final class UpdateAccountTabsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ArrayList L$0;
    public BottomNavigationTab.Account L$1;
    public BottomNavigationTab.Account L$2;
    public ArrayList L$3;
    public Object result;
    public int label;
    public final HomeCoordinator this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildNavigationTabs$app(null, this);
    }

    public UpdateAccountTabsContinuation(HomeCoordinator coordinator, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = coordinator;
    }
}

package app.di2;

import android.app.Activity;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import inject.DoubleCheck;
import inject.Provider;

/**
 * The activity-retained component: one per activity, kept across configuration changes by Hilt's
 * ActivityRetainedComponentManager. It builds the activity component ({@link AppComponent}) and
 * owns the retained lifecycle that Hilt clears when the activity finishes.
 */
public final class NestedComponent implements ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent {
    public final NestedComponent self = this;
    public final Provider factory;
    public final WalletComponent scope;

    public NestedComponent(WalletComponent walletComponent) {
        this.scope = walletComponent;
        // A single SupplierProvider is created per component, and its lifecycle is built once.
        this.factory = DoubleCheck.wrap(new SupplierProvider());
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) factory.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        final NestedComponent nestedComponent = this;
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new AppComponent(nestedComponent.scope, nestedComponent);
            }
        };
    }
}

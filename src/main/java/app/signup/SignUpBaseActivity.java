/*
 * Shared base for six coordinator activities that use Hilt, with the concrete one selected by the
 * variant passed to the constructor. The constructor registers a context-available listener bound
 * to that subclass. getComponentManager lazily creates one ActivityComponentManager per activity,
 * and both generatedComponent and onCreate go through it. onCreate runs super first; under a
 * Hilt-generated application it then fetches the SavedStateHandleHolder and seeds it with the
 * default creation extras, and onDestroy clears that holder. In the component, factory and
 * lifecycle methods every variant takes the same path, so only the constructor's behaviour depends
 * on it.
 */
package app.signup;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.account.statements.impl.coordinator.StatementsCoordinatorActivity;
import com.alleria.navigation.api.base.BaseNavigationActivity;
import com.alleria.onboarding.locations.impl.milero.MileRoCoordinatorActivity;
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorActivity;
import com.alleria.onboarding.whitelabel.impl.coordinator.WhiteLabelOnboardingCoordinatorActivity;
import com.alleria.wallet.card.impl.reissue.coordinator.TorteZoCoordinatorActivity;
import com.alleria.wallet.managefunds.impl.plaid.PlaidCoordinatorActivity;

import app.coordinators.CoordinatorInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import app.navigation.ActivityContextListener;

public abstract class SignUpBaseActivity extends BaseNavigationActivity implements GeneratedComponentManager {
    /**
     * Marked volatile so that a manager published by one thread under the lock is seen fully built
     * by threads that read it outside the lock.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Set in onCreate only when the application is a GeneratedComponentManager; otherwise it stays
     * null, which onDestroy checks for.
     */
    public SavedStateHandleHolder coordinatorScope;
    /**
     * Guards the one-time creation of componentManager.
     */
    public final Object lock;
    public boolean injected;
    /**
     * Selects the subclass: 1 WhiteLabelOnboardingCoordinatorActivity, 2
     * TorteZoCoordinatorActivity, 3 PlaidCoordinatorActivity, 4 StatementsCoordinatorActivity, 5
     * MileRoCoordinatorActivity, and any other value SignUpCoordinatorActivity.
     */
    public final int variant;

    public SignUpBaseActivity(int variant) {
        super();
        this.variant = variant;
        this.lock = new Object();
        this.injected = false;
        // Each branch casts this to the subclass its variant names, so a subclass must pass its
        // own variant. For example, a PlaidCoordinatorActivity constructed with 5 fails the cast
        // to MileRoCoordinatorActivity with a ClassCastException. The listener is called once the
        // activity has a context.
        switch (variant) {
            // Variant 0 and any value outside 1 to 5 land here and treat this as a
            // SignUpCoordinatorActivity.
            default:
                this.addOnContextAvailableListener(new ActivityContextListener((SignUpCoordinatorActivity) this, 8));
                break;
            case 1:
                this.addOnContextAvailableListener(new ActivityContextListener((WhiteLabelOnboardingCoordinatorActivity) this, 14));
                break;
            case 2:
                this.addOnContextAvailableListener(new ActivityContextListener((TorteZoCoordinatorActivity) this, 23));
                break;
            case 3:
                this.addOnContextAvailableListener(new ActivityContextListener((PlaidCoordinatorActivity) this, 28));
                break;
            case 4:
                this.addOnContextAvailableListener(new CoordinatorInjector((StatementsCoordinatorActivity) this, 0));
                break;
            case 5:
                this.addOnContextAvailableListener(new CoordinatorInjector((MileRoCoordinatorActivity) this, 6));
                break;
        }
    }

    /**
     * Uses the same lazy creation as getComponentManager; variant 3 routes here.
     */
    private ActivityComponentManager componentManagerForActivity() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Behaves exactly like componentManagerForActivity; variant 4 routes here.
     */
    private ActivityComponentManager componentManagerForFragment() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Returns this activity's Hilt component from the lazily built manager; every branch does
        // the same.
        switch (this.variant) {
            case 0:
                return this.getComponentManager().generatedComponent();
            case 1:
                return this.getComponentManager().generatedComponent();
            case 2:
                return this.getComponentManager().generatedComponent();
            case 3:
                return this.getComponentManager().generatedComponent();
            case 4:
                return this.getComponentManager().generatedComponent();
            case 5:
                return this.getComponentManager().generatedComponent();
            default:
                return this.getComponentManager().generatedComponent();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory with Hilt's activity factory, so view models with
        // injected constructors can be created; the result is the same for every variant.
        switch (this.variant) {
            case 0:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 4:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 5:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * Lazily creates the single ActivityComponentManager for this activity; every branch,
     * including the helper calls for 3 and 4, returns that same object on later calls.
     */
    public final ActivityComponentManager getComponentManager() {
        switch (this.variant) {
            case 0:
                // Double-checked locking: the unlocked read skips the lock once the manager
                // exists, and the second check inside the lock stops two threads that both saw
                // null from each creating a manager.
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = new ActivityComponentManager((Activity) this);
                        }
                    }
                }
                return this.componentManager;
            case 1:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = new ActivityComponentManager((Activity) this);
                        }
                    }
                }
                return this.componentManager;
            case 2:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = new ActivityComponentManager((Activity) this);
                        }
                    }
                }
                return this.componentManager;
            case 3:
                return this.componentManagerForActivity();
            case 4:
                return this.componentManagerForFragment();
            default:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = new ActivityComponentManager((Activity) this);
                        }
                    }
                }
                return this.componentManager;
        }
    }

    @Override
    public void onCreate(Bundle savedState) {
        // super.onCreate runs first in every branch. The instanceof test skips holder setup when
        // the application is not Hilt-generated, which leaves coordinatorScope null.
        switch (this.variant) {
            case 0:
                super.onCreate(savedState);
                if (this.getApplication() instanceof GeneratedComponentManager) {
                    this.coordinatorScope = this.getComponentManager().getSavedStateHandleHolder();
                    // Only an invalid holder receives extras, taken from
                    // getDefaultViewModelCreationExtras; a holder that is already valid keeps what
                    // it has.
                    if (this.coordinatorScope.isInvalid()) {
                        this.coordinatorScope.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                break;
            case 1:
                super.onCreate(savedState);
                if (this.getApplication() instanceof GeneratedComponentManager) {
                    this.coordinatorScope = this.getComponentManager().getSavedStateHandleHolder();
                    if (this.coordinatorScope.isInvalid()) {
                        this.coordinatorScope.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                break;
            case 2:
                super.onCreate(savedState);
                if (this.getApplication() instanceof GeneratedComponentManager) {
                    this.coordinatorScope = this.getComponentManager().getSavedStateHandleHolder();
                    if (this.coordinatorScope.isInvalid()) {
                        this.coordinatorScope.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                break;
            case 3:
                super.onCreate(savedState);
                if (this.getApplication() instanceof GeneratedComponentManager) {
                    this.coordinatorScope = this.getComponentManager().getSavedStateHandleHolder();
                    if (this.coordinatorScope.isInvalid()) {
                        this.coordinatorScope.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                break;
            case 4:
                super.onCreate(savedState);
                if (this.getApplication() instanceof GeneratedComponentManager) {
                    this.coordinatorScope = this.getComponentManager().getSavedStateHandleHolder();
                    if (this.coordinatorScope.isInvalid()) {
                        this.coordinatorScope.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                break;
            default:
                super.onCreate(savedState);
                if (this.getApplication() instanceof GeneratedComponentManager) {
                    this.coordinatorScope = this.getComponentManager().getSavedStateHandleHolder();
                    if (this.coordinatorScope.isInvalid()) {
                        this.coordinatorScope.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Every variant runs the same teardown: super first, then clearing the holder if onCreate
        // set one.
        switch (this.variant) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                super.onDestroy();
                // The holder is null when onCreate skipped setup for a non-Hilt application, so
                // clearing is skipped as well.
                if (this.coordinatorScope == null) return;
                this.coordinatorScope.clear();
                return;
            default:
                super.onDestroy();
                if (this.coordinatorScope == null) return;
                this.coordinatorScope.clear();
                return;
        }
    }
}

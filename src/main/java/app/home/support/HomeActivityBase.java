/*
 * Base activity that builds a ComponentManager lazily and forwards generatedComponent to it. The
 * constructor registers an ActivityContextListener, and getDefaultViewModelProviderFactory wraps
 * the superclass factory through ViewModelFactories. onCreate may create a SplashHolder and hand
 * it the creation extras, which onDestroy clears again.
 */
package app.home.support;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.navigation.ActivityContextListener;
import app.splash.SplashHolder;
import app.ui3.ViewModelFactories;

import com.alleria.home.impl.HomeActivity;

public abstract class HomeActivityBase extends androidx.fragment.app.FragmentActivity implements dagger.hilt.internal.GeneratedComponentManager {
    public SplashHolder viewModelHolder;
    public volatile app.component.ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HomeActivityBase() {
        // Casts this to HomeActivity, so constructing any other subclass throws
        // ClassCastException.
        addOnContextAvailableListener(new ActivityContextListener((HomeActivity) this, 2));
    }

    public final app.component.ComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check under componentLock ensures only one is created when
        // threads race.
        if (componentManager == null) {
            Object lock;
            lock = this.componentLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new app.component.ComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is created only when the application is a GeneratedComponentManager, and
        // extras are set only when the holder says a splash is required; the holder is kept in
        // either case.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager && (viewModelHolder = getComponentManager().createSplashHolder()).isSplashRequired()) {
            viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SplashHolder holder = this.viewModelHolder;
        if (holder != null) {
            holder.setExtras(null);
        }
    }
}

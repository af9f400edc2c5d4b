/*
 * Supplies shared infrastructure selected by `kind`. This includes JSON adapters, rate limiters,
 * task clients, and global instances such as a tracker, Firebase Performance config and session
 * managers, and coroutine dispatchers. Kinds 0 to 8 construct a new object on each `get()` call.
 * Kind 9 and higher return an existing global instance after a null check. Several kinds give
 * identical results: 0, 3 and 8 build the same JSON adapter. The task clients of kinds 2, 6 and 7
 * differ only in their last argument.
 */
package app.di;

import app.ui2.CardControlsComposables;

import app.ui3.AtmScreenState;
import app.ui3.Checks;
import app.ui3.MediaTypes;

import app.support2.PreferenceDefaults;

import app.wallet.ui.ScreenConfigurator;

import app.config.JsonConverters;

import app.json.ConverterFactory;

import app.limits.RateLimiter;
import app.limits.config.LimiterConfig;

import app.tracking.AppTracker;

import app.tasks2.TaskClient;

import app.coroutines.DispatcherRegistry;

import app.dispatch.DispatcherProvider;
import app.dispatch.IoDispatcher;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import inject.ScopedProvider;

public final class SingletonProvider implements ScopedProvider {
    /**
     * `kind` is the only state; the owner passed to the second constructor is not kept.
     */
    public final int kind;

    public SingletonProvider(int kind) {
        this.kind = kind;
    }

    public SingletonProvider(Object owner, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                ConverterFactory factory = JsonConverters.factory;
                // The adapter is built from `PreferenceDefaults(10)` with the media type parsed
                // from "application/json".
                return CardControlsComposables.createAdapter(AtmScreenState.provide(new PreferenceDefaults(10)), MediaTypes.parse("application/json"));
            }
            case 1:
                // Kinds 1 and 4 differ only in the config argument, 1 versus 15. Both set
                // `maxRequests` to 1 before calling `start()`.
                LimiterConfig cfg = new LimiterConfig(1);
                RateLimiter limiter = new RateLimiter((LimiterConfig) cfg);
                limiter.maxRequests = 1;
                limiter.start();
                return limiter;
            case 2:
                // `TaskClient` variants are told apart by the second argument: 0 here, 1 for kind
                // 6 and 2 for kind 7.
                return new TaskClient(AtmScreenState.provide(new PreferenceDefaults(10)), 0);
            case 3: {
                ConverterFactory factory = JsonConverters.factory;
                return CardControlsComposables.createAdapter(AtmScreenState.provide(new PreferenceDefaults(10)), MediaTypes.parse("application/json"));
            }
            case 4:
                LimiterConfig cfg2 = new LimiterConfig(15);
                RateLimiter limiter2 = new RateLimiter((LimiterConfig) cfg2);
                limiter2.maxRequests = 1;
                limiter2.start();
                return limiter2;
            case 5:
                // The only kind built from `ScreenConfigurator` rather than `PreferenceDefaults`.
                return AtmScreenState.provide(new ScreenConfigurator(17));
            case 6:
                return new TaskClient(AtmScreenState.provide(new PreferenceDefaults(10)), 1);
            case 7:
                return new TaskClient(AtmScreenState.provide(new PreferenceDefaults(10)), 2);
            case 8: {
                ConverterFactory factory = JsonConverters.factory;
                return CardControlsComposables.createAdapter(AtmScreenState.provide(new PreferenceDefaults(10)), MediaTypes.parse("application/json"));
            }
            case 9:
                AppTracker tracker = AppTracker.getInstance();
                // Kinds 9 to 12 and the default return singletons from static accessors, each
                // checked for null before being returned.
                Checks.requireNonNull(tracker);
                return tracker;
            case 10:
                RemoteConfigManager manager = RemoteConfigManager.getInstance();
                Checks.requireNonNull(manager);
                return manager;
            case 11:
                SessionManager session = SessionManager.getInstance();
                Checks.requireNonNull(session);
                return session;
            case 12:
                DispatcherProvider provider = DispatcherRegistry.dispatcherProvider;
                Checks.requireNonNull(provider);
                return provider;
            default:
                // Any kind above 12 lands here and returns the I/O dispatcher instance. The `dp`
                // value read here is not returned.
                DispatcherProvider dp = DispatcherRegistry.dispatcherProvider;
                IoDispatcher io = IoDispatcher.instance;
                Checks.requireNonNull(io);
                return io;
        }
    }
}

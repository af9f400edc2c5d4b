/*
 * Builds repositories, dispatchers and a network config from one source object, with `kind`
 * choosing the branch. Each branch casts `source` to the type it expects and usually calls its
 * `get()` to reach the real dependency. For example, kinds 0, 4 and 5 need a `SingletonProvider`
 * that yields a `TaskClient`. Kind 6 needs a `HeaderProvider` that yields a `ClientInfo`. It then
 * builds its own header set, adds a `HeadersInterceptor` and the client's rate limiter to a
 * `ConfigBuilder`, and returns a `Config`.
 */
package app.di;

import indexed.ArrayCopy;

import app.details.DetailsAction;
import app.details.ErrorAction;
import app.details.remote.ApiRepository;

import app.withdraw.WithdrawEffect;

import app.config.Config;
import app.config.ConfigBuilder;

import java.util.Set;

import graphics.ClientInfo;

import app.coroutines.DispatcherRegistry;

import app.dispatch.DispatcherProvider;

import app.ui3.Checks;

import app.core.AppHolder;

import app.component.AppComponent;

import app.context.AppContext;

import app.events.EventDispatcher;

import app.velvelor.VelveLor;

import app.ui.actions.CardActionState;

import app.actions.CardActionSource;

import app.persona.PersonaRepository;

import app.tasks.TaskRepository;
import app.tasks2.TaskClient;

import app.network.HeadersInterceptor;

import app.common.AppUtils;

import app.limits.RateLimiter;

import kotlin.Pair;

import inject.ScopedProvider;

public final class ServiceProvider implements ScopedProvider {

    public final int kind;
    public final Object source;

    /**
     * `owner` is not stored; only the provider becomes `source`.
     */
    public ServiceProvider(Object owner, ScopedProvider provider, int kind) {
        this.kind = kind;
        this.source = provider;
    }

    public ServiceProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0 -> {
                // `source` must be a `SingletonProvider` whose kind returns a `TaskClient` (kinds
                // 2, 6 or 7), or the cast throws.
                Object taskClient = ((TaskClient) ((SingletonProvider) source).get());
                return new TaskRepository((TaskClient) taskClient);
            }

            case 1 -> {
                AppUtils utils = ((AppHolder) source).utils;
                DispatcherProvider dispatcherProvider = DispatcherRegistry.dispatcherProvider;
                // Reads the static `AppComponent.context`, so it must be set before this kind is
                // requested.
                AppContext context = AppComponent.context;
                Checks.requireNonNull(context);
                return new EventDispatcher(context);
            }

            case 2 -> {
                DetailsAction action = (DetailsAction) ((ErrorAction) source).get();
                return new ApiRepository(action);
            }

            case 3 -> {
                // Ignores `source`; the result does not depend on what was passed in.
                return new VelveLor(8);
            }

            case 4 -> {
                TaskClient client = ((TaskClient) ((SingletonProvider) source).get());
                return new TaskRepository(client);
            }

            case 5 -> {
                TaskClient client = ((TaskClient) ((SingletonProvider) source).get());
                return new TaskRepository(client);
            }

            case 6 -> {
                // The `HeaderProvider` must be of kind 2 or higher. Kinds 0 and 1 return a
                // `HeadersInterceptor`, which would fail this cast.
                ClientInfo info = ((ClientInfo) ((HeaderProvider) source).get());
                ConfigBuilder builder = new ConfigBuilder();
                Set headers = ArrayCopy.toSet(new Pair[]{
                        new Pair("Accept", new AddCardAction(1, 14, null)),
                        new Pair("Content-Type", new AddCardAction(1, 15, null)),
                        new Pair("Accept-Language", new WithdrawEffect(info, null, 3)),
                        new Pair("User-Agent", new AddCardAction(1, 16, null)),
                        new Pair("X-Zendesk-Client", new AddCardAction(1, 17, null)),
                        new Pair("X-Zendesk-Client-Version", new AddCardAction(1, 18, null))});

                // Add headers interceptor
                builder.add(new HeadersInterceptor(headers));

                // Add rate limiter
                builder.add((RateLimiter) info.limiter);

                return new Config(builder);
            }

            default -> {
                // `source` must be a `CardActionSource` whose `get()` yields a `CardActionState`.
                CardActionState action = (CardActionState) ((CardActionSource) source).get();
                return new PersonaRepository(action);
            }
        }
    }
}

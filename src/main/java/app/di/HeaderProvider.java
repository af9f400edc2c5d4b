/*
 * Builds network-header plumbing around a locale supplier, chosen by `kind`. Kinds 0 and 1 pair
 * six request-header names with value sources and wrap the set in a `HeadersInterceptor`. The
 * Accept-Language value comes from a `LocaleTagLambda` that reads the supplier when it runs. Any
 * other kind wraps the supplier's locale provider in a `ClientInfo`. Nothing is cached, so each
 * `get()` call builds a fresh object.
 */
package app.di;

import indexed.ArrayCopy;

import app.network.HeadersInterceptor;

import app.locale.LocaleProvider;

import graphics.ClientInfo;

import kotlin.Pair;

import java.util.Set;

import inject.ScopedProvider;

/**
 * `kind` is fixed at construction and picks the branch in `get()`; `supplier` must yield a
 * `LocaleProvider`, or the casts fail.
 */
public final class HeaderProvider implements ScopedProvider {
    public final int kind;
    public final DialogEffect supplier;

    public HeaderProvider(Object tag, DialogEffect borrowState, int kind) {
        this.kind = kind;
        this.supplier = borrowState;
    }

    /**
     * Always uses kind 2, so `get()` takes the default branch and returns a `ClientInfo`.
     */
    public HeaderProvider(DialogEffect notNullInstance) {
        this.kind = 2;
        this.supplier = notNullInstance;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                LocaleProvider localeProvider = (LocaleProvider) this.supplier.get();
                // Kind 0 uses `AddCardAction` indices 0 to 4 and locale lambda kind 0; kind 1
                // below uses indices 5 to 9 and lambda kind 1.
                Pair acceptPair = new Pair("Accept", new AddCardAction(1, 0, null));

                Pair contentTypePair = new Pair("Content-Type", new AddCardAction(1, 1, null));

                Pair localePair = new Pair("Accept-Language", new LocaleTagLambda(localeProvider, null, 0));

                Pair userAgentPair = new Pair("User-Agent", new AddCardAction(1, 2, null));

                Pair clientPair = new Pair("X-Zendesk-Client", new AddCardAction(1, 3, null));

                Pair versionPair = new Pair("X-Zendesk-Client-Version", new AddCardAction(1, 4, null));

                // The six pairs go into a set in the order Accept, Content-Type, Accept-Language,
                // User-Agent, client and client-version.
                Set headers = ArrayCopy.toSet(new Pair[]{acceptPair, contentTypePair, localePair, userAgentPair, clientPair, versionPair});
                return new HeadersInterceptor(headers);
            case 1:
                LocaleProvider localeProvider2 = (LocaleProvider) this.supplier.get();

                Pair acceptPair2 = new Pair("Accept", new AddCardAction(1, 5, null));
                Pair contentTypePair2 = new Pair("Content-Type", new AddCardAction(1, 6, null));

                Pair localePair2 = new Pair("Accept-Language", new LocaleTagLambda(localeProvider2, null, 1));

                Pair userAgentPair2 = new Pair("User-Agent", new AddCardAction(1, 7, null));

                Pair clientPair2 = new Pair("X-Zendesk-Client", new AddCardAction(1, 8, null));

                Pair versionPair2 = new Pair("X-Zendesk-Client-Version", new AddCardAction(1, 9, null));

                Set headers2 = ArrayCopy.toSet(new Pair[]{acceptPair2, contentTypePair2, localePair2, userAgentPair2, clientPair2, versionPair2});
                return new HeadersInterceptor(headers2);
            default:
                LocaleProvider localeProvider3 = (LocaleProvider) this.supplier.get();
                return new ClientInfo(localeProvider3);
        }
    }
}

package app.network;

import app.security.keystore.EncryptedHeaderProvider;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// Adds the User-Agent header to every outgoing request.
public final class UserAgentInterceptor implements Interceptor {

    public final EncryptedHeaderProvider userAgentProvider;

    public UserAgentInterceptor(EncryptedHeaderProvider userAgentProvider) {
        this.userAgentProvider = userAgentProvider;
    }

    /**
     * The header value is read from the provider on every request, so each call carries whatever
     * value the provider returns at that moment.
     */
    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        // header() replaces any User-Agent already on the request.
        Request.Builder newRequestBuilder = chain.request().newBuilder();
        newRequestBuilder.header("User-Agent", userAgentProvider.getHeader());
        return chain.proceed(newRequestBuilder.build());
    }
}

package app.network;

import Dn.i_2;
import Ro.G_2;
import Ro.L_2;
import Ro.y_2;
import Ro.z_2;

import app.security.keystore.EncryptedHeaderProvider;

// Adds the User-Agent header to every outgoing request.
public final class UserAgentInterceptor implements z_2 {

    public final EncryptedHeaderProvider userAgentProvider;

    public UserAgentInterceptor(EncryptedHeaderProvider userAgentProvider) {
        this.userAgentProvider = userAgentProvider;
    }

    /**
     * The header value is read from the provider on every request, so each call carries whatever
     * value the provider returns at that moment.
     */
    @Override
    public final L_2 intercept(y_2 chain) {
        // The chain must always be a Wo.f_2; any other implementation throws ClassCastException
        // here.
        Wo.f_2 realChain = (Wo.f_2) chain;
        i_2 newRequestBuilder = realChain.e.b();
        newRequestBuilder.c("User-Agent", userAgentProvider.getHeader());
        return realChain.b(new G_2(newRequestBuilder));
    }
}

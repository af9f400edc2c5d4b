// Stand-in for the unserved Google TapAndPay SDK (com.google.android.gms.tapandpay): only what the app calls.
package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.TokenInfo;
import com.google.android.gms.tapandpay.issuer.TokenStatus;
import com.google.android.gms.tapandpay.issuer.ViewTokenRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.List;

/**
 * Client for the Google Pay wallet on this device. Without the SDK no wallet is reachable: every
 * query fails with TAP_AND_PAY_UNAVAILABLE (an ApiException, as the real client reports it), and the
 * activity-starting calls start nothing.
 */
public class TapAndPayClient {
    private final Context context;

    public TapAndPayClient(Context context) {
        this.context = context;
    }

    private static <T> Task<T> unavailable() {
        return Tasks.forException(new ApiException(
                new Status(TapAndPayStatusCodes.TAP_AND_PAY_UNAVAILABLE, "Tap and Pay is not available")));
    }

    public Task<String> getActiveWalletId() { return unavailable(); }

    public Task<String> getStableHardwareId() { return unavailable(); }

    public Task<List<TokenInfo>> listTokens() { return unavailable(); }

    public Task<TokenStatus> getTokenStatus(int tokenServiceProvider, String issuerTokenId) { return unavailable(); }

    public Task<PendingIntent> viewToken(ViewTokenRequest request) { return unavailable(); }

    public void pushTokenize(Activity activity, PushTokenizeRequest request, int requestCode) {}

    public void createWallet(Activity activity, int requestCode) {}

    public void tokenize(Activity activity, String issuerTokenId, int tokenServiceProvider,
            String displayName, int network, int requestCode) {}
}

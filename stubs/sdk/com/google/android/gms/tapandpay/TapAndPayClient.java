// Stand-in for the unserved Google TapAndPay SDK (com.google.android.gms.tapandpay): only what the app calls.
package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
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
 * Client for the Google Pay wallet on this device. Without the SDK no wallet is reachable unless the host says
 * this device has one ({@link #hostWallet}): then the wallet's ids are answered and push provisioning hands
 * the request to Google Pay's screen (an activity started for the caller's result, as the real client does);
 * every other query fails with TAP_AND_PAY_UNAVAILABLE (an ApiException, as the real client reports it).
 */
public class TapAndPayClient {
    private final Context context;

    /** The device's Google Pay wallet as the host has it: its active wallet id and stable hardware id; null: none. */
    public static volatile String[] hostWallet;

    /** The intent Google Pay's push provisioning screen is started with. */
    public static final String ACTION_PUSH_TOKENIZE = "com.google.android.gms.tapandpay.PUSH_TOKENIZE";

    public TapAndPayClient(Context context) {
        this.context = context;
    }

    private static <T> Task<T> unavailable() {
        return Tasks.forException(new ApiException(
                new Status(TapAndPayStatusCodes.TAP_AND_PAY_UNAVAILABLE, "Tap and Pay is not available")));
    }

    public Task<String> getActiveWalletId() {
        String[] wallet = hostWallet;
        return wallet == null ? unavailable() : Tasks.forResult(wallet[0]);
    }

    public Task<String> getStableHardwareId() {
        String[] wallet = hostWallet;
        return wallet == null ? unavailable() : Tasks.forResult(wallet[1]);
    }

    public Task<List<TokenInfo>> listTokens() { return unavailable(); }

    public Task<TokenStatus> getTokenStatus(int tokenServiceProvider, String issuerTokenId) { return unavailable(); }

    public Task<PendingIntent> viewToken(ViewTokenRequest request) { return unavailable(); }

    public void pushTokenize(Activity activity, PushTokenizeRequest request, int requestCode) {
        if (hostWallet == null) return;
        activity.startActivityForResult(new Intent(ACTION_PUSH_TOKENIZE).setPackage("com.google.android.gms"), requestCode);
    }

    public void createWallet(Activity activity, int requestCode) {}

    public void tokenize(Activity activity, String issuerTokenId, int tokenServiceProvider,
            String displayName, int network, int requestCode) {}
}

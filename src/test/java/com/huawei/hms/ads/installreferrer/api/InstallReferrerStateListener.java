package com.huawei.hms.ads.installreferrer.api;

/**
 * Host stand-in (test side): the Branch SDK links against Huawei's optional install-referrer library, which
 * this app does not ship. A device's runtime resolves Branch's Huawei referrer classes only when that library
 * is present (Branch checks for InstallReferrerClient first); the JVM under Robolectric verifies them when it
 * loads Branch's referrer utilities, so it needs this listener type to exist. No client is given, so Branch
 * still finds the library absent and skips it.
 */
public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}

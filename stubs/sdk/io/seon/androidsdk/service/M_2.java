// Stand-in for the unserved SEON Android SDK (io.seon.androidsdk): only what the app's code names.
package io.seon.androidsdk.service;

/**
 * The SDK's value source for one device signal: a() computes the signal when the SDK asks for it
 * (R.CallbackDispatcher implements it: the UTC offset text, the root check).
 */
public interface M_2 {
    Object a();
}

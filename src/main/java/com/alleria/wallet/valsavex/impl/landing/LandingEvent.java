/*
 * Marker interface shared by landing events such as Refresh and CancelTransfer.
 */
package com.alleria.wallet.valsavex.impl.landing;

public interface LandingEvent {
}

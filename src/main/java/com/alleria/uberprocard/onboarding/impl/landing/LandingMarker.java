/*
 * A final class that declares no members of its own.
 */
package com.alleria.uberprocard.onboarding.impl.landing;

public final class LandingMarker {
}

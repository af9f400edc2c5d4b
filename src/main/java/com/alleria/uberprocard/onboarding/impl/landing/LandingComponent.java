/*
 * Empty interface; Hilt_UpcLandingFragment casts its generated component to this type before
 * injecting.
 */
package com.alleria.uberprocard.onboarding.impl.landing;

public interface LandingComponent {
}

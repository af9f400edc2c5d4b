package onboarding.sso.deeplink

import app.coordinator.ViewEffect

/** An effect the SSO deep-link view model sends to its activity: go on to sign-up, or show an error. */
interface DialogEffect : ViewEffect

package app.passcode

import javax.inject.Inject

/**
 * Injected into the deep-link launch activities (DeepLinkLaunchActivity and its subclasses); they
 * call none of its members. When the launch lock is due is decided by AppLifecycleTracker.
 */
class PasscodeExpiryCheck @Inject constructor()

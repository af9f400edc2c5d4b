package com.alleria.onboarding.weltafen.impl.alreadyactive;

/**
 * Has no members. Hilt_AccountAlreadyActiveFragment.inject() only casts the fragment component to this
 * type, so the component (app.di2.ScreenComponent) must implement it. (The build had merged it with the
 * fragment's output type, AccountAlreadyActiveComponent, which no component can implement.)
 */
public interface AccountAlreadyActiveFragment_GeneratedInjector {
}

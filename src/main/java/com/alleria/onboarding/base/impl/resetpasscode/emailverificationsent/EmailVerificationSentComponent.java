package com.alleria.onboarding.base.impl.resetpasscode.emailverificationsent;

/**
 * The injector of EmailVerificationSentBottomSheetDialogFragment: the fragment component (app.di2.ScreenComponent) implements it, and
 * Hilt_EmailVerificationSentBottomSheetDialogFragment.inject() casts the component to it before filling the fragment's fields.
 */
public interface EmailVerificationSentComponent {
}

package com.alleria.onboarding.base.api.entry.phonecode.duplicateemail;

/**
 * The injector of DuplicateEmailBottomSheetFragment: the fragment component (app.di2.ScreenComponent) implements it, and
 * Hilt_DuplicateEmailBottomSheetFragment.inject() casts the component to it before filling the fragment's fields.
 */
public interface DuplicateEmailBottomSheetComponent {
}

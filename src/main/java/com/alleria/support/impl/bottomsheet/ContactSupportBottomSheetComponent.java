package com.alleria.support.impl.bottomsheet;

/**
 * The injector of ContactSupportBottomSheetFragment: the fragment component (app.di2.ScreenComponent) implements it, and
 * Hilt_ContactSupportBottomSheetFragment.inject() casts the component to it before filling the fragment's fields.
 */
public interface ContactSupportBottomSheetComponent {
}

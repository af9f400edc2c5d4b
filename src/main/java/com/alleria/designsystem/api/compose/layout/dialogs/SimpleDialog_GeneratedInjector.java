package com.alleria.designsystem.api.compose.layout.dialogs;

/**
 * Has no members. Hilt_SimpleDialog.inject() only casts the fragment component to this type, so the
 * component (app.di2.ScreenComponent) must implement it.
 */
public interface SimpleDialog_GeneratedInjector {
}

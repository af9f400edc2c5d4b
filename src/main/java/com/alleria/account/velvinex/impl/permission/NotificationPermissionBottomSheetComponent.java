package com.alleria.account.velvinex.impl.permission;

/**
 * The injector of NotificationPermissionBottomSheetFragment: the fragment component that generatedComponent() returns must implement
 * it, or the cast in inject() fails.
 */
public interface NotificationPermissionBottomSheetComponent {
}

package com.alleria.account.updatephone.impl.contactsupport;

/**
 * The injector of ContactSupportRequiredFragment: the fragment component that generatedComponent() returns must
 * implement it, or the cast in inject() fails.
 */
public interface ContactSupportRequiredComponent {
}

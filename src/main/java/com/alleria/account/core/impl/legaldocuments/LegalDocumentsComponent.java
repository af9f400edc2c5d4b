package com.alleria.account.core.impl.legaldocuments;

/**
 * The injector of LegalDocumentsFragment: the fragment component that generatedComponent() returns must
 * implement it, or the cast in inject() fails.
 */
public interface LegalDocumentsComponent {
}

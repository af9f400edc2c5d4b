/*
 * Empty type that inject casts the SSN fragment's generated component to.
 */
package com.alleria.onboarding.weltafen.impl.ssn;

public interface SsnEntryComponent {

}

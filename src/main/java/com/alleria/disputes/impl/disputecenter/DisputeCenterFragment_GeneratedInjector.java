/*
 * Declares no members; Hilt_DisputeCenterFragment.inject casts the fragment component to this type
 * before using it.
 */
package com.alleria.disputes.impl.disputecenter;

public interface DisputeCenterFragment_GeneratedInjector {
}

/*
 * Marker interface with no members; inject casts the generated component to it.
 */
package com.alleria.account.statements.impl.list;

public interface StatementsListFragment_GeneratedInjector {
}

/*
 * Empty final class with no members.
 */
package com.alleria.account.statements.impl.list;

public final class StatementsListStub {
}

/*
 * Empty abstract class with no members.
 */
package com.alleria.account.statements.impl.list;

public abstract class StatementsListBase {
}

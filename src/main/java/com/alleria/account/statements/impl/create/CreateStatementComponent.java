/*
 * Empty marker interface; the statement fragment's injection casts its generated component to this
 * type.
 */
package com.alleria.account.statements.impl.create;

public interface CreateStatementComponent {
}

/*
 * Abstract SheetItem base for add-funds actions that declares no members of its own.
 */
package app.wallet.addfunds;

public abstract class AddFundsAction
implements SheetItem {}

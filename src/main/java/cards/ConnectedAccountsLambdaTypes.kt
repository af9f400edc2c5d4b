package cards

/*
 * The argument types that ui.semantics.ConnectedAccountsLambda's type-checking kinds cast to
 * (kinds 1, 3, 5/7 and 11). Those kinds only check the type and return Unit (or the argument);
 * no file of the tree builds them, so the types carry no members.
 */

/** Kind 1's argument. */
interface CardActionState

/** Kind 3's argument. */
interface CardOrderState

/** Kinds 5 and 7's argument (kind 7 hands it back unchanged). */
interface ConfirmedTotal

/** Kind 11's argument, handed back unchanged. */
interface ValsaVexLandingAction

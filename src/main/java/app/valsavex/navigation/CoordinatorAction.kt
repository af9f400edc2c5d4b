package app.valsavex.navigation

/**
 * An action the EBT (ValsaVex) coordinator view model handles: screen outputs and the steps they
 * lead to.
 */
interface CoordinatorAction

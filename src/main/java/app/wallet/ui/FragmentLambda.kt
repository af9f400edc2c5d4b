package app.wallet.ui

/**
 * The value ScreenConfigurator kind 0 hands on as it is (an identity lambda typed to it); no
 * member of it is called, and no file shows what implements it.
 */
interface FragmentLambda

package app.di2;

/**
 * The Application's entry point into the singleton component: UberProCardApplication casts its
 * generated component to this, then reads the WalletComponent providers it needs at start-up.
 * Only {@link WalletComponent} implements it.
 */
public interface ComponentMarker {
}

package v6;

/**
 * Stateless singleton; reuse INSTANCE instead of creating new instances.
 */
public final class ConfirmationEffect implements StateCallback {
    public static final ConfirmationEffect INSTANCE = new ConfirmationEffect();
}

package v6;

/**
 * The type v6.ConfirmationEffect's shared instance stands for. Its one implementation overrides
 * nothing, so the type declares no members of its own.
 */
public interface StateCallback {
}

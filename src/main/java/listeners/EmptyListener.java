package listeners;

/**
 * Marker type that StatementsEmptyListener gives a name to; it declares no members, as its only
 * implementer calls none.
 */
public interface EmptyListener {
}

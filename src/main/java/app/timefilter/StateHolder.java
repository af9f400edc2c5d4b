/*
 * Reads contextHelper.value once and casts it to DisconnectAccountState. Any other type throws
 * ClassCastException, while null passes the cast.
 */
package app.timefilter;

public final class StateHolder {

    public final DisconnectAccountState state;

    public StateHolder(ContextHelper contextHelper) {
        DisconnectAccountState state = (DisconnectAccountState) contextHelper.value;
        this.state = state;
    }
}

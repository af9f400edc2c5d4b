/*
 * Turns a button press on the address screen into an event for the callback. Kind 0 sends a
 * secondary-button event built from an Undeliverable state, kind 1 does the same from a
 * Deliverable state, and any other kind sends a primary-button event. Each event carries the
 * state's address.
 */
package addressupdate;


public final class ContentCallback implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final AddressViewState source;

    public ContentCallback(int i, kotlin.jvm.functions.Function1 function1, AddressViewState addressViewState) {
        this.kind = i;
        this.callback = function1;
        this.source = addressViewState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                kotlin.jvm.functions.Function1 function1 = this.callback;
                // The cast throws ClassCastException if the source is not Undeliverable, so kind 0
                // must only be built with that state.
                Undeliverable undeliverable = (Undeliverable) this.source;
                function1.invoke(new HandleSecondaryButtonClick(undeliverable.getAddress(), true));
                return kotlin.Unit.INSTANCE;
            case 1:
                kotlin.jvm.functions.Function1 function12 = this.callback;
                Deliverable deliverableState2 = (Deliverable) this.source;
                function12.invoke(new HandleSecondaryButtonClick(deliverableState2.getAddress(), true));
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.jvm.functions.Function1 function13 = this.callback;
                AddressViewState addressViewState = this.source;
                // The flag is true only when the source is a Deliverable. For example, an
                // Undeliverable state yields HandlePrimaryButtonClick(address, false).
                function13.invoke(new HandlePrimaryButtonClick(addressViewState.getAddress(), addressViewState instanceof Deliverable));
                return kotlin.Unit.INSTANCE;
        }
    }
}

package addressupdate;

import zm.A_2;

/**
 * Which event is sent depends on kind, and kinds 0 and 1 require source to be a particular
 * subtype.
 */
public final class ContentCallback implements Om.a_2 {

    public final int kind;
    public final Om.k_2 callback;
    public final AddressViewState source;

    public ContentCallback(int i, Om.k_2 function1, AddressViewState addressViewState) {
        this.kind = i;
        this.callback = function1;
        this.source = addressViewState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 requires source to be an Undeliverable; any other type throws
                // ClassCastException.
                Om.k_2 function1 = this.callback;
                Undeliverable undeliverable = (Undeliverable) this.source;
                function1.invoke(new HandleSecondaryButtonClick(undeliverable.address));
                return A_2.a;
            case 1:
                // Kind 1 requires a DeliverableState; otherwise the cast fails.
                Om.k_2 function12 = this.callback;
                DeliverableState deliverableState2 = (DeliverableState) this.source;
                function12.invoke(new HandleSecondaryButtonClick(deliverableState2.address));
                return A_2.a;
            default:
                Om.k_2 function13 = this.callback;
                AddressViewState addressViewState = this.source;
                // Any kind other than 0 or 1 sends a primary click, flagged true only when source
                // is a DeliverableState.
                function13.invoke(new HandlePrimaryButtonClick(addressViewState.getAddress(), addressViewState instanceof DeliverableState));
                return A_2.a;
        }
    }
}

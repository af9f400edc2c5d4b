/*
 * Adapts a fragment click to a Kotlin Function0: invoke maps the stored id to one output object,
 * sends it through the fragment and returns Unit. Example: id 0 sends BackClicked and id 1 sends
 * CloseClicked. Any other id, such as 2 or -1, sends ContactSupportClicked.
 */
package com.alleria.account.updatephone.impl.contactsupport;



// Runs one of the fragment's click handlers, picked by id.
public final class ContactSupportRequiredFunction implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final ContactSupportRequiredFragment fragment;

    public ContactSupportRequiredFunction(ContactSupportRequiredFragment contactSupportRequiredFragment, int i) {
        this.id = i;
        this.fragment = contactSupportRequiredFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.fragment.sendOutput(ContactSupportRequiredOutput.BackClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.fragment.sendOutput(ContactSupportRequiredOutput.CloseClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            default:
                this.fragment.sendOutput(ContactSupportRequiredOutput.ContactSupportClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}

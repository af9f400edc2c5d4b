/*
 * Bridges an incoming event to the support coordinator screen. It either closes the activity or
 * hands the event to the activity's view model for processing on a coroutine.
 */
package app.support.contact;

import androidx.lifecycle.X_2;

import app.coroutines.CoroutineLauncher;
import app.dispatch2.SuspendBlock;
import app.torredor.TorreDorEvent;
import app.dispatch2.SupportDispatchEvent;

import com.alleria.support.impl.coordinator.ContactSupportCoordinatorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * kind 0 handles a TorreDorEvent and any other value a SupportDispatchEvent; both act on the
 * held activity.
 */
public final class ContactSupportCallback implements Function1 {
    public final ContactSupportCoordinatorActivity activity;
    public final int kind;

    public ContactSupportCallback(ContactSupportCoordinatorActivity contactSupportCoordinatorActivity, int i) {
        this.kind = i;
        this.activity = contactSupportCoordinatorActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ContactSupportCoordinatorActivity contactSupportCoordinatorActivity = this.activity;
        switch (i) {
            case 0:
                TorreDorEvent callback = (TorreDorEvent) p1;
                int i2 = ContactSupportCoordinatorActivity.DEFAULT_FLAGS;
                // The event's content is ignored; receiving it is enough to close the screen.
                contactSupportCoordinatorActivity.finish();
                return unit;
            default:
                SupportDispatchEvent callback2 = (SupportDispatchEvent) p1;
                int i3 = ContactSupportCoordinatorActivity.DEFAULT_FLAGS;
                // The view model is obtained through the activity's viewModelDelegate each time
                // this branch runs.
                ContactSupportCoordinatorViewModel contactSupportCoordinatorViewModel = (ContactSupportCoordinatorViewModel) contactSupportCoordinatorActivity.viewModelDelegate.getValue();
                AgreementCompanion agreementCompanion = new AgreementCompanion(callback2);
                // The event is wrapped in an AgreementCompanion and processed on the view model's
                // dispatcher, so invoke returns Unit before that work finishes.
                CoroutineLauncher.launchSafe$default(X_2.i(contactSupportCoordinatorViewModel), contactSupportCoordinatorViewModel.dispatcher, new SuspendBlock(agreementCompanion, contactSupportCoordinatorViewModel, null, 4), 2);
                return unit;
        }
    }
}

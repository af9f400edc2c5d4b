/*
 * Asks a shown phone code entry screen to set its resend timeout by sending SetResendTimeout(true)
 * to that screen's view model.
 */
package app.reflection.bridge;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryFragment;

public final class PhoneCodeEntryKt {
    public static final void setResendTimeout(FragmentManager fragmentManager) {
        PhoneCodeEntryFragment phoneCodeEntryFragment;
        Fragment findFragmentByTag = fragmentManager.findFragmentByTag("PhoneCodeEntryFragment");
        // Does nothing if no fragment has that tag, if the fragment is another type, or if its
        // view model is null.
        if (findFragmentByTag instanceof PhoneCodeEntryFragment) {
            phoneCodeEntryFragment = (PhoneCodeEntryFragment) findFragmentByTag;
        } else {
            phoneCodeEntryFragment = null;
        }
        if (phoneCodeEntryFragment != null) {
            PhoneCodeEntryViewModel viewModel = phoneCodeEntryFragment.getViewModel();
            if (viewModel != null) {
                viewModel.handleAction(new SetResendTimeout(true));
            }
        }
    }
}

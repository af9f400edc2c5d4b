/*
 * Hosts the edit-profile screen. ScreenContent renders UpdateScreen from the view model's state
 * and sends user actions back to the view model. The view model answers with view effects, which
 * handleEffect turns into a toast, an error dialog, a support sheet, an output to the parent, or
 * the launch of the phone, address or email update flow. Each flow is started with its own result
 * launcher, and what it returns is dispatched to the view model as an action, closing the loop.
 * System back is only reported as a BackClicked output.
 */
package com.alleria.account.core.impl.profile

import app.address.picker.AddressPicker
import com.alleria.account.core.impl.R
import com.alleria.account.updateaddress.api.coordinator.UpdateAddressCoordinatorOutput as UpdateAddressOutput
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.account.updateemail.api.coordinator.UpdateEmailCoordinatorInput
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.runtime.collectAsState
import app.actions2.ActionMarker
import dagger.hilt.android.AndroidEntryPoint
import app.editprofile.EditProfileViewModel
import app.editprofile.EditProfileViewState
import app.editprofile.HandleUpdateAddressCoordinatorOutput
import app.editprofile.HandleUpdateEmailCoordinatorOutput
import app.editprofile.NavigateToUpdateAddress
import app.editprofile.NavigateToUpdateEmail
import app.editprofile.NavigateToUpdatePhone
import app.editprofile.SendOutput
import app.editprofile.SetLoadingAction
import app.editprofile.ShowContactSupportBottomSheet
import app.editprofile.ShowEmailVerificationSent
import app.editprofile.ShowErrorDialog
import app.editprofile.UpdateEvent
import app.editprofile.UpdateScreen
import app.comparison.ToastPresenter
import javax.inject.Inject
import app.coordinator.ViewEffect
import app.navigation.fragments.ViewEffectHandler
import support.ContactSupportNavigator
import updateemail.UpdateEmailNavigator
import updatephone.UpdatePhoneNavigator
import app.util.postponeEnterTransitionUntilDrawn

/**
 * The base class is typed with this screen's input and output and receives EDIT_PROFILE_KEY as its
 * key.
 */
@AndroidEntryPoint
internal class EditProfileFragment :
    Hilt_EditProfileFragment<EditProfileInput, EditProfileOutput>(EDIT_PROFILE_KEY),
    ViewEffectHandler {

    internal companion object {
        const val EDIT_PROFILE_KEY = "edit_profile_key"
    }

    /**
     * Scoped to this fragment, so one instance survives configuration changes and is shared by
     * ScreenContent, handleEffect and the result callbacks.
     */
    override val viewModel: EditProfileViewModel by viewModels()

    /**
     * Hilt sets these injected fields when the fragment attaches; reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var updateAddressNavigator: AddressPicker

    @Inject
    lateinit var updatePhoneNavigator: UpdatePhoneNavigator

    @Inject
    lateinit var updateEmailNavigator: UpdateEmailNavigator

    @Inject
    lateinit var toast: ToastPresenter

    @Inject
    lateinit var contactSupportNavigator: ContactSupportNavigator

    /**
     * Nothing is popped here; back only emits an output.
     */
    override fun onSystemBackClick() {
        sendOutput(EditProfileOutput.BackClicked)
    }

    /**
     * Effects of any type not matched below fall through this when statement and are ignored.
     */
    override fun handleEffect(effect: ViewEffect) {
        when (effect) {
        is ShowEmailVerificationSent -> showEmailVerificationSent(effect)
        is NavigateToUpdatePhone -> navigateToUpdatePhone(effect)
        is NavigateToUpdateAddress -> navigateToUpdateAddress()
        is NavigateToUpdateEmail -> navigateToUpdateEmail()
        is ShowErrorDialog -> showErrorDialog(effect)
        is ShowContactSupportBottomSheet -> showContactSupportBottomSheet()
        is SendOutput -> sendOutput(effect.output)
        }
    }

    private fun navigateToUpdateAddress() {
        // The picker reports back through updateAddressResult, so its output reaches the view
        // model as HandleUpdateAddressCoordinatorOutput. requireActivity throws
        // IllegalStateException if the fragment is detached when the effect arrives.
        updateAddressNavigator.launchAddressPicker(
            activity = requireActivity(),
            resultLauncher = updateAddressResult
        )
    }

    private fun navigateToUpdateEmail() {
        updateEmailNavigator.launchUpdateEmail(
            requireActivity(),
            resultLauncher = updateEmailResult,
            input = UpdateEmailCoordinatorInput(null)
        )
    }

    private fun navigateToUpdatePhone(effect: NavigateToUpdatePhone) {
        // The phone and passcode come from the effect, so the view model chooses what the phone
        // flow starts with.
        updatePhoneNavigator.launchUpdatePhone(
            requireActivity(),
            resultLauncher = updatePhoneResult,
            userPhone = effect.userPhone,
            passcode = effect.passcode
        )
    }

    private fun showContactSupportBottomSheet() {
        contactSupportNavigator.showContactSupport(
            requireContext(),
            "EditProfileFragment"
        )
    }

    private fun showEmailVerificationSent(effect: ShowEmailVerificationSent) {
        // The message is the email_verification_sent_message resource with the effect's email
        // address filled into its placeholder.
        toast.showMessage(
            requireContext(),
            getString(R.string.email_verification_sent_message, effect.emailAddress),
            null,
            false,
            1,
        )
    }

    private fun showErrorDialog(effect: ShowErrorDialog) {
        // Using the child fragment manager ties the dialog to this fragment's lifecycle.
        SimpleDialog.show(
            effect.dialogContent,
            childFragmentManager,
            "EditProfileFragment",
        )
    }

    @Composable
    override fun ScreenContent() {
        // Collecting as Compose state recomposes UpdateScreen whenever a new view state is
        // emitted.
        val state by viewModel.viewState.collectAsState()
        // The cast expects an EditProfileViewState; a state of any other type throws
        // ClassCastException here.
        UpdateScreen(
            viewState = state as EditProfileViewState,
            actionHandler = viewModel::handleAction
        )
    }

    // Results of the update flows are fed back to the view model as actions.
    private val updatePhoneResult = registerEditProfileResult<Parcelable> { _ ->
        viewModel.dispatchAction(
            SetLoadingAction(isVerifiedStateUpdateOnly = false)
        )
    }

    /**
     * Unlike the phone launcher, which dispatches SetLoadingAction on every return, including a
     * cancel, this one forwards the output; a missing output, or one that is not an
     * UpdateAddressOutput, is dispatched as null.
     */
    private val updateAddressResult = registerEditProfileResult<UpdateAddressOutput> { output ->
        viewModel.dispatchAction(HandleUpdateAddressCoordinatorOutput(output))
    }

    /**
     * For example, a cancelled email flow dispatches HandleUpdateEmailCoordinatorOutput(null).
     */
    private val updateEmailResult = registerEditProfileResult<ActionMarker> { output ->
        viewModel.dispatchAction(HandleUpdateEmailCoordinatorOutput(output))
    }

    /**
     * The update flows are coordinator activities that finish with their output under
     * "output_key"; a cancelled flow returns none, and [onOutput] then gets null.
     */
    private inline fun <reified T : Parcelable> registerEditProfileResult(
        crossinline onOutput: (T?) -> Unit,
    ): ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result ->
            onOutput(result.data?.getParcelableExtra<Parcelable>("output_key") as? T)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This holds back the enter transition until the view has been drawn.
        view.postponeEnterTransitionUntilDrawn(this)
        // The pageview is logged each time the view is created, so it is logged again when the
        // fragment returns from the back stack.
        eventTracker.trackEvent("account:profile|root:pageview")
    }
}

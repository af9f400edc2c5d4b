/*
 * Builds and shows a confirmation dialog whose texts are chosen by a dialog type stored in the
 * fragment arguments. The companion show functions write that type and the texts into an arguments
 * bundle, attach click callbacks as plain fields, and hand the instance to a FragmentManager.
 * onCreateView reads the bundle, fills local text values according to the type, and reports a page
 * view for four of the seven types. It then renders those values through ConfirmationDialog inside
 * a ComposeView. Each button runs its callback on the lifecycle scope and then dismisses, and
 * onViewCreated sizes the window afterwards.
 */
package com.alleria.designsystem.api.compose.layout.dialogs

import analytics.AnalyticsReporter
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.config.AppConfiguration
import com.alleria.androidextensions.api.util.DialogContent.NoInternet
import com.alleria.designsystem.R
import components.ConfirmationDialog
import components.dialogContentMessage
import components.dialogContentTitle
import dagger.hilt.android.AndroidEntryPoint
import com.alleria.androidextensions.api.util.DialogContent as DialogContentModel
import app.dialogs.DialogType
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects the two lateinit fields. The click callbacks live only as fields on this instance,
 * while everything that decides the texts is in the arguments bundle.
 */
@AndroidEntryPoint
class SimpleDialog : Hilt_SimpleDialog() {
    /**
     * Read once, on first access, from the value the companion writes under EXTRA_DIALOG_TYPE.
     * requireArguments throws if no bundle was set, and the cast fails if the value is missing or
     * is not a DialogType.
     */
    private val type by lazy { requireArguments().getSerializable(EXTRA_DIALOG_TYPE) as DialogType }

    /**
     * Supplies the Content wrapper that the composed dialog is placed inside.
     */
    @Inject
    lateinit var appConfiguration: AppConfiguration

    /**
     * Receives one page view per showing for the types that report one, with the title, the
     * message and a screen name taken from the bundle.
     */
    @Inject
    lateinit var eventTracker: AnalyticsReporter

    /**
     * Set by the companion after construction rather than stored in the bundle. A null value means
     * the positive button only dismisses.
     */
    @JvmField
    var positiveAction: (() -> Unit)? = null

    /**
     * Same contract as positiveAction, for the negative button.
     */
    @JvmField
    var negativeAction: (() -> Unit)? = null

    /**
     * Unlike the other two actions, a null value here is passed on as a null tertiary click
     * handler, not as a handler that only dismisses.
     */
    @JvmField
    var tertiaryAction: (() -> Unit)? = null

    /**
     * Locks the dialog so that only the buttons, which call dismiss, can close it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The fragment-level flag is set together with the dialog's own two flags, so back presses
        // and outside taps do not cancel it.
        isCancelable = false

        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // These are the defaults for a null bundle or for any value a type leaves unset. For
        // example, ErrorOccurred never sets message2, so it stays null.
        var title = ""
        var message = ""
        var message2: String? = null
        var message2Bold = false
        var positiveButtonText = ""
        var negativeButtonText: String? = null
        var tertiaryButtonText: String? = null
        var tertiaryButtonLabel: String? = null
        var isPositiveButtonDestructive = false
        var overrideTextCase = false

        // With a null bundle the when is skipped, type is never read, and the dialog renders with
        // the empty defaults above.
        arguments?.let { arguments ->
            when (type) {
                // Title, message and the single OK button come from string resources, so the
                // caller supplies only the screen name.
                DialogType.ErrorOccurred -> {
                    val errorTitleText = getString(R.string.errorOccurredTitle)
                    val errorTitle by lazy { errorTitleText }
                    title = errorTitle
                    val errorMessageText = getString(R.string.errorOccurredDescription)
                    val errorMessage by lazy { errorMessageText }
                    message = errorMessage
                    positiveButtonText = getString(R.string.ok)

                    // The screen name is cast to a non-null String, so this branch throws if
                    // EXTRA_CLASS_NAME is absent. NetworkCall instead falls back to
                    // "SimpleDialog".
                    eventTracker.trackDialogPageView(
                        title = title,
                        message = errorMessage,
                        screen = arguments.get(EXTRA_CLASS_NAME) as String
                    )
                }

                // Every value comes from the bundle that genericDialog writes. Title, first
                // message and positive text must be non-null; the other texts may be null.
                DialogType.Generic -> {
                    title = arguments.get(EXTRA_TITLE) as String
                    message = arguments.get(EXTRA_MESSAGE_1) as String

                    // getBoolean returns false for an absent key, so a bundle without the bold
                    // flag renders the second message normally.
                    message2 = arguments.get(EXTRA_MESSAGE_2) as String?
                    message2Bold = arguments.getBoolean(EXTRA_MESSAGE_2_BOLD)

                    positiveButtonText = arguments.get(EXTRA_POSITIVE_BUTTON_TEXT) as String
                    negativeButtonText = arguments.get(EXTRA_NEGATIVE_BUTTON_TEXT) as String?
                    tertiaryButtonText = arguments.get(EXTRA_TERTIARY_BUTTON_TEXT) as String?
                    tertiaryButtonLabel = arguments.get(EXTRA_TERTIARY_BUTTON_LABEL) as String?
                    isPositiveButtonDestructive =
                        arguments.getBoolean(EXTRA_IS_POSITIVE_BUTTON_DESTRUCTIVE, false)

                    eventTracker.trackDialogPageView(
                        title = title,
                        message = message,
                        screen = arguments.get(EXTRA_CLASS_NAME) as String
                    )
                }

                // Shows the same resource texts as ErrorOccurred, so both types report identical
                // page views apart from the screen name.
                DialogType.MissingData -> {
                    val missingDataTitleText = getString(R.string.errorOccurredTitle)
                    val missingDataTitle by lazy { missingDataTitleText }
                    title = missingDataTitle
                    val missingDataMessageText = getString(R.string.errorOccurredDescription)
                    val missingDataMessage by lazy { missingDataMessageText }
                    message = missingDataMessage
                    positiveButtonText = getString(R.string.ok)

                    eventTracker.trackDialogPageView(
                        title = title,
                        message = message,
                        screen = arguments.get(EXTRA_CLASS_NAME) as String
                    )
                }

                // Caller-supplied title and message with a fixed OK button. No page view is
                // reported.
                DialogType.NoAbnormality -> {
                    title = arguments.get(EXTRA_TITLE) as String
                    message = arguments.get(EXTRA_MESSAGE_1) as String

                    positiveButtonText = getString(R.string.ok)
                }

                // The positive text comes from the bundle, while the negative button always shows
                // the cancel resource.
                DialogType.Repair -> {
                    title = arguments.get(EXTRA_TITLE) as String
                    message = arguments.get(EXTRA_MESSAGE_1) as String

                    positiveButtonText = arguments.get(EXTRA_POSITIVE_BUTTON_TEXT) as String
                    val cancelTextValue = getString(R.string.cancel)
                    val cancelText by lazy { cancelTextValue }
                    negativeButtonText = cancelText

                    // Only this type reads EXTRA_OVERRIDE_TEXT_CASE; every other type leaves
                    // overrideTextCase false.
                    overrideTextCase = arguments.getBoolean(EXTRA_OVERRIDE_TEXT_CASE, false)
                }

                // Fixed OK and cancel buttons. Like NoAbnormality and Repair, this type reports no
                // page view.
                DialogType.Finish -> {
                    title = arguments.get(EXTRA_TITLE) as String
                    message = arguments.get(EXTRA_MESSAGE_1) as String

                    positiveButtonText = getString(R.string.ok)
                    negativeButtonText = getString(R.string.cancel)
                }

                DialogType.NetworkCall -> {
                    // A missing or null EXTRA_DIALOG_CONTENT falls back to NoInternet, so this
                    // branch never works from a null content.
                    val dialogContent =
                        arguments.getParcelable<DialogContentModel>(EXTRA_DIALOG_CONTENT) ?: NoInternet()
                    title = dialogContent.dialogContentTitle(requireContext())
                    message = dialogContent.dialogContentMessage(requireContext())
                    message2 = dialogContent.message2?.resolve(requireContext())
                    message2Bold = dialogContent.isMessage2Bold
                    // Content whose buttonText is null gets the OK resource as its positive text.
                    positiveButtonText = dialogContent.buttonText?.resolve(requireContext())
                        ?: getString(R.string.ok)
                    // getString with an elvis makes the screen name optional here, unlike the
                    // casts in the other reporting branches.
                    eventTracker.trackDialogPageView(
                        title = title,
                        message = message,
                        screen = arguments.getString(EXTRA_CLASS_NAME) ?: "SimpleDialog"
                    )
                }
            }
        }

        // The composable lambda captures these locals, so the texts are fixed at view creation,
        // and later edits to the bundle do not reach the rendered dialog.
        return ComposeView(requireContext()).apply {
            setContent {
                appConfiguration.Content {
                    ConfirmationDialog(
                        title = title,
                        message = message,
                        message2 = message2,
                        message2Bold = message2Bold,
                        positiveButtonText = positiveButtonText,
                        negativeButtonText = negativeButtonText,
                        tertiaryButtonText = tertiaryButtonText,
                        tertiaryButtonLabel = tertiaryButtonLabel,
                        onPositiveClick = {
                            lifecycleScope.launch {
                                // The action runs before dismiss, so a callback that reads the
                                // dialog, such as those in the OnClickListener overloads, still
                                // sees it showing.
                                positiveAction?.invoke()
                                dismiss()
                            }
                        },
                        onNegativeClick = {
                            lifecycleScope.launch {
                                negativeAction?.invoke()
                                dismiss()
                            }
                        },
                        onTertiaryClick = tertiaryAction?.let { action ->
                            {
                                // Built only when a tertiary action exists. It runs the action and
                                // then dismisses, the same as the other two buttons.
                                lifecycleScope.launch {
                                    action()
                                    dismiss()
                                }
                            }
                        },
                        isPositiveButtonDestructive = isPositiveButtonDestructive,
                        overrideTextCase = overrideTextCase,
                    )
                }
            }
        }
    }

    /**
     * Runs after onCreateView, once the dialog's window exists, to restyle and size it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null dialog or window skips all of this. The transparent background leaves only the
        // composed content visible.
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)

            // Screen width less a 32dp margin
            window.attributes.width =
                (window.context.resources.displayMetrics.widthPixels - (32 * resources.displayMetrics.density)).toInt()
            // Width is in pixels. On a 1080px-wide screen at density 2.625, 32dp is 84px, so the
            // window gets 996px and, centred, leaves 42px on each side.
            window.setGravity(Gravity.CENTER)
        }
    }

    /**
     * Bundle keys shared by the show functions, which write them, and onCreateView, which reads
     * them. Renaming a key on only one side makes the reader get null or a default.
     */
    companion object {
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_MESSAGE_1 = "extra_message_1"
        private const val EXTRA_MESSAGE_2 = "extra_message_2"
        private const val EXTRA_MESSAGE_2_BOLD = "extra_message_2_bold"
        private const val EXTRA_POSITIVE_BUTTON_TEXT = "extra_positive_button_text"
        private const val EXTRA_NEGATIVE_BUTTON_TEXT = "extra_negative_button_text"
        private const val EXTRA_TERTIARY_BUTTON_TEXT = "extra_tertiary_button_text"
        private const val EXTRA_TERTIARY_BUTTON_LABEL = "extra_tertiary_button_label"
        private const val EXTRA_CLASS_NAME = "extra_class_name"
        private const val EXTRA_IS_POSITIVE_BUTTON_DESTRUCTIVE = "extra_is_positive_button_destructive"
        private const val EXTRA_DIALOG_CONTENT = "extra_dialog_content"
        private const val EXTRA_OVERRIDE_TEXT_CASE = "extra_override_text_case"

        /**
         * Holds the DialogType as a Serializable, which the lazy type property reads back.
         */
        private const val EXTRA_DIALOG_TYPE = "extra_dialog_type"

        /**
         * Shows the dialog of a failed call ([DialogType.NetworkCall]). [tag] is both the fragment
         * tag and the screen name its page view is reported under. [positiveAction] runs before
         * the dialog closes.
         */
        @JvmStatic
        @JvmOverloads
        fun show(
            dialogContent: DialogContentModel,
            fragmentManager: FragmentManager,
            tag: String,
            positiveAction: (() -> Unit)? = null,
        ) {
            // Only the type, the content and the screen name go into the bundle. The action is a
            // field, set before show so it is in place by the first click.
            val dialog = SimpleDialog()
            dialog.arguments = bundleOf(
                EXTRA_DIALOG_TYPE to DialogType.NetworkCall,
                EXTRA_DIALOG_CONTENT to dialogContent,
                EXTRA_CLASS_NAME to tag,
            )
            dialog.positiveAction = positiveAction
            dialog.show(fragmentManager, tag)
        }

        /**
         * Shows a [DialogType.Generic] dialog with the caller's texts. Only title, message and the
         * positive text are required; a null negative or tertiary text leaves that button out.
         * Each action runs before the dialog closes.
         */
        @JvmStatic
        fun show(
            title: String,
            message: String,
            positiveButtonText: String,
            fragmentManager: FragmentManager,
            tag: String,
            negativeButtonText: String? = null,
            message2: String? = null,
            message2Bold: Boolean = false,
            tertiaryButtonText: String? = null,
            tertiaryButtonLabel: String? = null,
            isPositiveButtonDestructive: Boolean = false,
            onPositiveButtonClick: (() -> Unit)? = null,
            onNegativeButtonClick: (() -> Unit)? = null,
            onTertiaryButtonClick: (() -> Unit)? = null,
        ) {
            // genericDialog fills the bundle, including nulls for omitted texts. The three
            // callbacks are then attached as fields.
            val dialog = genericDialog(
                title, message, positiveButtonText, tag, negativeButtonText, message2, message2Bold,
                tertiaryButtonText, tertiaryButtonLabel, isPositiveButtonDestructive,
            )
            dialog.positiveAction = onPositiveButtonClick
            dialog.negativeAction = onNegativeButtonClick
            dialog.tertiaryAction = onTertiaryButtonClick
            dialog.show(fragmentManager, tag)
        }

        /**
         * A one-button [DialogType.Generic] dialog whose button calls [topButtonClickListener]
         * with the dialog and [DialogInterface.BUTTON_POSITIVE]; the screen name is SimpleDialog.
         */
        @JvmStatic
        fun show(
            title: String,
            description: String,
            topButtonText: String,
            topButtonClickListener: DialogInterface.OnClickListener,
            supportFragmentManager: FragmentManager,
        ) {
            // This literal is both the fragment tag and the value stored under EXTRA_CLASS_NAME,
            // which the Generic branch reports as the screen name.
            val tag = "SimpleDialog"
            val dialog = genericDialog(title, description, topButtonText, tag)
            // dialog.dialog is read at click time, so the listener receives the Dialog while it is
            // still showing.
            dialog.positiveAction = {
                topButtonClickListener.onClick(dialog.dialog, DialogInterface.BUTTON_POSITIVE)
            }
            dialog.show(supportFragmentManager, tag)
        }

        /**
         * A two-button [DialogType.Generic] dialog whose buttons call [dialogCallback] with the
         * dialog and [DialogInterface.BUTTON_POSITIVE] (acknowledge) or BUTTON_NEGATIVE (dismiss);
         * the screen name is SimpleDialog.
         */
        @JvmStatic
        fun show(
            title: String,
            content: String,
            acknowledgeText: String,
            dismissText: String,
            dialogCallback: DialogInterface.OnClickListener,
            fragmentManager: FragmentManager,
        ) {
            val tag = "SimpleDialog"
            val dialog = genericDialog(title, content, acknowledgeText, tag, dismissText)
            // Both buttons go to the same listener, which tells them apart only by the which
            // argument.
            dialog.positiveAction = { dialogCallback.onClick(dialog.dialog, DialogInterface.BUTTON_POSITIVE) }
            dialog.negativeAction = { dialogCallback.onClick(dialog.dialog, DialogInterface.BUTTON_NEGATIVE) }
            dialog.show(fragmentManager, tag)
        }

        /** Shows a loading dialog (a spinner, no buttons, not cancelable) under [tag]. */
        @JvmStatic
        fun showLoadingDialog(tag: String, fragmentManager: FragmentManager) {
            // Uses the separate LoadingDialog class, so none of the type handling or actions above
            // apply.
            LoadingDialog().show(fragmentManager, tag)
        }

        /**
         * Builds every Generic dialog, so each such bundle holds all the Generic keys, with nulls
         * for unused texts and false for unset flags. Actions are left for callers to set.
         */
        private fun genericDialog(
            title: String,
            message: String,
            positiveButtonText: String,
            tag: String,
            negativeButtonText: String? = null,
            message2: String? = null,
            message2Bold: Boolean = false,
            tertiaryButtonText: String? = null,
            tertiaryButtonLabel: String? = null,
            isPositiveButtonDestructive: Boolean = false,
        ): SimpleDialog = SimpleDialog().apply {
            // bundleOf stores null values as entries, and the Generic branch reads them back as
            // null through its nullable casts.
            arguments = bundleOf(
                EXTRA_DIALOG_TYPE to DialogType.Generic,
                EXTRA_TITLE to title,
                EXTRA_MESSAGE_1 to message,
                EXTRA_MESSAGE_2 to message2,
                EXTRA_MESSAGE_2_BOLD to message2Bold,
                EXTRA_POSITIVE_BUTTON_TEXT to positiveButtonText,
                EXTRA_NEGATIVE_BUTTON_TEXT to negativeButtonText,
                EXTRA_TERTIARY_BUTTON_TEXT to tertiaryButtonText,
                EXTRA_TERTIARY_BUTTON_LABEL to tertiaryButtonLabel,
                EXTRA_IS_POSITIVE_BUTTON_DESTRUCTIVE to isPositiveButtonDestructive,
                EXTRA_CLASS_NAME to tag,
            )
        }
    }
}

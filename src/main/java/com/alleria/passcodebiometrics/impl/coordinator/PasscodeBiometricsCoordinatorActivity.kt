package com.alleria.passcodebiometrics.impl.coordinator

import app.ui.dispatch3.SwitchAction
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.viewModels
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import biometrics.BiometricAuthCallback
import biometricsbase.BiometricsHandler
import app.rewards.history.ScreenContentLambda
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.base.BaseNavigationActivity
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.passcodebiometrics.api.PasscodeBiometricsCoordinatorOutput
import com.alleria.passcodebiometrics.impl.R
import componentmanager.ComponentManager
import components.GeneratedComponentManager
import deeplink.DeepLinkDispatcher
import app.account.main.OutputEffectHandler
import home.HomeNavigator
import javax.crypto.Cipher
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import app.preauth.PasscodeBiometricsRepository
import app.passcode.biometrics.BiometricsPromptAction
import app.passcode.biometrics.BiometricsPromptEffect
import app.passcode.biometrics.FinishEffect
import app.passcode.biometrics.HomeNavigationEffect
import app.passcode.biometrics.LaunchDeeplink
import app.passcode.biometrics.NavigateToPasscodeEntry
import app.passcode.biometrics.PasscodeActivityActionHandler
import app.passcode.biometrics.PasscodeBiometricsDefaults
import passcodeflow.PasscodeBiometricsEffect
import app.passcode.biometrics.PasscodeBiometricsViewState
import app.passcode.biometrics.PasscodeEntryViewModel
import app.passcode.biometrics.SendSuccessOutput
import app.passcode.biometrics.ShowBiometricPromptOrNavigateToPasscodeEntry
import app.passcode.biometrics.ShowErrorDialogAndNavigateToPasscodeEntry
import prompt.PasscodeBiometricPromptManagerFactory
import app.timefilter.ContextHelper
import app.transactions.UnacceptedTermsHandler
import util.ScreenTags
import app.ui3.ViewModelFactories

open class PasscodeBiometricsCoordinatorActivity : BaseNavigationActivity(),
    GeneratedComponentManager<Any> {

    @Volatile
    var _componentManager: ComponentManager? = null
    val lockObj = Any()
    var contextHelper: ContextHelper? = null
    var injected = false
    private val passcodeViewModel by viewModels<PasscodeEntryViewModel>()

    @Inject
    lateinit var passcodeBiometricPromptManagerFactory: PasscodeBiometricPromptManagerFactory

    @Inject
    lateinit var deepLinkDispatcher: DeepLinkDispatcher

    @Inject
    lateinit var handleUnacceptedTerms: UnacceptedTermsHandler

    @Inject
    lateinit var homeNavigator: HomeNavigator

    @Inject
    lateinit var passcodeBiometricsRepository: PasscodeBiometricsRepository

    @Inject
    lateinit var biometricsHandler: BiometricsHandler

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as PasscodeBiometricsCoordinatorActivity_GeneratedInjector).injectPasscodeBiometricsCoordinatorActivity(
                    this,
                )
            }
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.activityFactory(this, super.defaultViewModelProviderFactory)

    override fun getViewModel(): BaseViewModel = passcodeViewModel

    override fun handleEffect(effect: ViewEffect) {
        // Any effect that is not a PasscodeBiometricsEffect throws ClassCastException here.
        effect as PasscodeBiometricsEffect
        when (effect) {
            is ShowBiometricPromptOrNavigateToPasscodeEntry -> {
                val passcodeInput = effect.passcodeInput
                val promptManager = passcodeBiometricPromptManagerFactory.create(
                    activity = this,
                    passcodeBiometricsRepository = passcodeBiometricsRepository,
                )
                val passcodeEntryCallback = ScreenContentLambda(2, this@PasscodeBiometricsCoordinatorActivity, passcodeInput)
                val passcodeActivityActionHandler = PasscodeActivityActionHandler(this, 1)
                // The biometric prompt is shown only with strong biometrics enrolled; every other
                // path calls the passcode-entry callback with nulls.
                val strongBiometricsReady = BiometricManager.from(promptManager.activity)
                    .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
                // The prompt is only useful when a biometric-protected passcode has been stored.
                if (strongBiometricsReady && promptManager.repository.getBiometricCredentials().encryptedPasscode != null) {
                    try {
                        val keyPair = promptManager.getStoredKeyPair()
                        val privateKey = keyPair?.private
                        // With no stored private key, the stored passcode cannot be decrypted, so
                        // fall back to passcode entry.
                        if (privateKey == null) {
                            passcodeEntryCallback(null, null)
                            return
                        }
                        // The cipher must use the same RSA padding as the stored passcode was
                        // encrypted with, or decryption fails.
                        val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
                        cipher.init(Cipher.DECRYPT_MODE, privateKey)
                        promptManager.authenticate(cipher, passcodeEntryCallback, passcodeActivityActionHandler)
                    } catch (e: Exception) {
                        promptManager.logger.e(e)
                        passcodeEntryCallback(null, null)
                    }
                } else {
                    passcodeEntryCallback(null, null)
                }
            }

            is NavigateToPasscodeEntry -> {
                verifyPasscode(effect.passcodeInput)
            }

            is SendSuccessOutput -> {
                setOutputResult(PasscodeBiometricsCoordinatorOutput.Success(effect.passcode))
                // finishFlow may show terms before finishing, so success, deep link and home all
                // pass through it.
                finishFlow()
            }

            is LaunchDeeplink -> {
                val deepLinkIntent = deepLinkDispatcher.createIntent(this, effect.deepLinkUri)
                startActivity(deepLinkIntent)
                finishFlow()
            }

            is HomeNavigationEffect -> {
                homeNavigator.startHomeActivity(this)
                finishFlow()
            }

            is FinishEffect -> finish()

            is ShowErrorDialogAndNavigateToPasscodeEntry -> {
                SimpleDialog.Companion.show(
                    content = effect.dialogContent,
                    fragmentManager = this.supportFragmentManager,
                    tag = ScreenTags.tagOf(this@PasscodeBiometricsCoordinatorActivity),
                    listener = SwitchAction(3, this@PasscodeBiometricsCoordinatorActivity, effect),
                )
            }

            is BiometricsPromptEffect -> {
                val handler = biometricsHandler
                val onSuccess = BiometricsPromptAction(this, 0)
                val onFailure = BiometricsPromptAction(this, 1)
                // Without biometrics the prompt is never shown; failure is reported on the UI
                // thread instead.
                if (!handler.isBiometricAvailable()) {
                    runOnUiThread { onFailure() }
                    return
                }
                // Prompt callbacks run on the main thread.
                val executor = mainExecutor
                val cb = BiometricAuthCallback(
                    this,
                    onSuccess,
                    onFailure,
                    Logger(),
                )
                val promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.biometrics_prompt_description))
                    .setNegativeButtonText(getString(R.string.common_cancel))
                    .build()
                BiometricPrompt(this, executor, cb).authenticate(promptInfo)
            }
        }
    }

    val componentManager: ComponentManager
        get() {
            if (_componentManager == null) {
                synchronized(lockObj) {
                    if (_componentManager == null) {
                        _componentManager = ComponentManager(this)
                    }
                }
            }
            return _componentManager!!
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first: it calls super.onCreate, which runs the injection listener before
        // injected fields and the view model are used.
        initializeComponent(savedInstanceState)
        listenForFragmentResult(
            resultKey = PASSCODE_ENTRY_KEY,
            callback = PasscodeActivityActionHandler(this, 0),
        )
        // Process-wide flag, true from creation to destruction of a launch-lock activity.
        if (this is LaunchLockCoordinatorActivity) {
            launchLockActive = true
        }
        setOverlayContent(PasscodeBiometricsDefaults.getDefaultState())
    }

    /**
     * releaseComponent calls super.onDestroy, then drops the view-model creation extras.
     */
    override fun onDestroy() {
        releaseComponent()
        if (this is LaunchLockCoordinatorActivity) {
            launchLockActive = false
        }
    }

    fun finishFlow() {
        if (this is LaunchLockCoordinatorActivity) {
            handleUnacceptedTerms.showTerms(this)
        }
        finish()
    }

    fun verifyPasscode(input: PasscodeEntryInput) {
        // Runs in lifecycleScope, so verification is cancelled if the activity is destroyed.
        lifecycleScope.launch(block = OutputEffectHandler(this, input, null, 2))
    }

    fun initializeComponent(bundle: Bundle?) {
        super.onCreate(bundle)
        val application = application
        // Creation extras are attached only when the application supplies generated components and
        // the helper is ready.
        if (application is GeneratedComponentManager<*>) {
            if (componentManager.createContextHelper().also { contextHelper = it }
                    .isReady()) {
                contextHelper?.creationExtras = this.defaultViewModelCreationExtras
            }
        }
    }

    override fun renderViewState(viewState: ViewState) {
        viewState as PasscodeBiometricsViewState
        setHeaderVisible(true)
        setOverlayVisible(viewState.isOverlayVisible)
        window.setBackgroundDrawable(ColorDrawable(getColor(viewState.windowColor)))
    }

    fun releaseComponent() {
        super.onDestroy()
        contextHelper?.creationExtras = null
    }

    companion object {

        private const val PASSCODE_ENTRY_KEY = "passcode_entry_key"
        /**
         * Shared by all instances in the process, not per activity.
         */
        var launchLockActive = false
    }
}

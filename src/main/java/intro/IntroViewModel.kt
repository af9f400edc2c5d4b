package intro

/**
 * An intro screen's view model as app.dispatch2.SuspendBlock kind 19 drives it: the action button
 * goes to the view model, back, close and help leave as outputs. No implementation is in the tree.
 */
interface IntroViewModel {
    suspend fun onActionTapped(event: IntroActionTapped)
    suspend fun emitOutput(output: IntroOutput)
}

/** What the user does on the intro screen. */
sealed interface IntroEvent

data object IntroActionTapped : IntroEvent
data object IntroBackTapped : IntroEvent
data object IntroCloseTapped : IntroEvent
data object IntroHelpTapped : IntroEvent

/** What the intro screen hands back. */
sealed interface IntroOutput

data object IntroNavigateBack : IntroOutput
data object IntroClose : IntroOutput
data object IntroOpenHelp : IntroOutput

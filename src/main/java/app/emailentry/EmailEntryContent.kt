package app.emailentry

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import content.ContentLambda
import scaffold.ScaffoldSlotLambda
import scaffold.ScreenScaffold
import screens.EmailEntryScreen
import toolbar.ToolbarLambda

/**
 * Mode 0 renders the email entry body, mode 1 restarts [EmailEntryScreen].
 */
public class EmailEntryContent private constructor(
    public val mode: Int,
    public val viewState: EmailEntryViewState,
    public val onBack: () -> Unit,
    public val onClose: () -> Unit,
    public val onEmailChanged: (String) -> Unit,
    public val onContinue: (String) -> Unit
) : (Composer, Int) -> Unit {

    /**
     * Builds the mode-0 instance, which renders the email entry body.
     */
    public constructor(
        viewState: EmailEntryViewState,
        onBack: () -> Unit,
        onClose: () -> Unit,
        onEmailChanged: (String) -> Unit,
        onContinue: (String) -> Unit
    ) : this(0, viewState, onBack, onClose, onEmailChanged, onContinue)

    /**
     * The trailing Int only selects this overload and its value is ignored. The instance always
     * gets mode 1.
     */
    public constructor(
        viewState: EmailEntryViewState,
        onBack: () -> Unit,
        onClose: () -> Unit,
        onEmailChanged: (String) -> Unit,
        onContinue: (String) -> Unit,
        unused: Int
    ) : this(1, viewState, onBack, onClose, onEmailChanged, onContinue)

    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // The body is skipped only when the low two bits of changed equal 2 and the
                // composer allows skipping. Otherwise it runs in full.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = g0.c_2.i(g0.c_2.n(androidx.compose.foundation.layout.c_2.c))
                    val measurePolicy = g0.o_2.d(M0.d_2.a, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = materializeModifier(composer, modifier)
                    val factory = ComposeUiNode.Constructor
                    // Must stay paired with endNode below. createNode runs on first insertion and
                    // useNode reuses the existing node on recomposition.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    A0.c_2.y(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                    A0.c_2.y(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // Reapplies the key hash only on insertion or when it differs from the
                    // remembered value, so unchanged nodes are not updated.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    A0.c_2.y(composer, ComposeUiNode.SetModifier, materialized)

                    // Remembered slots are read back by position, so swapping the email and
                    // boolean steps would mix up their stored values.
                    var emailValue = composer.rememberedValue()
                    if (emailValue == Composer.Empty) {
                        val suggestedEmail = viewState.suggestedEmail
                        // Seeded once from suggestedEmail, or from an empty string when it is
                        // null. Later changes to viewState do not reset it.
                        emailValue = mutableStateOf(suggestedEmail ?: "")
                        composer.updateRememberedValue(emailValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val email = emailValue as MutableState<String>

                    var booleanValue = composer.rememberedValue()
                    if (booleanValue == Composer.Empty) {
                        booleanValue = mutableStateOf(false)
                        composer.updateRememberedValue(booleanValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val booleanState = booleanValue as MutableState<Boolean>

                    // The content and slot lambdas receive the same email and boolean states, so
                    // edits in one are seen by the other.
                    ScreenScaffold(
                        I0.i_2.d(1371163082, ContentLambda(viewState, email, booleanState, 5, false), composer),
                        null,
                        false,
                        I0.i_2.d(1402696573, ToolbarLambda(viewState, onBack, onClose, 6), composer),
                        I0.i_2.d(-636766914, ScaffoldSlotLambda(email, onEmailChanged, onContinue, booleanState, 6), composer),
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        27654,
                        0,
                        4070
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any mode other than 0 delegates to EmailEntryScreen with the same arguments.
                EmailEntryScreen(viewState, onBack, onClose, onEmailChanged, onContinue, composer, updateChangedFlags(1))
            }
        }
    }
}

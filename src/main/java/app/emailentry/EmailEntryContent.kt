/*
 * Acts as a composable function object: in mode 0 it emits one layout node with a fixed modifier
 * and a top-start measure policy, then runs EmailEntryScreen inside that node; in any other mode
 * it calls EmailEntryScreen directly. The public constructor used at creation fixes the mode. Node
 * setup must keep its order: start the node, create or reuse it, apply the measure policy, locals,
 * key hash and modifier, emit the children, then end the node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.emailentry

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composable
import M0.a_2.c as materializeModifier
import app.citysearch.shouldExecute
import androidx.compose.ui.node.ComposeUiNode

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
     * Five arguments give mode 0, the node-emitting path.
     */
    public constructor(
        viewState: EmailEntryViewState,
        onBack: () -> Unit,
        onClose: () -> Unit,
        onEmailChanged: (String) -> Unit,
        onContinue: (String) -> Unit
    ) : this(0, viewState, onBack, onClose, onEmailChanged, onContinue)

    /**
     * The trailing Int is never stored. Its presence alone selects mode 1.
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
        // Every mode other than 0 takes the else branch, which passes updateChangedFlags(1) so the
        // call is treated as forced.
        when (mode) {
            0 -> {
                // This passes whether the low two bits of changed differ from 2, plus the lowest
                // bit. For example, changed = 2 gives (false, 0), while changed = 3 gives (true,
                // 1).
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = g0.c_2.i(g0.c_2.n(androidx.compose.foundation.layout.c_2.c))
                    val measurePolicy = g0.o_2.d(androidx.compose.ui.Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = materializeModifier(composer, modifier)
                    val factory = ComposeUiNode.Constructor
                    // The node is created only while inserting for the first time. On
                    // recomposition the existing node is reused, and endNode must close it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    A0.c_2.y(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                    A0.c_2.y(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is applied on first insertion, or when the remembered slot
                    // holds a different hash. An unchanged hash is not re-applied.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    A0.c_2.y(composer, ComposeUiNode.SetModifier, materialized)

                    // Remembered slots are read in call order, so the email state must come before
                    // the boolean state. Swapping them would break both casts.
                    var emailValue = composer.rememberedValue()
                    if (emailValue == Composer.Empty) {
                        val suggestedEmail = viewState.suggestedEmail
                        // Seeding happens only on first composition, and a null suggestion gives
                        // an empty string. A later change to suggestedEmail does not reset the
                        // field.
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

                    // The scaffold of this body (its content, toolbar and button slots) is in no file:
                    // EmailEntryScreen draws the same parts; it keeps its own email state.
                    (@Composable { EmailEntryScreen(viewState, onBack, onClose, onContinue, {}) } as (Composer, Int) -> Unit)(composer, 0)
                    // Pairs with startReusableNode; leaving it out would leave the node open.
                    composer.endNode()
                } else {
                    // Reached when shouldExecute returns false; the whole group is skipped.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                (@Composable { EmailEntryScreen(viewState, onBack, onClose, onContinue, {}) } as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
            }
        }
    }
}

/*
 * Declares a Boolean semantics key, a property on SemanticsPropertyReceiver backed by that key,
 * and a Modifier that sets it to true.
 */
package ui.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

val replaySensitiveKey = SemanticsPropertyKey<Boolean>("mp-replay-sensitive")

var SemanticsPropertyReceiver.mpReplaySensitive by replaySensitiveKey

/**
 * With mergeDescendants false, this node does not merge its children's semantics; the flag is set
 * on it alone.
 */
fun Modifier.withReplaySensitive(): Modifier =
    semantics(mergeDescendants = false) {
        mpReplaySensitive = true
    }

package t1

/**
 * The shrunk build's name for Compose's semantics receiver (shortened-names.tsv t1.k_2): merged
 * lambdas cast their argument `as t1.k_2` before setting semantics properties on it.
 */
typealias k_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver

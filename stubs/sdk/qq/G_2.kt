// Stand-in for the unserved Zendesk conversation SDK: the form field R8 named qq.G_2 (an email
// field: id, name, label, placeholder and the address typed), with only what this app's code uses
// (app/ui2/ConversationRowBase builds it; app/withdraw2/NavigationStateLambda's last kind copies it
// with a new address).
package qq

data class G_2(
    val a: String,
    val b: String,
    val c: String,
    val d: String,
    val e: String,
) {
    companion object {
        /** [target] with [text] as the address typed (the other arguments are unused by the callers). */
        @JvmStatic
        fun c(target: G_2, unused: Any?, text: String, mask: Int): G_2 = target.copy(e = text)
    }
}

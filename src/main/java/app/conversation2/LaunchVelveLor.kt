/*
 * Screen effect holding a url, an ExtensionSize, a conversation id and an ExtensionSourceType.
 * equals, hashCode and toString are written out over all four fields, so two effects with equal
 * values compare equal and hash alike.
 */
package app.conversation2

import webview.ExtensionSize
import webview.ExtensionSourceType

class LaunchVelveLor(
    val url: String,
    val size: ExtensionSize,
    val conversationId: String,
    val sourceType: ExtensionSourceType
) : ScreenEffect {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LaunchVelveLor) return false
        if (url != other.url) return false
        if (size != other.size) return false
        if (conversationId != other.conversationId) return false
        if (sourceType != other.sourceType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        // Each field is folded in as 31 * result + hash, so the order url, size, conversationId,
        // sourceType changes the final value.
        result = 31 * result + size.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + sourceType.hashCode()
        return result
    }

    override fun toString(): String {
        return "LaunchVelveLor(url=$url, size=$size, conversationId=$conversationId, sourceType=$sourceType)"
    }

}

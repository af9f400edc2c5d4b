/*
 * Intent asking for a URL to be opened in a browser.
 */
package wallet.instanttransfer

data class LaunchBrowserIntent(val url: String) : Intent2 {
    override fun toString(): String = "LaunchBrowserIntent(url=$url)"
}

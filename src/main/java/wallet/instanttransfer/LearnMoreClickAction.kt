/*
 * Learn-more tap carrying its link; toString reads HandleLearnMoreClick, not the class name.
 */
package wallet.instanttransfer

data class LearnMoreClickAction(val url: String) : Action {
    override fun toString(): String = "HandleLearnMoreClick(url=$url)"
}

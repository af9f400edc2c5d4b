package accountfeatures

/**
 * What the account feature list screen shows: the title, the body copy, the footer link text,
 * whether the disclosure is shown, and the feature set.
 */
data class DefaultUiState(
    val title: String,
    val bodyText: String,
    val footerLink: String,
    val hasDisclosure: Boolean,
    val colorsLambda: ColorsLambda,
)

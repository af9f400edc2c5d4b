package app.text

import java.util.Locale

/** Text case transforms the merged lambdas apply to resource strings, picked by kind. */
object StringTransforms {
    /** Kind 3 (the only one called): the text in upper case; any other kind leaves it as it is. */
    fun transform(kind: Int, text: String): String = when (kind) {
        3 -> text.uppercase(Locale.getDefault())
        else -> text
    }
}

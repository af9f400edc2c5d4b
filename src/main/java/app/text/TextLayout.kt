package app.text

/**
 * A text layout whose offset mapping describes an offset as text (app.batch.ItemSizeMessage's
 * default branch; no caller of the tree builds that branch).
 */
interface TextLayout {
    val offsetMapping: OffsetDescription

    fun interface OffsetDescription {
        fun transform(offset: Int): String
    }
}

package app.model

/**
 * Error details; every field but code may be null.
 */
data class Metadata(
    /**
     * code of the error
     */
    val code: Int,

    /**
     * Title of the error
     */
    val errorTitle: String?,

    /**
     * Full error detail
     */
    val errorDetail: String?,

    /**
     * phone number ending of the error
     */
    val phoneLastFour: String?
)

package app.dialogs

/**
 * Which content a [com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog] shows. It
 * travels in the dialog's arguments, so it is Serializable (as every enum is).
 */
enum class DialogType {
    /** Fixed "error occurred" title and text with an OK button. */
    ErrorOccurred,

    /** Title, messages and button texts all given by the caller. */
    Generic,

    /** Same fixed texts as ErrorOccurred, for data that could not be read. */
    MissingData,

    /** Caller's title and message with an OK button. */
    NoAbnormality,

    /** Caller's title, message and positive text, with a cancel button. */
    Repair,

    /** Caller's title and message with OK and cancel buttons. */
    Finish,

    /** Texts taken from a DialogContent that a failed call produced. */
    NetworkCall,
}

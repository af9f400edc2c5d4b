package app.velvelor

/** Where the conversation extension's page is (VelveLorState.contentState): loading, shown, or failed. */
internal enum class ContentState {
    LOADING,
    LOADED,
    FAILED,
}

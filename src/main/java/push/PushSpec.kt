package push

/** Who sent a push message: the app's own back end (BRANCH), Braze, or neither (UNKNOWN). */
enum class PushSpec {
    BRANCH,
    UNKNOWN,
    BRAZE,
}

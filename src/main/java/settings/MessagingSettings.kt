package settings

/**
 * The messaging screens' settings that the conversation list reads: the tab and status bar colours
 * and whether the bars show.
 */
data class MessagingSettings(
    val tabBarBackGroundColor: Int = 0,
    val statusBarColor: Int = 0,
    val statusBarIconTintDark: Boolean = true,
    val showTabBar: Boolean = true,
    val showStatusBar: Boolean = true,
)

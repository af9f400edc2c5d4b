package notice

/** The notice's dismiss button (NavigationAction kind 6). */
data object NoticeDismiss

package review

/** Edit on the review step (NavigationAction kind 20). */
data object ReviewEdit

/** Cancel on the review step (NavigationAction kind 21). */
data object ReviewCancel

/** Submit on the review step (NavigationAction kind 22). */
data object ReviewSubmit

/** Back on the review step (NavigationAction kind 23). */
data object ReviewBack

package app.editprofile

/** Actions the edit-profile view model handles (results of the flows it starts, verification requests). */
interface CoordinatorOutput

package registration

/** The home screen's registration record; HomeActivity holds one for its lifetime. */
class ScreenRegistration

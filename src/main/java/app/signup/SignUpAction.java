package app.signup;

/**
 * Marker type for the actions the sign-up coordinator's view model handles (its sendEvent): screen
 * outputs passed on by the coordinator and the steps the view model queues for itself. It declares
 * no members.
 */
public interface SignUpAction {
}

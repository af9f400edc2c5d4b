/*
 * Marker type for sign-up events; it declares no members.
 */
package app.signup;

public interface SignUpEvent {
}

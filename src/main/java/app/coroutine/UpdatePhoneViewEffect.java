/*
 * A marker type shared by the update phone effects, such as Finish.
 */
package app.coroutine;

public interface UpdatePhoneViewEffect extends app.coordinator.ViewEffect {
}

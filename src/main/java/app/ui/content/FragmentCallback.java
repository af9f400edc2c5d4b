/*
 * Declares no methods, so implementing it only adds a type.
 */
package app.ui.content;

public interface FragmentCallback {
}

/*
 * Callback whose four hooks all do nothing, shared through the single INSTANCE.
 */
package app.image;

import a4.j_2;

public final class NoOpCallback implements j_2 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();
    @Override
    public void onCancel() {}
    @Override
    public void onStart() {}
    @Override
    public void e() {}
    @Override
    public void onError() {}
}

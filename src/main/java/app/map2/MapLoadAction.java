/*
 * Stateless Function0 whose invoke reads the static CameraPositionState.h and returns ik.a_2.a().
 */
package app.map2;

public final class MapLoadAction implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        L3.l value = com.google.maps.android.compose.CameraPositionState.h;
        return ik.a_2.a();
    }
}

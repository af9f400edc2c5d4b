package app.home.coordinator;

import app.coroutine.UpdatePhoneScreenLambda;

public abstract class DefaultStyles {
    public static final int primaryFlags = 0;
    public static final int secondaryFlags = 0;
    /**
     * Both styles are built once when the class loads and are shared by every use.
     */
    public static final I0.d_2 primaryStyle = new I0.d_2(new UpdatePhoneScreenLambda(4), -769476927, false);
    public static final I0.d_2 secondaryStyle = new I0.d_2(new UpdatePhoneScreenLambda(5), 507148784, false);
}

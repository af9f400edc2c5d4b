package app.coroutine;

public abstract class UpdatePhoneDefaults {
    public static final int mapCapacity = 0;
    public static final int audioPrecision = 0;
    /**
     * Created once when the class loads and shared by every user.
     */
    public static final I0.d_2 SupportLink = new I0.d_2(new UpdatePhoneScreenLambda(0), -193144103, false);
}

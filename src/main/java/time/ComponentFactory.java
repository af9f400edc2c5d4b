package time;

import app.networkinfo.ConfigFlagSource;

import clockimpl.UpdatePhoneNavigator;

import platform.ApiLevel;

/** Picks the clock implementation for the running API level. */
public abstract class ComponentFactory {
  public static final ClockSource DefaultClock;

  static {
    Integer apiLevel = ApiLevel.sdkInt;
    // A null API level falls to the 26-and-up clock. The choice is made once, at class load.
    DefaultClock = apiLevel != null && apiLevel.intValue() < 26 ? new ConfigFlagSource(24) : new UpdatePhoneNavigator(24);
  }
}

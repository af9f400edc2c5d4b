package app.banner;

import E8.ViewStateParcelable;

/**
 * Declares no members; concrete subclasses supply everything ViewStateParcelable requires.
 */
public abstract class BaseViewModel implements ViewStateParcelable {}

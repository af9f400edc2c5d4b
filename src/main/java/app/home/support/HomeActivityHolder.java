/*
 * Mutable box holding one HomeActivity reference, null until assigned.
 */
package app.home.support;

import com.alleria.home.impl.HomeActivity;

public final class HomeActivityHolder {
    public HomeActivity activity;
}

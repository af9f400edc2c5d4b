/*
 * On class load, the static initializer passes the key from N5.b() and an h_2 wrapping a c_2 to c
 * on g0_2.c.a.
 */
package app.bootstrap;

import A3.h_2;

import D.c_2;

import E.g0_2;
import androidx.camera.core.impl.Quirks;

import app.ui2.N5;

public abstract class Registrar {

    public static volatile Quirks registry;

    static {
        g0_2 instance = g0_2.c;
        G.a_2 key = N5.b();
        c_2 factory = new c_2(4);
        instance.a.c(key, new h_2(factory, 14));
    }
}

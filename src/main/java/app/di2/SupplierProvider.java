package app.di2;

/**
 * Each get call returns a new hm.f_2, so caching, if any, depends on the wrapper it is passed to.
 */
public final class SupplierProvider implements lm.e_2 {

    @Override
    public final Object get() {
        return new hm.f_2();
    }
}

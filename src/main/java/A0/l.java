package A0;

import androidx.compose.runtime.Composer;

/** Composer's companion as the shrunk build names it: a = Composer.Empty, the sentinel of an unset remembered slot. */
public final class l {
    private l() {
    }

    public static final Object a = Composer.Companion.getEmpty();
}

// Stand-in for the unserved Firebase Remote Config SDK (com.google.firebase.remoteconfig): only the
// calls the app makes.
package com.google.firebase.remoteconfig;

import java.util.Set;

public interface ConfigUpdate {
    Set<String> getUpdatedKeys();
}

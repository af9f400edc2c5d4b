package components;

/**
 * Hilt's GeneratedComponentManager under the name the Hilt_* bases use: an object that holds a
 * generated component and hands it out through generatedComponent().
 */
public interface GeneratedComponentManager<T> extends dagger.hilt.internal.GeneratedComponentManager<T> {
}

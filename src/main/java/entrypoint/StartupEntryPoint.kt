package entrypoint

import injection.Dependencies

/**
 * The dependencies a startup module's launch config receives (see StartupLaunchConfig); the
 * barcode scanner's ML Kit config needs none beyond the shared ones.
 */
interface StartupEntryPoint : Dependencies

package injection;

/**
 * An entry point into the singleton component that a start-up module reads its dependencies
 * from (see com.alleria.startup.api.StartupLaunchConfig). The singleton component
 * (app.di2.WalletComponent) implements every such entry point.
 */
public interface Dependencies {
}

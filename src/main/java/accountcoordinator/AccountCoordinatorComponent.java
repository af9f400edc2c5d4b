package accountcoordinator;

/**
 * The injector of AccountCoordinatorFragment: generatedComponent() must implement this, or the
 * cast in inject() fails.
 */
public interface AccountCoordinatorComponent {
}

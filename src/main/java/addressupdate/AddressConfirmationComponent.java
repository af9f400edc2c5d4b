package addressupdate;

/**
 * The injector of AddressConfirmationFragment: the fragment component that generatedComponent() returns must
 * implement it, or the cast in inject() fails.
 */
public interface AddressConfirmationComponent {
}

package app.addressentry;

/**
 * The injector of AddressEntryFragment: the fragment component that generatedComponent() returns must
 * implement it, or the cast in inject() fails.
 */
public interface AddressEntryComponent {
}

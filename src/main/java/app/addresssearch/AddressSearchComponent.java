package app.addresssearch;

/**
 * The injector of AddressSearchFragment: the fragment component that generatedComponent() returns must
 * implement it, or the cast in inject() fails.
 */
public interface AddressSearchComponent {
}

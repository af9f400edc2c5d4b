package statement;

/**
 * The injector of StatementWebViewFragment: the fragment component that generatedComponent() returns must
 * implement it, or the cast in inject() fails.
 */
public interface StatementWebViewComponent {
}

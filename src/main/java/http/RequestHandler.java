/*
 * Contract with two operations. resolve returns a RequestState for a view model and value, and
 * execute takes a ResumableFetch as its final parameter.
 */
package http;

public interface RequestHandler {
    /**
     * A single instance shared by every user of the interface.
     */
    public static final t4.a_2 DEFAULT = new t4.a_2();

    RequestState resolve(ConfirmationViewModel viewModel, LazyStringValue value);

    Object execute(
        ConfirmationViewModel viewModel,
        LazyStringValue url,
        ConfirmationViewModel headers,
        w4.m body,
        ResumableFetch fetch);
}

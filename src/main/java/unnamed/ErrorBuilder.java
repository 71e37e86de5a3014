/*
 * Chains a cause, keyed arguments and a span onto an error, then finish closes it.
 */
package unnamed;

public interface ErrorBuilder {
    ErrorBuilder withCause(Throwable cause);

    ErrorBuilder withArgument(Object value, String key);

    ErrorBuilder withSpan(SupplierAdapter supplier);

    void finish();
}

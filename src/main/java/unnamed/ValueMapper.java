/*
 * One-method interface that maps any object to any object. Implementers choose their types and
 * cast inside apply.
 */
package unnamed;

/**
 * The one-method mapping interface that CompatHelper, ForwardingCallback and
 * UpdateCheckSuccessListener implement (a library's Function, minified): apply maps a value.
 */
public interface ValueMapper {
    Object apply(Object t);
}

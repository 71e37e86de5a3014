/*
 * Single-method contract that turns a Dispatcher2 into a TransformResult.
 */
package unnamed;

public interface Transformer {
   TransformResult transform(Dispatcher2 transformType);
}

/*
 * Single-method callback that receives one untyped Object and returns nothing, so it can be
 * written as a lambda.
 */
package unnamed;

// 值回调接口 - 接收一个结果对象
public interface ValueCallback2 {
    
    void accept(final Object value);
}

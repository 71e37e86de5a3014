/*
 * Both methods lock on the AggregateState itself, so they exclude each other and any other code
 * synchronized on that object.
 */
package unnamed;

import java.util.Set;

// 同步实现的状态更新器 - 在对象锁内设置集合、递减计数
public final class SetInitializer extends StateUpdater
{
    // 仅在集合尚未设置时写入
    @Override
    public final void setSeenIfAbsent(final AggregateState state, final Set h) {
        synchronized (state) {
            if (state.seen == null) {
                state.seen = h;
            }
        }
    }
    
    // 递减剩余计数并返回新值
    @Override
    public final int decrementRemaining(final AggregateState state) {
        synchronized (state) {
            // The pre-decrement returns the new value, for example 3 becomes 2, and nothing here
            // stops it going below zero.
            return --state.remaining;
        }
    }
}

/*
 * Tracks a retry attempt and the absolute time in milliseconds when that attempt becomes due. The
 * constructor starts at attempt 1 and fills deadline from computeDeadline. computeDeadline doubles
 * a flag-supplied base delay once for each attempt past the first, caps it at a flag-supplied
 * maximum and adds the current time. deadline changes only when a caller runs computeDeadline
 * again.
 */
package unnamed;

public final class BackoffDeadline
{
    public final ServiceHost policy;
    
    // 当前重试尝试次数(从1开始) - 第几次尝试
    public int attempt;
    
    // 下一次重试的绝对时间点(毫秒时间戳) - 计算自当前时间+延迟时间
    public long deadline;
    
    public BackoffDeadline(final ServiceHost policy) {
        this.policy = policy;
        
        // 初始从第一次尝试开始 - 从1开始计数，而非0
        this.attempt = 1;
        
        // 立即计算首次尝试的截止时间 - 使用指数退避算法确定延迟时间
        this.deadline = this.computeDeadline();
    }
    
    /**
     * Example with base 1000 and max 60000: attempt 1 skips the loop and gives now+1000, and
     * attempt 4 doubles three times to 8000. Attempt 8 reaches 64000 and is clamped to 60000, and
     * the final Math.min also clamps a base that is already above the maximum.
     */
    public final long computeDeadline() {
        // 确保policy不为空
        final ServiceHost policy = this.policy;
        Preconditions4.checkNotNull(policy);

        // 获取基础延迟时间(毫秒) - 第一次重试的初始延迟
        long longValue = (Long) MeasurementFlags.RETRY_BASE_DELAY.get(null);

        // 获取最大延迟时间(毫秒) - 每次重试的上限值
        final long longValue2 = (Long) MeasurementFlags.RETRY_MAX_DELAY.get(null);

        // 重试计数(从1到attempt-1) - 用于指数计算
        for (int i = 1; i < attempt; i++) {
            // 每次尝试延迟时间翻倍 - 指数退避算法的核心
            longValue <<= 1;  // 等同于 longValue *= 2

            // 防止溢出和超过最大延迟 - 如果翻倍后超过最大值或发生整数溢出
            if (longValue >= longValue2 || longValue < 0) {
                // 将延迟时间设为最大允许值 - 实施上限保护
                longValue = longValue2;
                break;  // 达到上限后停止继续增长
            }
        }
        
        // 获取系统当前时间作为基准 - 精确到毫秒的时间戳
        ((WallClock)policy.getClock()).getClass();
        final long currentTimeMillis = System.currentTimeMillis();
        
        // 计算绝对截止时间 - 当前时间加上计算出的延迟时间
        return Math.min(longValue, longValue2) + currentTimeMillis;
    }
}

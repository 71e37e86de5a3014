/*
 * Base for tasks that look up a named method on a MethodTarget and, when it is found, run a
 * subclass's execute. The run time, including the lookup, is recorded in microseconds to the
 * target's metrics sink. A missing method, a null sink, or a metric id of Integer.MIN_VALUE means
 * nothing is recorded, and call always returns null.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public abstract class ReflectiveCallTask implements Callable {

	public final byte kind;
	public final MethodTarget target;
	/**
	 * Set by call before execute runs, so execute can use the method that was found.
	 */
	public Method method;
	public final String methodName;
	public final String descriptor;
	public final TypedFieldWriter callback;
	public final int metricId;

	public ReflectiveCallTask(MethodTarget target, String methodName, String descriptor, TypedFieldWriter callback, int metricId, int kind) {
		this.target = target;
		this.methodName = methodName;
		this.descriptor = descriptor;
		this.callback = callback;
		this.metricId = metricId;
		this.kind = (byte) kind;
	}

	public abstract void execute() throws IllegalAccessException, InvocationTargetException;

	@Override
	public final Object call() {
		// IllegalAccessException and InvocationTargetException from execute end the task quietly,
		// and no metric is recorded.
		try {
			long startTime = System.nanoTime();
			MethodTarget target = this.target;
			// The lookup happens on every call, so a method found once is not reused by later
			// calls.
			method = target.findMethod(methodName, descriptor);
			if (method != null) {
				execute();
				MetricsSink sink = target.metricsSink;
				if (sink != null) {
					int metricId = this.metricId;
					// Integer.MIN_VALUE acts as the "no metric" value; a task built with it still
					// runs but records no timing.
					if (metricId != Integer.MIN_VALUE) {
						// Nanoseconds divided by 1000 give microseconds; for 2,500,000 ns the
						// recorded value is 2500.
						sink.record(kind, metricId, (System.nanoTime() - startTime) / 1000, null, null);
					}
				}
			}
		} catch (IllegalAccessException | InvocationTargetException ignored) {
		}
		return null;
	}
}

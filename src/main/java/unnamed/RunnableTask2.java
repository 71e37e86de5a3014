/*
 * Task4 whose execute runs the wrapped ActionTask directly on the calling thread.
 */
package unnamed;

public final class RunnableTask2 extends Task4 {
	public final ActionTask runnable;

	public RunnableTask2(ActionTask runnable) {
		super();
		this.runnable = runnable;
	}

	@Override
	public final void execute() {
		this.runnable.run();
	}
}

/*
 * Runtime exception that passes a cause, a message, or both to ContextualRuntimeException.
 */
package unnamed;

public class WrappedException3 extends ContextualRuntimeException {
	public WrappedException3(Exception ex) {
		super(ex);
	}

	public WrappedException3(String str) {
		super(str);
	}

	public WrappedException3(String str, Throwable thr) {
		super(str, thr);
	}
}

package unnamed;

/**
 * A logger implementation which does nothing.
 */
public final class NopLogger extends LoggerBase {

	/**
	 * Changing this value stops deserialization of instances serialized with the old value.
	 */
	private static final long serialVersionUID = -517220405410904473L;

	/**
	 * The unique instance of NOPLogger.
	 */
	public static final NopLogger INSTANCE = new NopLogger();

	/**
	 * Always returns the string value "NOP".
	 */
	@Override
	public String getName() {
		return "NOP";
	}

	/**
	 * Always returns false.
	 *
	 * @return always false
	 */
	@Override
	public boolean isTraceEnabled() {
		return false;
	}

	/**
	 * Do nothing.
	 */
	@Override
	public void trace(final String msg, final Throwable t) {
	}

	/**
	 * Always returns false.
	 *
	 * @return always false
	 */
	@Override
	public boolean isDebugEnabled() {
		return false;
	}

	/**
	 * Do nothing.
	 */
	@Override
	public void debug(final String msg) {
	}

	/**
	 * Always returns false.
	 *
	 * @return always false
	 */
	@Override
	public boolean isInfoEnabled() {
		return false;
	}

	/**
	 * Do nothing.
	 */
	@Override
	public void info(final String msg) {
	}

	/**
	 * Always returns false.
	 *
	 * @return always false
	 */
	@Override
	public boolean isWarnEnabled() {
		return false;
	}

	/**
	 * Do nothing.
	 */
	@Override
	public void warn(final String msg) {
	}

	/**
	 * Do nothing.
	 */
	@Override
	public void warn(final String msg, final Throwable t) {
	}

	/**
	 * Always returns false.
	 *
	 * @return always false
	 */
	@Override
	public boolean isErrorEnabled() {
		return false;
	}

	/**
	 * Do nothing.
	 */
	@Override
	public void error(final String msg) {
	}

	/**
	 * Do nothing.
	 */
	@Override
	public void error(final String msg, final Throwable t) {
	}




	/**
	 * The format and throwable variants below discard their arguments without formatting them.
	 * Argument toString methods are never called.
	 */
	@Override
	public void infoFormat(final String s, final Object... objects) {
	}

	@Override
	public void debugFormat(String format, Object... args) {
	}

	@Override
	public void traceMessage(String msg) {
	}

	@Override
	public void errorFormat(String format, Object... args) {
	}

	@Override
	public void infoThrowable(String msg, Throwable t) {
	}

	@Override
	public void debugThrowable(final String s, final Throwable throwable) {
		// Do nothing.
	}

	@Override
	public void warnFormat(String format, Object... args) {
	}

	@Override
	public void traceFormat(String format, Object... args) {
	}
}

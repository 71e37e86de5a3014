/*
 * Function2 that captures ten arguments. Each time it is invoked with a composer and an Integer,
 * it calls ErrorUtils.render with those same captured values plus the composer, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SuspendSessionFunction implements Function2 {
	public final Function0 onStart;
	public final ActionCallback2 sessionState;
	public final ContentScope clock;
	public final Function2 onEvent;
	public final Function2 onError;
	public final SessionFactory3 config;
	public final long timeoutA;
	public final long timeoutB;
	public final long timeoutC;
	public final long timeoutD;
	public final CallbackRegistry dispatcher;

	public SuspendSessionFunction(Function0 onStart, ActionCallback2 sessionState, ContentScope clock, Function2 onEvent, Function2 onError, SessionFactory3 config, long timeoutA, long timeoutB, long timeoutC, long timeoutD, CallbackRegistry dispatcher, int size) {
		this.onStart = onStart;
		this.sessionState = sessionState;
		this.clock = clock;
		this.onEvent = onEvent;
		this.onError = onError;
		this.config = config;
		this.timeoutA = timeoutA;
		this.timeoutB = timeoutB;
		this.timeoutC = timeoutC;
		this.timeoutD = timeoutD;
		this.dispatcher = dispatcher;
	}

	@Override
	public final Object invoke(Object composerObj, Object changedObj) {
		ComposerRef composer = (ComposerRef)composerObj;
		((Integer)changedObj).intValue();
		// The flags come from a fixed constant run through spreadBits and never from the caller's
		// Integer, so every invocation passes identical flags.
		int flags = TraceSink.spreadBits(1769521);
		ErrorUtils.render(this.onStart, this.sessionState, this.clock, this.onEvent, this.onError, this.config, this.timeoutA, this.timeoutB, this.timeoutC, this.timeoutD, this.dispatcher, composer, flags);
		return Unit.INSTANCE;
	}
}

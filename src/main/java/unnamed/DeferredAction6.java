/*
 * Runnable carrying five untyped arguments and a flag, which picks one of three jobs by kind when
 * run. Kind 0 measures paragraph text inside a child mutable snapshot, traced as a section. Kind 1
 * and every other kind forward a load error to a listener, and differ only in where the index and
 * period key come from.
 */
package unnamed;

import android.os.Trace;
import android.util.Pair;

import java.io.IOException;

import kotlin.Unit;
import kotlin.collections.EmptyList;

public final class DeferredAction6 implements Runnable {
	public final byte kind;
	public final Object argC;
	public final Object argD;
	public final Object argE;
	public final Object argF;
	public final Object argG;
	public final boolean flag;

	public DeferredAction6(byte kind, Object argC, Object argD, Object argE, Object argF, Object argG, boolean flag) {
		this.kind = kind;
		this.argC = argC;
		this.argD = argD;
		this.argE = argE;
		this.argF = argF;
		this.argG = argG;
		this.flag = flag;
	}

	@Override
	public final void run() {
		try {
			byte kind = this.kind;
			Object argG = this.argG;
			Object argF = this.argF;
			Object argE = this.argE;
			Object argD = this.argD;
			Object argC = this.argC;
			switch(kind) {
				case 0: {
					MediaFormat2 normalizedFormat = (MediaFormat2)argC;
					StyleDirection builder = (StyleDirection)argD;
					String format = (String)argE;
					DensityInfo density = (DensityInfo)argF;
					FontLookup direction = (FontLookup)argG;
					boolean autoSize = this.flag;
					// Every path below, including each failure, calls Trace.endSection exactly
					// once, so the section opened here stays balanced.
					Trace.beginSection("BackgroundTextMeasurement");
					TrackedRecord mutableSnapshot;
					Throwable throwable;
					try {
						SnapshotBase snapshot = SnapshotAccess.currentSnapshot();
						TrackedRecord currentSnapshot;
						if(snapshot instanceof TrackedRecord) {
							currentSnapshot = (TrackedRecord)snapshot;
						}
						else {
							currentSnapshot = null;
						}
						// A child can be made only from a TrackedRecord snapshot. Any other
						// current snapshot, or a null child, ends here with IllegalStateException.
						if(currentSnapshot == null || (mutableSnapshot = currentSnapshot.newMutableChild(null, null)) == null) {
							throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
						}
					}
					catch(Throwable throwable1) {
						throwable = throwable1;
						Trace.endSection();
						throw throwable;
					}
					try {
						// The finally puts back the snapshot returned by enter(), even when
						// measuring throws.
						SnapshotBase previous = mutableSnapshot.enter();
						try {
							MediaFormat2 resolvedStyle = Preconditions4.resolveDefaults(normalizedFormat, builder);
							EmptyList emptyList = EmptyList.INSTANCE;
							// Both list arguments get the shared EmptyList, so the measure is
							// built from the string, the resolved style, the direction, the
							// density and the flag alone.
							ParagraphMeasure measure = new ParagraphMeasure(format, resolvedStyle, emptyList, emptyList, direction, density, autoSize);
							measure.cache.prepare();
							measure.computeIntrinsics();
							Unit result = Unit.INSTANCE;
						} finally {
							SnapshotBase.restoreCurrent(previous);
						}
					}
					catch(Throwable throwable1) {
						try {
							throw throwable1;
						}
						catch(Throwable throwable2) {
							try {
								// After a measuring failure the child is disposed without being
								// applied. If dispose itself throws, that exception propagates in
								// place of the original.
								mutableSnapshot.dispose();
								throw throwable2;
							}
							catch(Throwable throwable3) {
								throwable = throwable3;
								Trace.endSection();
								throw throwable;
							}
						}
					}
					try {
						// The child is applied and checked only after measuring succeeded, and
						// disposed after that.
						mutableSnapshot.apply().check();
						mutableSnapshot.dispose();
					}
					catch(Throwable throwable1) {
						throwable = throwable1;
						Trace.endSection();
						throw throwable;
					}
					Trace.endSection();
					return;
				}
				case 1: {
					ObserverHolder poolProvider = (ObserverHolder)argC;
					CallbackHandler sessionProvider = (CallbackHandler)argD;
					IdGenerator openResponse = (IdGenerator)argE;
					ModelSlot error = (ModelSlot)argF;
					IOException exception = (IOException)argG;
					sessionProvider.onLoadError(poolProvider.index, (MediaPeriodKey)poolProvider.periodKey, openResponse, error, exception, this.flag);
					return;
				}
				default: {
					ObserverTaskHolder sessionPool = (ObserverTaskHolder)argC;
					Pair periodPair = (Pair)argD;
					IdGenerator openResponse2 = (IdGenerator)argE;
					ModelSlot error2 = (ModelSlot)argF;
					IOException exception2 = (IOException)argG;
					// Here the listener comes from the pool's context, and the index and period
					// key are unpacked from the Pair, first as Integer and second as
					// MediaPeriodKey.
					ConfigManager2 sessionProvider2 = (ConfigManager2)((ClientContext)sessionPool.context).listener;
					sessionProvider2.onLoadError((Integer)periodPair.first, (MediaPeriodKey)periodPair.second, openResponse2, error2, exception2, this.flag);
					return;
				}
			}
		}
		catch(Throwable thrown) {
			// rethrowUnchecked throws the original throwable itself, so checked exceptions such as
			// IOException leave run() without a wrapper. Its return value is never reached.
			throw rethrowUnchecked(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T)thrown;
	}
}

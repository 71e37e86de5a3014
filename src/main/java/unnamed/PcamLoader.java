/*
 * Callable that reads model data from a ModelStore in one of two ways, chosen by kind. Kind 0
 * resolves the model's jar, option file and folder into a PcamModel. Any other kind returns the
 * current snapshot, or the default snapshot when none is stored. Both ask the store for snapshot
 * 1.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.Callable;

public final class PcamLoader implements Callable {

	public final byte kind;
	public final ModelStoreHolder loader;

	public PcamLoader(ModelStoreHolder loader, byte kind) {
		this.kind = kind;
		this.loader = loader;
	}

	private PcamModel loadPcam() {
		ModelStore store = loader.store;
		ModelSnapshot snapshot = store.getSnapshot(1);
		// A missing snapshot is reported to the store's error reporter and produces a null result
		// instead of a model.
		if (snapshot == null) {
			store.errorReporter.report(15315);
			return null;
		}
		String modelId = snapshot.getInfo().getId();
		File filePcamJar = EmailMfaSettingsSerializerRef.resolveFile(modelId, "pcam.jar", store.getBaseDir());
		// Prefers "pcam.jar" and falls back to "pcam" when the jar is absent; the fallback file is
		// used even if it does not exist either.
		if (!filePcamJar.exists()) {
			filePcamJar = EmailMfaSettingsSerializerRef.resolveFile(modelId, "pcam", store.getBaseDir());
		}
		File filePcopt = EmailMfaSettingsSerializerRef.resolveFile(modelId, "pcopt", store.getBaseDir());
		File fileFolder = EmailMfaSettingsSerializerRef.resolveFile(modelId, "", store.getBaseDir());
		return new PcamModel(snapshot.getInfo(), filePcamJar, fileFolder, filePcopt);
	}

	@Override
	public final Object call() {
		switch (kind) {
			case 0: {
				return loadPcam();
			}
			default: {
				ModelStoreHolder holder = this.loader;
				ModelSnapshot snapshot = holder.store.getSnapshot(1);
				// Unlike kind 0, this path never returns null; callers get the default instance
				// when the store has no snapshot.
				if (snapshot == null) {
					snapshot = ModelSnapshot.getDefaultInstance();
				}
				return snapshot;
			}
		}
	}
}

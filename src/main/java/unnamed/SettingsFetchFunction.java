/*
 * Function with two modes set by kind. Kind 0 turns a settings request into a ConfigProto3. It
 * fetches settings under a timed trace, parses the returned bytes and checks them against the
 * request. For status 4 it also verifies the secondary key bytes through a file that it deletes
 * afterwards. Each failure records an event and returns a fallback value with its own code. Any
 * other kind checks that an ABI is supported, returning 0 or recording the ABI name and throwing
 * UnknownTypeException.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzfzw;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;

public final class SettingsFetchFunction implements UnaryFunction {
    public final byte kind;
    public final SettingsFetcher owner;

    public SettingsFetchFunction(SettingsFetcher owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object input) {
        byte kind = this.kind;
        SettingsFetcher owner = this.owner;
        switch (kind) {
            case 0:
                SettingsRequest request = (SettingsRequest) input;
                int i2 = 2;
                ClientMetadata clientMetadata = owner.metadata;
                Metadata metadata = request.getMetadata();
                String firstPart = metadata.getFirstPart();
                String secondPart = metadata.getSecondPart();
                final Scheduler execution = owner.scheduler;
                // The trace covers only the fetch: on a throwable it records the failure, ends the
                // trace and rethrows; on success it is ended once the status code has been read.
                ScopeTrace startTrace = execution.startTrace(15203);
                zzfzw response;
                try {
                    startTrace.begin();
                    response = ViewUtils.fetchSettings(owner.context, (AbiType) clientMetadata.getAbi(), firstPart, secondPart, owner.options);
                } catch (Throwable th) {
                    try {
                        startTrace.fail(th);
                        throw th;
                    } finally {
                        startTrace.end();
                    }
                }
                int i = response.c;
                startTrace.end();
                // Status 2 returns fallback 4 before the payload is looked at.
                if (i == 2) {
                    execution.recordEvent(15208);
                    return SettingsFetcher.fallback(4);
                }
                byte[] bArr = response.b;
                // A null or empty payload skips every check and falls through to event 5010 and
                // fallback 8.
                if (bArr != null) {
                    if (bArr.length != 0) {
                        MessageProto2 messageProto2;
                        try {
                            messageProto2 = MessageProto2.parseFromBytes(bArr, ExtensionRegistry.getGlobalInstance());
                        } catch (InvalidProtoException e) {
                            execution.recordError(15205, e);
                            return SettingsFetcher.fallback(9);
                        } catch (NullPointerException unused) {
                            execution.recordEvent(15210);
                            return SettingsFetcher.fallback(10);
                        }
                        Metadata metadata2 = messageProto2.getMetadata();
                        // The parsed settings must have both metadata parts and non-empty primary
                        // key bytes; otherwise the result is fallback 11.
                        if (metadata2.getFirstPart().isEmpty() || metadata2.getSecondPart().isEmpty() || messageProto2.getPrimaryKeyData().toByteArray().length == 0) {
                            execution.recordEvent(15207);
                            return SettingsFetcher.fallback(11);
                        } else if (request.equals(SettingsRequest.getDefaultInstance()) || !TextUtils.equals(request.getMetadata().getFirstPart(), messageProto2.getMetadata().getFirstPart()) || !TextUtils.equals(request.getMetadata().getSecondPart(), messageProto2.getMetadata().getSecondPart())) {
                            // For status 4 the secondary key bytes must pass file verification:
                            // they are written to the cache file and verified, then the file is
                            // deleted whatever the outcome.
                            if (i == 4) {
                                FileCache fileCache = owner.fileCache;
                                byte[] keyBytes = messageProto2.getSecondaryKeyData().toByteArray();
                                File file = fileCache.file;
                                boolean verified = false;
                                try {
                                    ClientCall.createParentDirectories(file);
                                    ClientCall.writeBytesToFile(file, keyBytes);
                                    fileCache.verifier.getClass();
                                    verified = FileVerifier.verify(file);
                                } catch (GeneralSecurityException | IOException e2) {
                                    fileCache.reporter.recordError(2027, e2);
                                }
                                try {
                                    // A SecurityException on delete is ignored, so it cannot hide
                                    // the verification result.
                                    file.delete();
                                } catch (SecurityException unused2) {
                                }
                                if (verified) {
                                    i = 4;
                                } else {
                                    execution.recordEvent(15206);
                                    return SettingsFetcher.fallback(12);
                                }
                            }
                            AbstractRbgBase newBuilder = ConfigProto3.newBuilder();
                            if (i != 2) {
                                if (i != 3) {
                                    // Maps status to mode: 3 stays 2, 4 becomes 3, 6 becomes 5,
                                    // and any other value becomes 1; for example status 4 gives
                                    // mode 3.
                                    i2 = i != 4 ? i != 6 ? 1 : 5 : 3;
                                }
                            } else {
                                i2 = 4;
                            }
                            // Each setter on the builder's message is preceded by ensureMutable so
                            // the write goes to a message that may be changed.
                            newBuilder.ensureMutable();
                            ((ConfigProto3) newBuilder.message).setMode(i2);
                            Metadata metadata3 = messageProto2.getMetadata();
                            AbstractRbgBase newBuilder2 = SettingsRequest.newBuilder();
                            newBuilder2.ensureMutable();
                            ((SettingsRequest) newBuilder2.message).setMetadata(metadata3);
                            AbiType abi = (AbiType) clientMetadata.getAbi();
                            newBuilder2.ensureMutable();
                            ((SettingsRequest) newBuilder2.message).setAbi(abi);
                            SettingsRequest settingsRequest = (SettingsRequest) newBuilder2.build();
                            newBuilder.ensureMutable();
                            ((ConfigProto3) newBuilder.message).setSettings(settingsRequest);
                            ByteString2 secondaryKeyData = messageProto2.getSecondaryKeyData();
                            newBuilder.ensureMutable();
                            ((ConfigProto3) newBuilder.message).setSecondBytes(secondaryKeyData);
                            ByteString2 primaryKeyData = messageProto2.getPrimaryKeyData();
                            newBuilder.ensureMutable();
                            ((ConfigProto3) newBuilder.message).setFirstBytes(primaryKeyData);
                            // The config carries the mode, the rebuilt request and both key byte
                            // strings.
                            return (ConfigProto3) newBuilder.build();
                        } else {
                            execution.recordEvent(15209);
                            return SettingsFetcher.fallback(11);
                        }
                    }
                }
                execution.recordEvent(5010);
                return SettingsFetcher.fallback(8);
            default:
                AbiType abiType = (AbiType) input;
                // A supported ABI maps to Integer 0; any other is recorded by name and rejected
                // with UnknownTypeException.
                if (DocumentSerializer.isSupportedAbi(abiType)) {
                    return new Integer(0);
                }
                owner.scheduler.recordMessage(15204, abiType.name());
                throw new UnknownTypeException();
        }
    }
}

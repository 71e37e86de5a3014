/*
 * Coordinates repeating capture for a fixed set of use cases, each paired with a session
 * processor. The constructor builds a size config, a disabled flag and a ProcessorState for each
 * use case. restoreSessions fills the processor map and pushes each processor's crop and transform
 * into its use case. The main-thread lifecycle callbacks then use the enabled flags either to
 * restart repeating capture through startRepeating or to stop and abort a session.
 * buildCaptureConfig turns a processor's transform and crop into a StreamConfiguration, with its
 * size picked from the resolver's supported sizes.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;
import android.util.Rational;
import android.util.Size;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

public final class CaptureSessionManager implements CaptureSessionListener {
    public final CameraConfig cameraConfig;
    public final CameraInfoSource cameraInfo;
    /**
     * Distinct values of surfaceConfigs, handed to both size resolvers.
     */
    public final HashSet configuredSurfaces;
    /**
     * True between onUseCaseActive and onUseCaseInactive. Only use cases passed to the constructor
     * have an entry, and isEnabled requires one.
     */
    public final HashMap enabledStates;
    public final StateListenerAdapter stateListener;
    public final HashMap processorStates;
    /**
     * Empty until restoreSessions runs; callbacks that look up a use case missing here fail
     * requireNonNull.
     */
    public final HashMap sessionProcessors;
    public BlindMatchChoiceBinding secondarySizeResolver;
    public final CameraInfoSource secondaryCameraInfo;
    public final BlindMatchChoiceBinding sizeResolver;
    public final HashMap surfaceConfigs;
    public final HashSet useCases;

    public CaptureSessionManager(CameraInfoSource cameraInfo, CameraInfoSource secondaryCameraInfo, HashSet useCases, CameraConfig cameraConfig, WindowInsetsListener2 windowInsets) {
        this.sessionProcessors = new HashMap();
        this.processorStates = new HashMap();
        this.enabledStates = new HashMap();
        this.stateListener = new StateListenerAdapter(this, (byte) 1);
        this.cameraInfo = cameraInfo;
        this.secondaryCameraInfo = secondaryCameraInfo;
        this.cameraConfig = cameraConfig;
        this.useCases = useCases;
        HashMap surfaceConfigs = new HashMap();
        Iterator iterator = useCases.iterator();
        while (iterator.hasNext()) {
            UseCase useCase = (UseCase) iterator.next();
            // Keyed by the use case and built from the primary sensor and getConfig(true,
            // cameraConfig).
            surfaceConfigs.put(useCase, useCase.createConfig(cameraInfo.getSensor(), null, useCase.getConfig(true, cameraConfig)));
        }
        this.surfaceConfigs = surfaceConfigs;
        this.configuredSurfaces = new HashSet(surfaceConfigs.values());
        this.sizeResolver = new BlindMatchChoiceBinding(cameraInfo, this.configuredSurfaces);
        if (secondaryCameraInfo != null) {
            this.secondarySizeResolver = new BlindMatchChoiceBinding(secondaryCameraInfo, this.configuredSurfaces);
        }
        Iterator iterator2 = useCases.iterator();
        while (iterator2.hasNext()) {
            UseCase useCase2 = (UseCase) iterator2.next();
            this.enabledStates.put(useCase2, Boolean.FALSE);
            this.processorStates.put(useCase2, new ProcessorState(cameraInfo, this, windowInsets));
        }
    }

    /**
     * prepare runs outside the try, so its exceptions propagate. Only a CaptureException from the
     * later steps becomes a SESSION_ERROR_SURFACE_NEEDS_RESET report; it goes to the listener in
     * the config's sessionType field and is dropped when that field is null.
     */
    public static void startRepeating(SessionProcessor configProcessor, CaptureConfig captureConfig, CameraSessionConfig cameraSessionConfig) {
        configProcessor.prepare();
        try {
            StringMatcher.checkMainThread();
            configProcessor.stop();
            SessionProcessorState sessionProcessorState = configProcessor.session;
            sessionProcessorState.setRepeating(captureConfig, new SurfaceCallbackAdapter(sessionProcessorState, (byte) 0));
        } catch (CaptureException e) {
            SessionErrorListener sessionThread = cameraSessionConfig.sessionType;
            if (sessionThread != null) {
                sessionThread.onError(cameraSessionConfig, SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET);
            }
        }
    }

    /**
     * Video use cases read the flattened session list and others read the default capture config's
     * list. checkArgument allows at most one entry, and an empty list yields null, which callers
     * treat as nothing to start.
     */
    public static CaptureConfig getTargetSurface(UseCase useCase) {
        List captureConfigs;
        if (useCase instanceof VideoCaptureUseCase) {
            captureConfigs = useCase.sessionConfig.flattenCaptureConfigs();
        } else {
            captureConfigs = Collections.unmodifiableList(useCase.sessionConfig.defaultCaptureConfig.captureConfigs);
        }
        boolean b;
        if (captureConfigs.size() <= 1) {
            b = true;
        } else {
            b = false;
        }
        SharedUtils.checkArgument(null, b);
        return captureConfigs.size() == 1 ? (CaptureConfig) captureConfigs.get(0) : null;
    }

    /**
     * The processor is looked up before the enabled check, so an update for a use case without a
     * restored processor fails even while the use case is disabled.
     */
    @Override
    public final void onUseCaseUpdated(UseCase useCase) {
        StringMatcher.checkMainThread();
        SessionProcessor sessionProcessor = (SessionProcessor) this.sessionProcessors.get(useCase);
        Objects.requireNonNull(sessionProcessor);
        if (isEnabled(useCase)) {
            CaptureConfig targetSurface = getTargetSurface(useCase);
            if (targetSurface != null) {
                startRepeating(sessionProcessor, targetSurface, useCase.sessionConfig);
            }
        }
    }

    /**
     * Does nothing when the use case is already enabled. The flag is set before the target check,
     * so a use case without a capture config still counts as enabled for later reset or inactive
     * calls.
     */
    @Override
    public final void onUseCaseActive(UseCase useCase) {
        StringMatcher.checkMainThread();
        if (!isEnabled(useCase)) {
            this.enabledStates.put(useCase, Boolean.TRUE);
            CaptureConfig targetSurface = getTargetSurface(useCase);
            if (targetSurface != null) {
                SessionProcessor sessionProcessor = (SessionProcessor) this.sessionProcessors.get(useCase);
                Objects.requireNonNull(sessionProcessor);
                startRepeating(sessionProcessor, targetSurface, useCase.sessionConfig);
            }
        }
    }

    @Override
    public final void onUseCaseReset(UseCase useCase) {
        StringMatcher.checkMainThread();
        if (!isEnabled(useCase)) {
            return;
        }
        SessionProcessor sessionProcessor = (SessionProcessor) this.sessionProcessors.get(useCase);
        Objects.requireNonNull(sessionProcessor);
        CaptureConfig targetSurface = getTargetSurface(useCase);
        if (targetSurface != null) {
            startRepeating(sessionProcessor, targetSurface, useCase.sessionConfig);
            return;
        }
        // With no target, the processor is stopped and its session aborted, yet the use case stays
        // enabled.
        StringMatcher.checkMainThread();
        sessionProcessor.stop();
        sessionProcessor.session.abort();
    }

    @Override
    public final void onUseCaseInactive(UseCase useCase) {
        StringMatcher.checkMainThread();
        // Is Session enabled
        if (!isEnabled(useCase)) {
            return;
        }
        // The flag is cleared first, so a repeated call returns at the check above.
        this.enabledStates.put(useCase, Boolean.FALSE);
        SessionProcessor sessionProcessor = (SessionProcessor) this.sessionProcessors.get(useCase);
        Objects.requireNonNull(sessionProcessor);
        StringMatcher.checkMainThread();
        sessionProcessor.stop();
        sessionProcessor.session.abort();
    }

    /**
     * The sensor-relative rotation comes from the cameraInfoSource argument, but the output
     * rotation comes from the primary cameraInfo. Overwrites the processor state's
     * config.targetRotation and gives every call a new random UUID.
     */
    public final StreamConfiguration buildCaptureConfig(UseCase useCase, BlindMatchChoiceBinding surfaceConfigs, CameraInfoSource cameraInfoSource, SessionProcessor sessionProcessor, int viewfinderRotation, boolean hasVisionInfo) {
        int relativeSensorRotation = cameraInfoSource.getSensor().getRelativeRotation(viewfinderRotation);
        Matrix matrix = sessionProcessor.transform;
        RectF unitRect = SizeUtils.EMPTY_RECT;
        // The vectors (0,1) and (1,0); mapVectors ignores the matrix's translation.
        float[] alignedLocalStagePosition = {0.0f, 1.0f, 1.0f, 0.0f};
        matrix.mapVectors(alignedLocalStagePosition);
        float xA = alignedLocalStagePosition[0];
        float yA = alignedLocalStagePosition[1];
        float xC = alignedLocalStagePosition[2];
        float yC = alignedLocalStagePosition[3];
        // Signed angle between the two transformed unit vectors; positive means the transform mirrors
        double angle = Math.atan2((xA * yC - yA * xC) / (Math.sqrt((yA * yA) + (xA * xA)) * Math.sqrt((yC * yC) + (xC * xC))), ((yC * yA) + (xC * xA)) / (Math.sqrt((yC * yC) + (xC * xC)) * Math.sqrt((yA * yA) + (xA * xA))));
        // Example: identity leaves (0,1) and (1,0), so the cross term is 0*0 - 1*1 = -1, the dot
        // term is 0 and the angle is -90, meaning no mirroring. A horizontal flip turns the second
        // vector into (-1,0), giving a cross term of +1 and +90, meaning mirroring.
        double degrees = Math.toDegrees(angle);
        boolean isMirroring = ((float) degrees) > 0.0f;
        SizeConfig sizeConfig = (SizeConfig) this.surfaceConfigs.get(useCase);

        Objects.requireNonNull(sizeConfig);
        Rect cropRegion = sessionProcessor.cropRegion;

        Matrix matrix2 = sessionProcessor.transform;

        float[] transform = new float[9];
        matrix2.getValues(transform);
        float xA1 = transform[0];
        float yA1 = transform[3];
        // Entries 0 and 3 are scale-x and skew-y, so for a pure rotation this is its angle,
        // converted to degrees. Example: a 90-degree rotation holds 0 and 1 there, and atan2(1,0)
        // rounds to 90.
        int mappedAngle = (int) Math.round(Math.atan2(yA1, xA1) * 57.29577951308232);
        int normalizedAngle = SizeUtils.normalizeDegrees(mappedAngle);
        boolean isAngle90 = SizeUtils.isRotated90(normalizedAngle);

        if (isAngle90) {
            // Swapping the axes transposes the crop, so width and height trade places while sizes
            // are chosen; both are transposed back after the size is picked.
            cropRegion = new Rect(cropRegion.top, cropRegion.left, cropRegion.bottom, cropRegion.right);
        }

        Size maxSize2;

        // Here the crop is kept and only the output size is chosen: the first supported size whose
        // clamp to the crop size makes isBetterFit false, or else the crop size itself.
        if (hasVisionInfo) {
            Size size5x5 = SizeUtils.toSize(cropRegion);
            maxSize2 = size5x5;
            List<Size> resolution = surfaceConfigs.getSupportedSizes(sizeConfig);

            for (Size resolutionIt : resolution) {
                Size clampedSize = SizeUtils.toSize(BlindMatchChoiceBinding.clampTo(resolutionIt, size5x5));

                if (!BlindMatchChoiceBinding.isBetterFit(clampedSize, size5x5)) {
                    maxSize2 = clampedSize;
                    break;
                }
            }
        } else {
            Size from = SizeUtils.toSize(cropRegion);
            List<Size> via = surfaceConfigs.getSupportedSizes(sizeConfig);

            ratioLoop: {
                for (Size ratio : via) {
                    // Depends only on the crop size: DEFAULT_RATIO if it matches, then
                    // ALTERNATE_RATIO, and otherwise one built from the crop size.
                    Rational rational = RationalUtils.DEFAULT_RATIO;

                    if (!RationalUtils.matchesRatio(rational, from)) {
                        rational = RationalUtils.ALTERNATE_RATIO;
                        if (!RationalUtils.matchesRatio(rational, from)) {
                            rational = BlindMatchChoiceBinding.toRational(from);
                        }
                    }

                    // A size is skipped when supportsRatio accepts it or when isBetterFit holds;
                    // the first size left wins and skips the fallback below.
                    if (surfaceConfigs.supportsRatio(rational, ratio)) {
                        continue;
                    }

                    if (BlindMatchChoiceBinding.isBetterFit(ratio, from)) {
                        continue;
                    }

                    maxSize2 = ratio;
                    break ratioLoop;
                }

                // No size passed the ratio check; take the first one that fits
                maxSize2 = from;
                for (Size candidate : via) {
                    if (!BlindMatchChoiceBinding.isBetterFit(candidate, from)) {
                        maxSize2 = candidate;
                        break;
                    }
                }
            }

            // Unlike the vision path, the crop itself is clamped to the chosen size.
            cropRegion = BlindMatchChoiceBinding.clampTo(from, maxSize2);
        }

        Pair<Rect, Size> cropAndSize = new Pair<>(cropRegion, maxSize2);
        Rect rect = cropAndSize.first;
        Size size2 = cropAndSize.second;

        // Undo the transpose so that size and crop return to the rotated frame.
        if (isAngle90) {
            int width = size2.getWidth();
            size2 = new Size(size2.getHeight(), width);
            rect = new Rect(rect.top, rect.left, rect.bottom, rect.right);
        }

        Pair<Rect, Size> rotatedCrop = new Pair<>(rect, size2);
        Rect rect2 = rotatedCrop.first;
        Size outputSize = rotatedCrop.second;

        int outputSurface = ((ConfigProvider) useCase.configProvider).getRotation();

        int relativeOutputSurface = this.cameraInfo.getSensor().getRelativeRotation(outputSurface);
        ProcessorState processorState = (ProcessorState) this.processorStates.get(useCase);
        Objects.requireNonNull(processorState);
        processorState.config.targetRotation = relativeOutputSurface;
        // Output rotation plus the processor offset minus the sensor-relative viewfinder rotation,
        // normalized; for example 90 + 0 - 0 gives 90.
        int corner4 = SizeUtils.normalizeDegrees((relativeOutputSurface + sessionProcessor.rotationOffset) - relativeSensorRotation);
        int intents = useCase instanceof ImageCaptureUseCase ? 1 : (useCase instanceof VideoCaptureUseCase ? 4 : 2);
        int format = useCase instanceof VideoCaptureUseCase ? 256 : 34;
        Size rotatedSize = SizeUtils.scaleSize(outputSize, corner4);

        // XOR of the use case's mirroring and the transform's mirroring: if both mirror, they
        // cancel and the stream is not mirrored.
        return new StreamConfiguration(UUID.randomUUID(), intents, format, rect2, rotatedSize, corner4, useCase.isMirrored(cameraInfoSource) ^ isMirroring);
    }

    /**
     * Throws for a use case not passed to the constructor, since only those have a flag.
     */
    public final boolean isEnabled(UseCase useCase) {
        Boolean bool = (Boolean) this.enabledStates.get(useCase);
        Objects.requireNonNull(bool);
        return bool.booleanValue();
    }

    /**
     * Replaces the map's contents rather than keeping the argument map. Each use case then takes
     * its processor's crop and transform, rebuilds its surface config from the processor config
     * and is notified.
     */
    public final void restoreSessions(HashMap sessionProcessors) {
        this.sessionProcessors.clear();
        this.sessionProcessors.putAll(sessionProcessors);
        for (Map.Entry entry : (Set<Map.Entry>) this.sessionProcessors.entrySet()) {
            UseCase useCase = (UseCase) entry.getKey();
            SessionProcessor sessionProcessor = (SessionProcessor) entry.getValue();
            useCase.setCropRegion(sessionProcessor.cropRegion);
            useCase.setTransform(sessionProcessor.transform);
            useCase.surfaceConfig = useCase.createSurfaceConfig(sessionProcessor.processorConfig, null);
            useCase.notifyUpdated();
        }
    }
}

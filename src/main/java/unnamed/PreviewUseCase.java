package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Range;
import android.util.Size;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class PreviewUseCase extends CameraUseCase {

    public PreviewSurfaceProvider surfaceProvider;
    public Executor executor;
    public CloseableListener repeatingHandle;
    public SurfacePipeline pipeline;
    public ColorConfig pipelineOutput;
    public CameraCaptureConfigBuilder pipelineResult;

    public DeferredSurfaceHandle sessionHolder;

    public static final CipherConfig DEFAULT_CONFIG = new CipherConfig();
    public static final ScheduledExecutorService scheduler = MainExecutors.mainThreadExecutor();

    public final void releaseResources() {
        CloseableListener handle = this.repeatingHandle;
        if (handle != null) {
            handle.close();
            this.repeatingHandle = null;
        }

        SurfaceHandle holder = this.sessionHolder;
        if (holder != null) {
            holder.close();
            this.sessionHolder = null;
        }

        SurfacePipeline pipeline = this.pipeline;
        if (pipeline != null) {
            pipeline.close();
            this.pipeline = null;
        }

        this.pipelineOutput = null;
    }

    public final void setSurfaceProvider(Executor executor, PreviewSurfaceProvider surfaceProvider) {
        MainThreadUtils.checkMainThread();
        this.surfaceProvider = surfaceProvider;
        this.executor = executor;

        StreamSettings sessionConfig = this.attachedStreamSettings;
        Size sessionConfigResolverWrapper = sessionConfig != null ? sessionConfig.resolution : null;
        if (sessionConfigResolverWrapper != null) {
            updatePipeline((ConfigWrapper2) this.currentConfig, sessionConfig);
            notifyReset();
        }

        notifyActive();
    }

    public final void updatePipeline(ConfigWrapper2 configExtras, StreamSettings cipherConfig) {

        MainThreadUtils.checkMainThread();
        CameraHandle camera = getCamera();
        Objects.requireNonNull(camera);

        releaseResources();
        ObjectHelpers.checkState(null, this.pipeline == null);

        Matrix jitterMatrix = this.sensorToBufferTransform;
        boolean isMirrored = camera.hasTransform();
        Size targetSize = cipherConfig.resolution;
        Rect inputCrop = this.viewPortCropRect;

        if (inputCrop == null) {
            Rect defaultRegion = null;
            if (targetSize != null)
                defaultRegion = new Rect(0, 0, targetSize.getWidth(), targetSize.getHeight());
            inputCrop = defaultRegion;
        }

        Objects.requireNonNull(inputCrop);

        boolean requiresMirroring = isMirroringRequired(camera);
        int rotationDegrees = getRelativeRotation(camera, requiresMirroring);

        int hwMode = (Integer) ((OutputConfig) this.currentConfig).retrieveOption(OutputConfig.OPTION_TARGET_ROTATION, -1);
        boolean flipRequired = (camera.hasTransform()) ? isMirroringRequired(camera) : false;

        SurfacePipeline pipelineTransform = new SurfacePipeline(
                1,
                34,
                cipherConfig,
                jitterMatrix,
                isMirrored,
                inputCrop,
                rotationDegrees,
                hwMode,
                flipRequired
        );

        this.pipeline = pipelineTransform;
        SurfacePipeline activePipeline = pipelineTransform;

        ActionRunnable2 outputHandler = new ActionRunnable2(this, (byte) 5);
        MainThreadUtils.checkMainThread();
        activePipeline.checkNotClosed();
        activePipeline.invalidationListeners.add(outputHandler);

        ColorConfig generatedOutput = activePipeline.createSurfaceOutput(true);
        this.pipelineOutput = generatedOutput;

        this.sessionHolder = generatedOutput.deferredSurface;

        if (this.surfaceProvider != null) {

            // Push the current rotation to the pipeline before handing out the surface
            CameraHandle currentCamera = getCamera();
            SurfacePipeline currentPipeline = this.pipeline;
            if (currentCamera != null && currentPipeline != null) {
                int currentRotation = getRelativeRotation(currentCamera, isMirroringRequired(currentCamera));
                int targetRotation = (Integer) ((OutputConfig) this.currentConfig).retrieveOption(OutputConfig.OPTION_TARGET_ROTATION, -1);
                MainThreadUtils.runOnMainThread(new RotationUpdateTask(currentPipeline, currentRotation, targetRotation, (byte) 0));
            }

            PreviewSurfaceProvider capturedSurfaceProvider = this.surfaceProvider;
            capturedSurfaceProvider.getClass();
            ColorConfig outputClientSurface = this.pipelineOutput;
            outputClientSurface.getClass();

            this.executor.execute(
                    new SurfaceRequestTask(capturedSurfaceProvider, outputClientSurface, (byte) 19)
            );
        }

        CameraCaptureConfigBuilder captureBuilder = CameraCaptureConfigBuilder.createFrom(
                configExtras,
                cipherConfig.resolution
        );

        LifecycleComponent optionSet = captureBuilder.options;
        Range frameRateRange = cipherConfig.frameRateRange;
        MutableOptions sbConfig = (MutableOptions) optionSet.implementationOptions;
        sbConfig.insertOption(CaptureOptionKeys.FRAME_RATE_RANGE, frameRateRange);

        int capturePreviewTemplate = configExtras.getStabilizationMode();

        if (capturePreviewTemplate != 0) {
            ((MutableOptions) optionSet.implementationOptions).insertOption(UseCaseSettings.OPTION_STABILIZATION_MODE, capturePreviewTemplate);
        }

        CaptureOptions hints = cipherConfig.implementationOptions;
        if (hints != null)
            optionSet.addImplementationOptions(hints);

        if (this.surfaceProvider != null) {
            captureBuilder.addSurface(
                    this.sessionHolder,
                    cipherConfig.dynamicRange,
                    (Integer) ((OutputConfig) this.currentConfig).retrieveOption(OutputConfig.OPTION_MIRROR_MODE, -1)
            );
        }

        CloseableListener repeatingHandleRef = this.repeatingHandle;
        if (repeatingHandleRef != null)
            repeatingHandleRef.close();

        SessionErrorCallback templateProvider = new SessionErrorCallback(this, (byte) 3);
        CloseableListener repeating = new CloseableListener(templateProvider);
        this.repeatingHandle = repeating;
        captureBuilder.errorListener = repeating;

        this.pipelineResult = captureBuilder;
        Object outputConfig = captureBuilder.buildConfig();
        updateSessionConfig(Collections.singletonList(Objects.requireNonNull(outputConfig)));
    }


    @Override
    public final UseCaseSettings createConfig(boolean withDefaults, ConfigFactory useCaseConfigFactory) {
        DEFAULT_CONFIG.getClass();
        UseCaseSettings defaultLab = CipherConfig.config;

        OptionConfig baseConfig = useCaseConfigFactory.getConfig(defaultLab.getCaptureType(), 1);
        OptionConfig mergedConfig = baseConfig;

        if (withDefaults)
            mergedConfig = OptionConfig.merge(baseConfig, defaultLab);

        if (mergedConfig == null)
            return null;

        ConfigBuilder builder = createOutput(mergedConfig);

        return new ConfigWrapper2(ImmutableOptions.copyOf((MutableOptions) ((MultiTypeHolder) builder).mutableOptions));
    }

    @Override
    public final Set getSupportedSizes() {
        HashSet result = new HashSet();
        result.add(1);
        return result;
    }

    @Override
    public final ConfigBuilder createOutput(OptionConfig config) {
        MutableOptions configBuilder = MutableOptions.from(config);
        return new MultiTypeHolder(configBuilder);
    }

    @Override
    public final UseCaseSettings attachConfig(CameraDetails cameraInfoInternal, ConfigBuilder builder) {
        builder.getMutableConfig().insertOption(ImageInputOptions.INPUT_FORMAT_OPTION, 34);
        return builder.getUseCaseSettings();
    }

    @Override
    public final String toString() {
        return "Preview:".concat(getName());
    }

    @Override
    public final StreamSettings onSuggestedConfig(CaptureOptions configExtras) {
        CameraCaptureConfigBuilder captureBuilder = this.pipelineResult;
        LifecycleComponent optionSet = captureBuilder.options;
        optionSet.addImplementationOptions(configExtras);

        Object outputConfig = captureBuilder.buildConfig();
        updateSessionConfig(Collections.singletonList(Objects.requireNonNull(outputConfig)));

        ExtendTimeBinding configBuilder = this.attachedStreamSettings.toBuilder();
        configBuilder.implementationOptions = configExtras;

        return configBuilder.build();
    }

    @Override
    public final StreamSettings mergeConfig(StreamSettings suggestedConfig, StreamSettings sessionConfig) {
        updatePipeline((ConfigWrapper2) this.currentConfig, suggestedConfig);
        return suggestedConfig;
    }

    @Override
    public final void onDetach() {
        releaseResources();
    }

    @Override
    public final void onCropChanged(Rect cropRect) {
        this.viewPortCropRect = cropRect;

        CameraHandle camera = getCamera();
        SurfacePipeline pipeline = this.pipeline;

        if (camera != null && pipeline != null) {
            boolean requiresMirroring = isMirroringRequired(camera);

            int rotation = getRelativeRotation(camera, requiresMirroring);

            ConfigOption key = OutputConfig.OPTION_TARGET_ROTATION;
            int token = (Integer) ((OutputConfig) this.currentConfig).retrieveOption(key, -1);

            RotationUpdateTask task = new RotationUpdateTask(pipeline, rotation, token, (byte) 0);
            MainThreadUtils.runOnMainThread(task);
        }

    }

    public PreviewUseCase(UseCaseSettings config) {
        super(config);
    }
}

/*
 * Builds a camera session configuration from an option set. fromOptions reads the unpacker, an
 * optional default session config, the template type, device, session and capture callbacks, the
 * preview and video modes, and the session string and long options. It feeds them into the
 * builder's callback lists and into its pending request, adding to the callback lists only after a
 * contains check. addSurface then appends output entries. buildConfig copies every list and builds
 * the pending request into a CameraSessionConfig.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.util.Rational;
import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.PreviewPixelHDRnetQuirk;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class CameraCaptureConfigBuilder extends CaptureSessionState {
    /**
     * The unpacker option has to be present. Without it, the method passes the target name, or the
     * options' toString when no name is set, to the error helper and returns null.
     */
    public static CameraCaptureConfigBuilder fromOptions(OptionConfig options, Size surfaceSize) {
        SessionConfigUnpacker unpacker = (SessionConfigUnpacker) options.retrieveOption(OptionConfig.SESSION_UNPACKER_OPTION, null);
        if (unpacker != null) {
            CameraCaptureConfigBuilder cameraCaptureConfigBuilder = new CameraCaptureConfigBuilder();
            CameraSessionConfig cameraSessionConfig = (CameraSessionConfig) options.retrieveOption(OptionConfig.DEFAULT_SESSION_CONFIG_OPTION, null);
            // These defaults apply when no default session config is supplied: empty configs and
            // the template type of a freshly created default config.
            Configs configs = Configs.EMPTY;
            int defaultTemplateType = CameraSessionConfig.createDefault().defaultCaptureConfig.templateType;
            // When a default session config exists, its template type, callbacks, surfaces and
            // options seed the builder before any explicit option is applied.
            if (cameraSessionConfig != null) {
                defaultTemplateType = cameraSessionConfig.defaultCaptureConfig.templateType;
                for (CameraDevice.StateCallback deviceCallback : (List<CameraDevice.StateCallback>) cameraSessionConfig.outputSurfaces) {
                    ArrayList sessionList = cameraCaptureConfigBuilder.sessions;
                    if (!sessionList.contains(deviceCallback)) {
                        sessionList.add(deviceCallback);
                    }
                }
                for (CameraCaptureSession.StateCallback sessionCallback : (List<CameraCaptureSession.StateCallback>) cameraSessionConfig.deferredSurfaces) {
                    ArrayList captureList = cameraCaptureConfigBuilder.pendingCaptures;
                    if (!captureList.contains(sessionCallback)) {
                        captureList.add(sessionCallback);
                    }
                }
                List surfaceList = cameraSessionConfig.defaultCaptureConfig.surfaces;
                cameraCaptureConfigBuilder.pendingRequests.addSurfaces(surfaceList);
                configs = cameraSessionConfig.defaultCaptureConfig.options;
            }
            // Replaces the request's implementation options with a mutable copy of the default
            // configs. The later casts to MutableOptions depend on this assignment.
            cameraCaptureConfigBuilder.pendingRequests.implementationOptions = MutableOptions.from(configs);
            if (options instanceof ConfigWrapper2) {
                Rational targetRatio = AspectRatios.TARGET_RATIO;
                PreviewPixelHDRnetQuirk previewPixelHDRnetQuirk = (PreviewPixelHDRnetQuirk) QuirkRegistry.INSTANCE.get(PreviewPixelHDRnetQuirk.class);
                // The tone-map override is added only for ConfigWrapper2 options, only when the
                // quirk is registered, and only when the surface ratio differs from the target
                // ratio.
                if (previewPixelHDRnetQuirk != null) {
                    if (!AspectRatios.TARGET_RATIO.equals(new Rational(surfaceSize.getWidth(), surfaceSize.getHeight()))) {
                        MutableOptions toneMapOptions = MutableOptions.create();
                        // For CaptureRequest.TONEMAP_MODE, the value 2 is
                        // TONEMAP_MODE_HIGH_QUALITY.
                        toneMapOptions.insertOption(CameraOptions.createCaptureRequestOption(CaptureRequest.TONEMAP_MODE), 2);
                        cameraCaptureConfigBuilder.pendingRequests.addImplementationOptions(new CameraOptions(Configs.from(toneMapOptions), (byte) 6));
                    }
                }
            }
            OptionKey templateKey = CameraOptions.TEMPLATE_TYPE_OPTION;
            // An explicit template type option wins. Otherwise the default config's type is used.
            cameraCaptureConfigBuilder.pendingRequests.templateType = ((Integer) options.retrieveOption(templateKey, Integer.valueOf(defaultTemplateType))).intValue();
            NoOpDeviceStateCallback defaultDeviceCallback = new NoOpDeviceStateCallback();
            OptionKey deviceCallbackKey = CameraOptions.DEVICE_STATE_CALLBACK_OPTION;
            // If no device callback is given, a new no-op callback is used, so the list always
            // gains one device callback from this step.
            CameraDevice.StateCallback stateCallback2 = (CameraDevice.StateCallback) options.retrieveOption(deviceCallbackKey, defaultDeviceCallback);
            ArrayList arrayList = cameraCaptureConfigBuilder.sessions;
            if (!arrayList.contains(stateCallback2)) {
                arrayList.add(stateCallback2);
            }
            NoOpSessionStateCallback defaultSessionCallback = new NoOpSessionStateCallback();
            OptionKey sessionCallbackKey = CameraOptions.SESSION_STATE_CALLBACK_OPTION;
            // Session callbacks follow the same rule as device callbacks: the option's value, or a
            // new no-op, added at most once.
            CameraCaptureSession.StateCallback stateCallback3 = (CameraCaptureSession.StateCallback) options.retrieveOption(sessionCallbackKey, defaultSessionCallback);
            ArrayList arrayList2 = cameraCaptureConfigBuilder.pendingCaptures;
            if (!arrayList2.contains(stateCallback3)) {
                arrayList2.add(stateCallback3);
            }
            NoOpCaptureCallback defaultCaptureCallback = new NoOpCaptureCallback();
            OptionKey captureCallbackKey = CameraOptions.CAPTURE_CALLBACK_OPTION;
            CameraCaptureSession.CaptureCallback captureCallback = (CameraCaptureSession.CaptureCallback) options.retrieveOption(captureCallbackKey, defaultCaptureCallback);
            // The capture callback is wrapped once. The same adapter goes to the request's camera
            // capture callbacks and to the listeners list.
            CaptureCallbackAdapter callbackAdapter = new CaptureCallbackAdapter(captureCallback);
            cameraCaptureConfigBuilder.pendingRequests.addCameraCaptureCallback(callbackAdapter);
            ArrayList arrayList3 = cameraCaptureConfigBuilder.listeners;
            if (!arrayList3.contains(callbackAdapter)) {
                arrayList3.add(callbackAdapter);
            }
            int intValue = ((Integer) options.retrieveOption(OptionConfig.PREVIEW_MODE_OPTION, 0)).intValue();
            // Preview mode is written only when it is nonzero, so a zero mode leaves the key
            // absent from the request's options.
            if (intValue != 0) {
                LifecycleComponent lifecycleComponent2 = cameraCaptureConfigBuilder.pendingRequests;
                ((MutableOptions) lifecycleComponent2.implementationOptions).insertOption(OptionConfig.PREVIEW_MODE_OPTION, Integer.valueOf(intValue));
            }
            int videoMode = options.getVideoMode();
            // Video mode follows the same rule: it is written only when nonzero.
            if (videoMode != 0) {
                LifecycleComponent lifecycleComponent3 = cameraCaptureConfigBuilder.pendingRequests;
                ((MutableOptions) lifecycleComponent3.implementationOptions).insertOption(OptionConfig.VIDEO_MODE_OPTION, Integer.valueOf(videoMode));
            }
            MutableOptions sessionOptions = MutableOptions.create();
            OptionKey stringKey = CameraOptions.SESSION_STRING_OPTION;
            // The session string and long are always inserted, as null and -1 when the options
            // lack them, and are merged into the request as one options object.
            sessionOptions.insertOption(stringKey, (String) options.retrieveOption(stringKey, null));
            OptionKey longKey = CameraOptions.SESSION_LONG_OPTION;
            Long l = -1L;
            sessionOptions.insertOption(longKey, Long.valueOf(((Long) options.retrieveOption(longKey, l)).longValue()));
            cameraCaptureConfigBuilder.pendingRequests.addImplementationOptions(sessionOptions);
            // The tagged options taken from the source options are merged after everything else.
            cameraCaptureConfigBuilder.pendingRequests.addImplementationOptions(TaggedHolder2.from(options).build());
            return cameraCaptureConfigBuilder;
        }
        String description = options.toString();
        SwitchingCallback.throwIllegalState((String) options.retrieveOption(NamedConfig.TARGET_NAME_OPTION, description), "Implementation is missing option unpacker for ");
        return null;
    }

    /**
     * Builds an output entry for the surface with the given dynamic range and group id. The entry
     * goes into the surfaces list, and the surface itself into the pending request's surface set.
     */
    public final void addSurface(HashKey surface, DynamicRangeProfile dynamicRangeProfile, int i) {
        ExtendTimeBinding builder = OutputEntry.builder(surface);
        // A null dynamic range is reported and nothing is added, so the entry list and the surface
        // set stay in step.
        if (dynamicRangeProfile != null) {
            builder.dynamicRange = dynamicRangeProfile;
            builder.groupId = i;
            OutputEntry entry = builder.build();
            this.surfaces.add(entry);
            ((HashSet) this.pendingRequests.surfaceSet).add(surface);
            return;
        }
        ErrorReporter3.reportNull("Null dynamicRange");
    }

    public final CameraSessionConfig buildConfig() {
        // Every list is copied, so later changes to the builder do not reach a config built
        // earlier. The pending request is built again on each call.
        return new CameraSessionConfig(new ArrayList(this.surfaces), new ArrayList(this.sessions), new ArrayList(this.pendingCaptures), new ArrayList(this.listeners), this.pendingRequests.build(), this.session, this.inputConfiguration, this.stateCallback);
    }
}

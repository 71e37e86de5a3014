/*
 * Holds one camera session setup: capture configs, three surface lists, a default capture config,
 * and an optional session type, input configuration and session definition. createDefault builds
 * an empty setup with none of the optional parts. flattenCaptureConfigs turns the capture config
 * list into one flat surface list.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CameraSessionConfig {
   public static final List DEFAULT_TYPES = Arrays.asList(1, 5, 3);
   /**
    * The constructor keeps this list as the caller's own mutable list, while the three surface
    * lists are wrapped read-only.
    */
   public final ArrayList captureConfigs;
   public final SessionType sessionType;
   public final List sharedSurfaces;
   public final List outputSurfaces;
   public final List deferredSurfaces;
   public final CaptureConfig defaultCaptureConfig;
   public final InputConfiguration inputConfiguration;
   public final OutputConfig sessionDefinition;

   public CameraSessionConfig(ArrayList captureConfigs, ArrayList outputSurfaces, ArrayList deferredSurfaces, ArrayList sharedSurfaces, CaptureConfig defaultCaptureConfig, SessionType sessionType, InputConfiguration inputConfiguration, OutputConfig sessionDefinition) {
      this.captureConfigs = captureConfigs;
      // Collections.unmodifiableList is a read-only view, so later changes to the caller's
      // ArrayList still show through here.
      this.outputSurfaces = Collections.unmodifiableList(outputSurfaces);
      this.deferredSurfaces = Collections.unmodifiableList(deferredSurfaces);
      this.sharedSurfaces = Collections.unmodifiableList(sharedSurfaces);
      this.sessionType = sessionType;
      this.defaultCaptureConfig = defaultCaptureConfig;
      this.inputConfiguration = inputConfiguration;
      this.sessionDefinition = sessionDefinition;
   }

   /**
    * Builds an empty default: no capture configs, no surfaces and no callbacks. Session type,
    * input configuration and session definition are all null.
    */
   public static CameraSessionConfig createDefault() {
      ArrayList captureConfigs = new ArrayList();
      ArrayList outputs = new ArrayList(0);
      ArrayList deferred = new ArrayList(0);
      ArrayList shared = new ArrayList(0);
      HashSet surfaces = new HashSet();
      MutableConfig options = MutableConfig.create();
      ArrayList callbacks = new ArrayList();
      TagBundle sourceBundle = TagBundles.create();
      Object defaultConfig = CaptureConfig.DEFAULT;
      ArrayList surfaceList = new ArrayList(surfaces);
      Config config = Config.from(options);
      ArrayList callbackList = new ArrayList(callbacks);
      TagBundle emptyBundle = TagBundle.EMPTY;
      ArrayMap tagMap = new ArrayMap();
      ArrayMap sourceTags = sourceBundle.tags;

      // Copies each tag into a new map so the new bundle does not share the source bundle's map.
      for(String key : (Set<String>) sourceTags.keySet()) {
         tagMap.put(key, sourceTags.get(key));
      }

      TagBundle tagBundle = new TagBundle(tagMap);
      // The default capture config has an empty surface list, -1 as its template value, no
      // callbacks and the copied tags.
      CaptureConfig captureConfig = new CaptureConfig(surfaceList, config, -1, callbackList, false, tagBundle, null);
      return new CameraSessionConfig(captureConfigs, outputs, deferred, shared, captureConfig, null, null, null);
   }

   /**
    * Each entry is read as an OutputConfig, and its main surface is added before its shared
    * surfaces, in list order. For example, entries A with shared [B, C] and then D with none give
    * [A, B, C, D]. An empty list gives an empty result.
    */
   public final List flattenCaptureConfigs() {
      ArrayList result = new ArrayList();
      ArrayList configs = this.captureConfigs;
      int size = configs.size();
      int i = 0;

      while(i < size) {
         OutputConfig outputConfig = (OutputConfig) configs.get(i);
         i++;
         result.add(outputConfig.surface);
         result.addAll((List)outputConfig.sharedSurfaces);
      }

      return Collections.unmodifiableList(result);
   }
}

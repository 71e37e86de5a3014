package unnamed;

import java.util.HashSet;

public final class MergePathsContent implements Content {
  public final MergePathsMode mode;
  public final boolean hidden;

  public MergePathsContent(String name, MergePathsMode mode, boolean hidden) {
    this.mode = mode;
    this.hidden = hidden;
  }

  // Merge paths are only rendered when the feature flag is enabled on the drawable.
  @Override public final ContentItem createContent(AnimDrawable drawable, AnimLayer layer, RenderOptions options) {
    if (!((HashSet) drawable.featureFlags.enabled).contains(FeatureFlag.MergePathsApi19)) {
      AnimLogger.warning("Animation contains merge paths but they are disabled.");
      return null;
    }
    return new MergePathsRenderer(this);
  }

  @Override public final String toString() {
    return "MergePaths{" +
        "mode=" + mode +
        '}';
  }
}

package unnamed;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Glide's center-crop transformation under the name its callers use.
 */
public class CenterCropTransformation extends CenterCrop {
}

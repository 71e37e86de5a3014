package unnamed;

import android.content.Context;

public interface DensityProvider {
    float getDensityScale(Context applicationContext);
}

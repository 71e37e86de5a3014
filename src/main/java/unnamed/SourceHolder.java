/*
 * Immutable holder for one Glide DataSource, stored as given without a null check.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

public final class SourceHolder {
    public final DataSource source;

    public SourceHolder(DataSource dataSource) {
        this.source = dataSource;
    }
}

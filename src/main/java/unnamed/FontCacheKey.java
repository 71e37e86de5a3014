/*
 * Immutable key made of a Typeface, a family name and an int style, for use in hash-based lookups.
 * equals and hashCode read the same three fields, so they stay consistent.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.Objects;

// 字体缓存键 - 由字体、字体族名和样式组成
public final class FontCacheKey
{
    public final Typeface typeface;
    public final String familyName;
    public final int style;
    
    public FontCacheKey(final Typeface typeface, final String familyName, final int style) {
        this.typeface = typeface;
        this.familyName = familyName;
        this.style = style;
    }
    
    // 样式、字体和字体族名都相同时视为相等
    @Override
    public final boolean equals(final Object o) {
        // The instanceof test also rejects null. Objects.equals below lets a null typeface or
        // family name match only another null.
        if (!(o instanceof FontCacheKey)) {
            return false;
        }
        final FontCacheKey other = (FontCacheKey)o;
        return this.style == other.style && Objects.equals(this.typeface, other.typeface) && Objects.equals(this.familyName, other.familyName);
    }
    
    // 由三个字段共同计算哈希码
    @Override
    public final int hashCode() {
        final Object[] array = new Object[3];
        array[0] = this.typeface;
        array[1] = this.familyName;
        array[2] = Integer.valueOf(this.style);
        return Objects.hash(array);
    }
}

/*
 * Two-component float vector, with x at index 0 and y at index 1, behind the index-based
 * ScopeContext interface. Indices other than 0 and 1 read as 0, and writes to them are ignored.
 */
package unnamed;

public final class Vector2D extends ScopeContext {
    public float x;
    public float y;

    public Vector2D(float f, float f2) {
        this.x = f;
        this.y = f2;
    }

    @Override // unnamed.ScopeContext
    public ScopeContext newZero() {
        return new Vector2D(0.0f, 0.0f);
    }

    @Override // unnamed.ScopeContext
    public int getSize() {
        return 2;
    }

    @Override // unnamed.ScopeContext
    public float get(int i) {
        if (i == 0) {
            return this.x;
        }
        if (i != 1) {
            return 0.0f;
        }
        return this.y;
    }

    @Override // unnamed.ScopeContext
    public void reset() {
        this.x = 0.0f;
        this.y = 0.0f;
    }

    @Override // unnamed.ScopeContext
    public void set(float f, int i) {
        if (i == 0) {
            this.x = f;
        } else if (i != 1) {
        } else {
            this.y = f;
        }
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof Vector2D)) {
            return false;
        }
        Vector2D vector2D = (Vector2D) obj;
        // Uses float ==, so a NaN component never compares equal and 0.0 equals -0.0.
        return vector2D.x == this.x && vector2D.y == this.y;
    }

    public int hashCode() {
        // Example: x 1 and y 2 give 31 * Float.hashCode(1f) + Float.hashCode(2f).
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    public String toString() {
        // The empty string puts no separator between the parts, so x 1 and y 2 print as "1.02.0".
        return "AnimationVector2D: v1 = " + this.x + "" + this.y;
    }
}

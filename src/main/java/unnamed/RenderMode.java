/*
 * Lists the four rendering strategies a caller can choose between.
 */
package unnamed;

public enum RenderMode {
    DIRECT,

    SAVE_LAYER,

    BITMAP,

    RENDER_NODE
}

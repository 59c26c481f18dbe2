/*
 * Immutable holder of an outer width and height plus one ComposerNode built from a separate rect
 * width and height; getRect returns that same node each time.
 */
package app.ui2;

import beauty.ComposerNode;

public final class LayoutSpec {

    private final int width;
    private final int height;
    private final ComposerNode rect;

    public LayoutSpec(int width, int height, int rectWidth, int rectHeight) {
        this.width = width;
        this.height = height;
        this.rect = new ComposerNode(rectWidth, rectHeight);
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final ComposerNode getRect() {
        return this.rect;
    }
}

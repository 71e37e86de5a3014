package unnamed;

import android.os.Build;

import kotlin.jvm.functions.Function2;

public final class OwnedGraphicsLayer implements LayerTarget {
    public boolean destroyed;
    public float[] inverseMatrixCache;
    public boolean visible;
    public int generation;
    public LayerOutline outline;
    public boolean matrixDirty;
    public boolean inverseDirty;
    public boolean layerDirty;
    public LayerState state;
    public final StateHolder4 stateHolder;
    public final AutofillView view;
    public Function2 drawCallback;
    public ContentBlock block;
    public long size;
    public final float[] matrix;
    public ScreenDensity density;
    public WritingDirection layoutDirection;
    public final OperationQueue queue;
    public long pivot;
    public boolean isIdentity;
    public final SwitchFunction switchFunction;

    public OwnedGraphicsLayer(LayerState layer, StateHolder4 stateHolder, AutofillView ownerView, Function2 drawBlock, ContentBlock invalidateParentLayer) {
        this.state = layer;
        this.stateHolder = stateHolder;
        this.view = ownerView;
        this.drawCallback = drawBlock;
        this.block = invalidateParentLayer;
        // Both halves of the packed size start at Integer.MAX_VALUE.
        this.size = 9223372034707292159L;
        this.matrix = MatrixFactory.identity();
        this.density = RpcCall.defaultDensity();
        this.layoutDirection = WritingDirection.Ltr;
        this.queue = new OperationQueue();
        this.pivot = SizeConstants.UNSPECIFIED;
        this.isIdentity = true;
        this.switchFunction = new SwitchFunction(this, (byte) 20);
    }

    public final float[] getInverseMatrix() {
        float[] inverse = this.inverseMatrixCache;
        if (inverse == null) {
            inverse = MatrixFactory.identity();
            this.inverseMatrixCache = inverse;
        }
        if (!this.inverseDirty) {
            // NaN in the first slot marks a matrix that could not be inverted.
            if (Float.isNaN(inverse[0])) {
                return null;
            }
        } else {
            this.inverseDirty = false;
            float[] matrix = this.getMatrix();
            if (this.isIdentity) {
                return matrix;
            }
            if (!GeneralUtils.invertMatrix(matrix, inverse)) {
                inverse[0] = Float.NaN;
                return null;
            }
        }
        return inverse;
    }

    public final float[] getMatrix() {
        boolean matrixDirty = this.matrixDirty;
        float[] matrix = this.matrix;
        if (matrixDirty) {
            LayerState state = this.state;
            long center = state.pivotOffset;
            LayerImpl impl = state.impl;
            // An unspecified pivot falls back to the center of the layer.
            if ((0x7fffffff7fffffffL & center) == 9205357640488583168L) {
                center = MiscHelpers.halveFloatPair(ParcelReader.toFloatPair(this.size));
            }
            float px = Float.intBitsToFloat((int) (center >> 32));
            float py = Float.intBitsToFloat((int) (center & 0xffffffffL));
            float translationX = impl.getTranslationX();
            float translationY = impl.getTranslationY();
            float rotationX = impl.getRotationX();
            float rotationY = impl.getRotationY();
            float rotationZ = impl.getRotationZ();
            float scaleX = impl.getScaleX();
            float scaleY = impl.getScaleY();
            double radiansX = rotationX * 0.017453292519943295;
            float sinX = (float) Math.sin(radiansX);
            float cosX = (float) Math.cos(radiansX);
            float negSinX = -sinX;
            float rotatedY = translationY * cosX - 0.0F * sinX;
            float rotatedZ = 0.0F * cosX + translationY * sinX;
            double radiansY = rotationY * 0.017453292519943295;
            float sinY = (float) Math.sin(radiansY);
            float cosY = (float) Math.cos(radiansY);
            float negSinY = -sinY;
            float sinXSinY = sinX * sinY;
            float sinXCosY = sinX * cosY;
            float cosXSinY = cosX * sinY;
            float cosXCosY = cosX * cosY;
            float rotatedX = rotatedZ * sinY + translationX * cosY;
            float depth = rotatedZ * cosY + -translationX * sinY;
            double radiansZ = rotationZ * 0.017453292519943295;
            float sinZ = (float) Math.sin(radiansZ);
            float cosZ = (float) Math.cos(radiansZ);
            float negSinZ = -sinZ;
            float m00 = (sinXSinY * sinZ + cosY * cosZ) * scaleX;
            float m01 = sinZ * cosX * scaleX;
            float m02 = (sinZ * sinXCosY + cosZ * negSinY) * scaleX;
            float m10 = (cosZ * sinXSinY + negSinZ * cosY) * scaleY;
            float m11 = cosX * cosZ * scaleY;
            float m12 = (cosZ * sinXCosY + negSinZ * negSinY) * scaleY;
            float m20 = cosXSinY * 1.0F;
            float m21 = negSinX * 1.0F;
            float m22 = cosXCosY * 1.0F;
            if (matrix.length >= 16) {
                matrix[0] = m00;
                matrix[1] = m01;
                matrix[2] = m02;
                matrix[3] = 0.0F;
                matrix[4] = m10;
                matrix[5] = m11;
                matrix[6] = m12;
                matrix[7] = 0.0F;
                matrix[8] = m20;
                matrix[9] = m21;
                matrix[10] = m22;
                matrix[11] = 0.0F;
                float negPx = -px;
                matrix[12] = m00 * negPx - py * m10 + rotatedX + px;
                matrix[13] = m01 * negPx - py * m11 + rotatedY + py;
                matrix[14] = negPx * m02 - py * m12 + depth;
                matrix[15] = 1.0F;
            }
            this.matrixDirty = false;
            this.isIdentity = MatrixUtils.isIdentity(matrix);
        }
        return matrix;
    }

    public final void invalidate() {
        if (!this.visible && !this.destroyed) {
            this.view.invalidate();
            this.setVisible(true);
        }
    }

    public final void setTranslation(long translation) {
        boolean hardwareLayer = AutofillView.isHardwareLayer();
        AutofillView view = this.view;
        if (hardwareLayer) {
            view.setCameraDistance(-4.0F);
        }
        LayerState state = this.state;
        if (!LongValue.isEqual(state.position, translation)) {
            state.position = translation;
            long layerSize = state.layerSize;
            state.impl.setPosition((int) (translation >> 32), (int) (translation & 0xffffffffL), layerSize);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            AppUsageUtils.invalidateView(view);
            return;
        }
        view.invalidate();
    }

    public final void setSize(long newSize) {
        if (!PackedIntSize.isEqual(newSize, this.size)) {
            if (AutofillView.isHardwareLayer()) {
                this.view.setCameraDistance(-4.0F);
            }
            this.size = newSize;
            this.invalidate();
        }
    }

    public final void setVisible(boolean visible) {
        if (visible != this.visible) {
            this.visible = visible;
            AutofillView view = this.view;
            LayerList layers = view.layers;
            boolean useSecondary = view.useSecondary;
            if (!visible) {
                if (!useSecondary) {
                    layers.remove(this);
                    LayerList secondary = view.secondaryLayers;
                    if (secondary != null) {
                        secondary.remove(this);
                        return;
                    }
                }
            } else {
                if (!useSecondary) {
                    layers.add(this);
                    return;
                }
                LayerList secondary = view.secondaryLayers;
                if (secondary == null) {
                    secondary = new LayerList();
                    view.secondaryLayers = secondary;
                }
                secondary.add(this);
            }
        }
    }

    public final void drawLayer() {
        AutofillView.isHardwareLayer();
        if (this.visible) {
            if (!SizeConstants.equal(this.pivot, SizeConstants.UNSPECIFIED) && !PackedIntSize.isEqual(this.state.layerSize, this.size)) {
                LayerState state = this.state;
                float pivotX = Float.intBitsToFloat((int) (this.pivot >> 32)) * (int) (this.size >> 32);
                float pivotY = Float.intBitsToFloat((int) (this.pivot & 0xffffffffL)) * (int) (this.size & 0xffffffffL);
                long pivotOffset = (long) Float.floatToRawIntBits(pivotX) << 32 | Float.floatToRawIntBits(pivotY) & 0xffffffffL;
                if (!PackedFloats.isEqualPair(state.pivotOffset, pivotOffset)) {
                    state.pivotOffset = pivotOffset;
                    state.impl.setPivotOffset(pivotOffset);
                }
            }
            LayerState state = this.state;
            ScreenDensity density = this.density;
            WritingDirection layoutDirection = this.layoutDirection;
            long size = this.size;
            long layerSize = state.layerSize;
            LayerImpl impl = state.impl;
            if (!PackedIntSize.isEqual(layerSize, size)) {
                state.layerSize = size;
                long position = state.position;
                impl.setPosition((int) (position >> 32), (int) (position & 0xffffffffL), size);
                // An unspecified outline size forces the outline to be rebuilt.
                if (state.outlineSize == 9205357640488583168L) {
                    state.outlineDirty = true;
                    state.configureOutline();
                }
            }
            state.density = density;
            state.layoutDirection = layoutDirection;
            state.drawBlock = this.switchFunction;
            impl.record(density, layoutDirection, state, state.drawHandler);
            this.setVisible(false);
        }
    }
}

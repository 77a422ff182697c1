package com.velvaro.einsanya.dataprovider.playerglue;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;

import zoom.ImageViewAttacher;
import zoom.OnMatrixChangedListener;

/**
 * An ImageView whose matrix, scale type and zoom state live in the attacher. The base ImageView is
 * always left in MATRIX mode while the attacher applies the chosen type.
 */
public class BfBinderInternal extends ImageView {
	public ImageViewAttacher attacher;

    /**
     * Set only while attacher is null, which is only during the super constructor. It has no
     * initializer, so a value stored inside super() survives; an initializer would run after
     * super() and clear it.
     */
    public ImageView.ScaleType pendingScaleType;

	public BfBinderInternal(Context context, AttributeSet attr) {
        super(context, attr, 0);
		// Assigned only after super() returns, so overrides reached from the super constructor see
		// attacher as null.
		this.attacher = new ImageViewAttacher(this);

        //We always pose as a Matrix scale type, though we can change to another scale type
        //via the attacher
        super.setScaleType(ScaleType.MATRIX);

		//apply the scale type requested while the attacher did not exist yet
        if (this.pendingScaleType != null) {
            // A pending MATRIX from the layout throws here, because the attacher now exists.
            setScaleType(this.pendingScaleType);
            this.pendingScaleType = null;
        }
	}

    /**
     * Get the ImageViewAttacher used by the View.
     *
     * @return the "attacher" of the image view.
     */
	public ImageViewAttacher getAttacher() {
		return attacher;
	}

    /**
     * Get the current drawing matrix used to transform the Drawable.
     *
     * @return Matrix
     */
    @Override
    public Matrix getImageMatrix() {
        // Returns the attacher's own drawMatrix object, so a caller that changes it changes the
        // attacher's matrix.
        return attacher.drawMatrix;
    }

    /**
     * Get the minimum scale level.
     *
     * @return minimum scale level.
     */
	public float getLastFocalKeyline() {
		return attacher.minScale;
	}

    /**
     * Get the maximum scale level.
     *
     * @return maximum scale level.
     */
	public float getProfileSchedule() {
		return attacher.maxScale;
	}

    /**
     * Get the current ScaleType.
     *
     * @return ScaleType.
     */
	@Override
	public ScaleType getScaleType() {
		return attacher.scaleType;
	}

    /**
     * Determine if zooming is enabled.
     *
     * @return the zoomable state of the attacher
     */
    public boolean getSelectionCount() {
        return attacher.zoomEnabled;
    }

    /**
     * Copy the support Matrix used by the attacher
     *
     * @param matrix Matrix that receives the attacher's support matrix
     */
    public void setMaxRadiusMethod(Matrix matrix) {
        // Copies into the caller's matrix instead of handing out suppMatrix; matrix must not be
        // null.
        matrix.set(attacher.suppMatrix);
    }

    /**
     * Accepts a matrix change listener; the listener is not used.
     *
     * @param matrixChangedListener MatrixChangedListener callback
     */
    public void setOnNegativeClickListener(OnMatrixChangedListener matrixChangedListener) {
    }

    /**
     * Controls how the image should be resized or moved to match the size
     * of the ImageView. The Matrix scale type is not supported.
     *
     * @param scaleType - The desired scaling mode.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        // Keeps the type for the constructor to apply once the attacher exists.
        if (attacher == null) {
            this.pendingScaleType = scaleType;

        } else {
            boolean supported;
            // Null is ignored and the current type stays.
            if (scaleType == null) {
                supported = false;
            } else if (scaleType == ScaleType.MATRIX) {
                throw new IllegalStateException("Matrix scale type is not supported");
            } else {
                supported = true;
            }
            // An unchanged type skips the update.
            if (supported && scaleType != attacher.scaleType) {
                attacher.scaleType = scaleType;
                attacher.update();
            }
        }
    }

    /**
     * Return the current scale of the View
     */
    public float getTinkerPatchDirectory() {
        return attacher.getScale();
    }

    public void inJustDecodeBounds(GestureDetector.OnDoubleTapListener onDoubleTapListener) {
        attacher.inJustDecodeBounds(onDoubleTapListener);
    }

	@Override
	public final boolean setFrame(int l, int t, int r, int b) {
		// Recomputes only when the bounds actually changed.
		boolean changed = super.setFrame(l, t, r, b);
		if (changed) {
			attacher.update();
		}
		return changed;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		// Calls super first so update() sees the new drawable. Attacher is null if the super
		// constructor sets a drawable from the layout.
		super.setImageDrawable(drawable);
		// setImageBitmap calls through to this method
		if (attacher != null) {
			attacher.update();
		}
	}

    @Override
    public void setImageResource(int resId) {
        // Same order and null check as setImageDrawable.
        super.setImageResource(resId);
		if (attacher != null) {
			attacher.update();
		}
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
		if (attacher != null) {
			attacher.update();
		}
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Click and long-click listeners go to the attacher, not to the view's own listener slot.
        attacher.cameraXMixedModelBlockList(onClickListener);
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        attacher.getVideoPlaylistsInfoObserve(onLongClickListener);
    }
}

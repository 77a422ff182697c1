// Stands in for PhotoView's PhotoViewAttacher: pinch zoom, double-tap zoom, drag, tap and long press for an ImageView kept in MATRIX mode.
package zoom;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * Owns the image matrix of one ImageView: baseMatrix places the drawable by {@link #scaleType},
 * suppMatrix holds the user's zoom and drag, drawMatrix is the two combined and set on the view.
 */
public class ImageViewAttacher implements View.OnTouchListener {
    public final Matrix drawMatrix = new Matrix();
    public final Matrix suppMatrix = new Matrix();
    public float minScale = 1f;
    public float maxScale = 3f;
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    public boolean zoomEnabled = true;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final float[] values = new float[9];
    private final RectF displayRect = new RectF();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;
    /** The image touches the left or right side of the view, so a drag may go to the parent. */
    private boolean atLeftEdge = true;
    private boolean atRightEdge = true;

    public ImageViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (clickListener != null) {
                    clickListener.onClick(ImageViewAttacher.this.imageView);
                    return true;
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (longClickListener != null) {
                    longClickListener.onLongClick(ImageViewAttacher.this.imageView);
                }
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!zoomEnabled) {
                    return false;
                }
                // Zoomed in: back to the smallest scale; otherwise halfway up, around the tap.
                float target = getScale() > minScale + 0.01f ? minScale : (minScale + maxScale) / 2f;
                zoomTo(target, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!zoomEnabled || scaleDetector.isInProgress()) {
                    return false;
                }
                suppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                // At the edge the drag is handed back, so a pager around the view can turn.
                if ((atLeftEdge && distanceX < 0) || (atRightEdge && distanceX > 0)) {
                    allowParentIntercept(true);
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                    return false;
                }
                float scale = getScale();
                float target = Math.max(minScale, Math.min(maxScale, scale * factor));
                suppMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    /** The user's zoom: 1 is the size the scale type gives. */
    public float getScale() {
        suppMatrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /** Places the drawable anew for the view's size and scale type, dropping zoom and drag. */
    public void update() {
        baseMatrix.reset();
        suppMatrix.reset();
        Drawable drawable = imageView.getDrawable();
        float viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        float viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            float width = drawable.getIntrinsicWidth();
            float height = drawable.getIntrinsicHeight();
            float fitScale = Math.min(viewWidth / width, viewHeight / height);
            switch (scaleType) {
                case CENTER:
                    centerScaled(1f, width, height, viewWidth, viewHeight);
                    break;
                case CENTER_CROP:
                    centerScaled(Math.max(viewWidth / width, viewHeight / height), width, height, viewWidth, viewHeight);
                    break;
                case CENTER_INSIDE:
                    centerScaled(Math.min(1f, fitScale), width, height, viewWidth, viewHeight);
                    break;
                default:
                    RectF source = new RectF(0, 0, width, height);
                    RectF target = new RectF(0, 0, viewWidth, viewHeight);
                    baseMatrix.setRectToRect(source, target, scaleToFit(scaleType));
                    break;
            }
        }
        applyMatrix();
    }

    /** Replaces the double-tap handling; the given listener then also receives single taps. */
    public void inJustDecodeBounds(GestureDetector.OnDoubleTapListener listener) {
        gestureDetector.setOnDoubleTapListener(listener);
    }

    /** Listener for a single tap on the view. */
    public void cameraXMixedModelBlockList(View.OnClickListener listener) {
        clickListener = listener;
    }

    /** Listener for a long press on the view. */
    public void getVideoPlaylistsInfoObserve(View.OnLongClickListener listener) {
        longClickListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            allowParentIntercept(false);
        }
        if (zoomEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private void zoomTo(float scale, float focusX, float focusY) {
        float factor = scale / getScale();
        suppMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
    }

    private void centerScaled(float scale, float width, float height, float viewWidth, float viewHeight) {
        baseMatrix.setScale(scale, scale);
        baseMatrix.postTranslate((viewWidth - width * scale) / 2f, (viewHeight - height * scale) / 2f);
    }

    private static Matrix.ScaleToFit scaleToFit(ImageView.ScaleType type) {
        switch (type) {
            case FIT_START:
                return Matrix.ScaleToFit.START;
            case FIT_END:
                return Matrix.ScaleToFit.END;
            case FIT_XY:
                return Matrix.ScaleToFit.FILL;
            default:
                return Matrix.ScaleToFit.CENTER;
        }
    }

    /** Keeps the image over the view (centred where it is smaller) and sets the view's matrix. */
    private void applyMatrix() {
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            float viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
            float viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
            displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(displayRect);
            float dx = offset(displayRect.left, displayRect.right, viewWidth);
            float dy = offset(displayRect.top, displayRect.bottom, viewHeight);
            suppMatrix.postTranslate(dx, dy);
            atLeftEdge = displayRect.left + dx >= -0.5f;
            atRightEdge = displayRect.right + dx <= viewWidth + 0.5f;
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    /** The shift that centres a span smaller than the view, or closes a gap at one of its ends. */
    private static float offset(float start, float end, float viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            return (viewSize - size) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0f;
    }

    private void allowParentIntercept(boolean allow) {
        ViewParent parent = imageView.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(!allow);
        }
    }
}

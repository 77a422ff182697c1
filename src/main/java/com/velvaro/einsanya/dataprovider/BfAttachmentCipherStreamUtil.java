/*
 * Draws a round progress ring in a square view, with a full background circle and an arc from the
 * top whose sweep follows progress. Colors, stroke ratio and gradient mode come from XML
 * attributes. onMeasure keeps the view square, onSizeChanged rebuilds the gradient shader, and
 * reportSpamToken stores progress and asks for a redraw.
 */
package com.velvaro.einsanya.dataprovider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.velvaro.einsanya.R;

public class BfAttachmentCipherStreamUtil extends View {
    public final int bgColor;
    public final int progressColor;
    public final int startColor;
    public final int endColor;
    /**
     * The stroke width is half the view width divided by this value, so a larger divisor gives a
     * thinner ring.
     */
    public final int radiusDivisor;
    public boolean gradientEnabled;
    public Paint paint;
    public RectF arcBounds;
    public float progress;
    public LinearGradient gradient;

    public BfAttachmentCipherStreamUtil(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Attributes not set in XML fall back to the app colors and to a divisor of 16; the
        // TypedArray is recycled once all values are read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CirclePercentView);

        bgColor = typedArray.getColor(R.styleable.CirclePercentView_circleBgColor, getResources().getColor(R.color.color_onder));
        progressColor = typedArray.getColor(R.styleable.CirclePercentView_circleProgressColor, getResources().getColor(R.color.color_onder));
        radiusDivisor = typedArray.getInt(R.styleable.CirclePercentView_circleRadiusss, 16);
        gradientEnabled = typedArray.getBoolean(R.styleable.CirclePercentView_circleIsGradient, false);
        startColor = typedArray.getColor(R.styleable.CirclePercentView_circleStartColor, getResources().getColor(R.color.color_resimleri_partire));
        endColor = typedArray.getColor(R.styleable.CirclePercentView_circleEndColor, getResources().getColor(R.color.color_resimleri_partire));

        typedArray.recycle();

        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
    }

    @Override
    public final  void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With a 200 px wide view, width is 100 and a divisor of 16 gives a 6 px stroke, because
        // integer division drops the remainder.
        int width = getWidth()/2;
        int strokeWidth = width/ radiusDivisor;

        // The shader is cleared first so that the background circle uses bgColor even when the
        // last arc drew with the gradient.
        paint.setShader(null);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(bgColor);

        // The radius is reduced by half the stroke so the stroke stays inside the view: 100 − 3 =
        // 97 in the 200 px example.
        canvas.drawCircle(width, width, width -strokeWidth/2, paint);

        // Built on the first draw from that draw's stroke width and reused on every later draw.
        if (arcBounds == null) {
            arcBounds = new RectF(strokeWidth /2, strokeWidth /2, width * 2 - strokeWidth /2, width * 2 - strokeWidth /2);
        }

        if (gradientEnabled) {
            paint.setShader(gradient);
        } else {
            paint.setColor(progressColor);
        }

        // Starts at −90 degrees, which is twelve o'clock, and sweeps clockwise; a progress of 100
        // sweeps 360 degrees and 50 sweeps 180.
        canvas.drawArc(arcBounds, -90, 3.6f * progress, false, paint);
    }

    @Override
    public final  void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The height is forced to equal the measured width, whatever height was requested.
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }

    @Override
    public final  void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Rebuilt on each size change so the vertical gradient runs from the top to the bottom of
        // the current height.
        gradient = new LinearGradient(getWidth(), 0, getWidth(), getHeight(), startColor, endColor, Shader.TileMode.MIRROR);
    }

    @Keep
    public void reportSpamToken(float progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Takes effect on the next draw only, because no invalidate is called here.
     */
    public void setSignSellerCompany(boolean isGradient) {
        this.gradientEnabled = isGradient;
    }
}

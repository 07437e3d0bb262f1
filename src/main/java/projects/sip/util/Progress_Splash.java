/*
 * Draws a horizontal row of equal-size dots centred in the view, painting one highlighted dot
 * white and the rest light gray, and bounces the highlight back and forth. A DotAnimator posted on
 * the Handler advances the shared mIndex every 300 ms and invalidates the view, so onDraw repaints
 * with the new highlight. onMeasure stores the given width and sets height to the dot diameter
 * plus vertical padding, and onDraw lays the dots out from those stored sizes. Every constructor
 * runs init, which starts the animation; stop cancels the pending callback.
 */
package projects.sip.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import projects.sip.R;

public class Progress_Splash extends View {
    private Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Handler mHandler = new Handler();
    private int mIndex = 0;
    private float mRadius;
    /**
     * Gap between neighbouring dots, given in dp here and multiplied by density in init.
     */
    private float margin = 2;
    private int mDotCount = 5;
    private int widthSize, heightSize;
    /**
     * Direction of travel for the highlight, +1 or -1, kept between runs so the bounce continues.
     */
    private int step = 1;
    private Runnable mRunnable = new DotAnimator();

    public Progress_Splash(Context context) {
        super(context);
        init(context);
    }

    public Progress_Splash(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Progress_Splash(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        float density = getResources().getDisplayMetrics().density;
        // Radius in pixels from 5 dp, e.g. density 2 gives 10 px.
        mRadius = 5 * density;
        margin *= density;

        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill.setColor(ContextCompat.getColor(context, R.color.white));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(ContextCompat.getColor(context, R.color.lighter_gray));

        start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = widthSize;

        float length = (mDotCount - 1) * mRadius * 2;
        float blank = (mDotCount - 1) * margin;
        // Centres the span from first to last dot centre; with 5 dots, radius 10, margin 4 and
        // width 200, length is 80, blank is 16 and startX is 52, so the last centre lands at 148.
        float startX = (width - length - blank) / 2;
        Paint paint = null;

        // Integer division, so an odd height puts the centre row half a pixel high.
        float startY = heightSize / 2;
        float radius = 0;

        for (int i = 0; i < mDotCount; i++) {
            if (i == mIndex) {
                paint = mPaintFill;
                radius = mRadius;
            } else {
                paint = mPaint;
                radius = mRadius;
            }
            canvas.drawCircle(startX, startY, radius, paint);
            startX += (mRadius * 2 + margin);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // The cast applies before doubling, so a radius of 10.5 gives 20 px plus padding.
        heightSize = (int) mRadius * 2 + getPaddingBottom() + getPaddingTop();
        setMeasuredDimension(widthSize, heightSize);
    }

    public void setDotsCount(int dotCount) {
        mDotCount = dotCount;
    }

    public void start() {
        // With step at +1 the first run lands on dot 0; if step was left at -1, it reaches -2 and
        // is reset to 1.
        mIndex = -1;
        // Clearing first keeps repeated start calls from running two animation chains at once.
        mHandler.removeCallbacks(mRunnable);
        mHandler.post(mRunnable);
    }

    public void stop() {
        mHandler.removeCallbacks(mRunnable);
    }

    public class DotAnimator implements Runnable {
        @Override
        public void run() {
            // With 5 dots the index runs 0,1,2,3,4,3,2,1,0,1...; overshooting to 5 reflects to 3,
            // and undershooting to -1 reflects to 1.
            mIndex += step;
            if (mIndex < 0) {
                mIndex = 1;
                step = 1;
            } else if (mIndex > mDotCount - 1) {
                if (mDotCount - 2 >= 0) {
                    mIndex = mDotCount - 2;
                    step = -1;
                } else {
                    // A single dot has no dot to bounce back to, so the index stays at 0.
                    mIndex = 0;
                    step = 1;
                }
            }

            invalidate();
            // Reposts itself, so the loop keeps running until stop removes it.
            mHandler.postDelayed(mRunnable, 300);
        }
    }
}

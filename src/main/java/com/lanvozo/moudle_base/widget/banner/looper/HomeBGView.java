/*
 * Paints a banner background in three layers: a solid fill in a settable colour, then a horizontal
 * gradient that darkens toward the right edge, then a white shape over the lower part whose top
 * edge bulges upward in the middle. The colour string is kept in a field and parsed on every draw,
 * so setMColor only stores it and asks for a redraw.
 */
package com.lanvozo.moudle_base.widget.banner.looper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class HomeBGView extends View {
    private String mColor = "#FFFFFF";
    private Paint mPaint;

    public HomeBGView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HomeBGView(Context context) {
        this(context, null);
    }

    public HomeBGView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    private void initPaint(){
        if (mPaint == null){
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        mPaint.setColor(Color.parseColor(mColor));
    }

    /**
     * The string must be one Color.parseColor accepts, such as "#RRGGBB"; otherwise the next
     * onDraw throws IllegalArgumentException. postInvalidate lets this be called from any thread.
     */
    public void setMColor(String color){
        mColor = color;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initPaint();

        int w = getWidth();
        int h = getHeight();
        RectF rectF = new RectF(0,0,w,h);
        mPaint.setColor(Color.parseColor(mColor));
        canvas.drawRect(rectF,mPaint);

        // The gradient runs along x from fully transparent to black at alpha 0x33 and is clamped,
        // so the left edge keeps the base colour.
        Shader shader = new LinearGradient(0,h,w,h,0x00000000,0x33000000, Shader.TileMode.CLAMP);
        mPaint.setShader(shader);
        canvas.drawRect(rectF,mPaint);

        Path path = new Path();
        path.setFillType(Path.FillType.WINDING);
        // The curve starts and ends at 0.8 of the height with its control point at 0.6, so its
        // middle peaks at 0.25*0.8 + 0.5*0.6 + 0.25*0.8 = 0.7 of the height. Filling this contour
        // covers the arch between the curve and the 0.8 line.
        path.moveTo(0,(float) (h*0.8));
        path.quadTo((float)(w*0.5),(float) (h*0.6),w,(float) (h*0.8));
        path.moveTo(w,h);
        path.moveTo(0,h);
        path.close();
        // The shader has to be cleared here, or the white shape would be painted with the
        // gradient.
        mPaint.setShader(null);
        mPaint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawPath(path,mPaint);
        // This rectangle fills everything below the 0.8 line and joins the arch into one white
        // area down to the bottom edge.
        rectF.set(0,(float) (h*0.8),w,h);
        canvas.drawRect(rectF,mPaint);

    }
}

package stark.common.basic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the stark framework's CircleBarView (not served): a ring whose arc shows progress
 * out of a maximum.
 */
public class CircleBarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progressNum;
    private float maxNum = 100f;

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12f);
    }

    public void setProgressNum(float progressNum) {
        this.progressNum = progressNum;
        invalidate();
    }

    public void setMaxNum(float maxNum) {
        this.maxNum = maxNum;
        invalidate();
    }

    public float getProgressNum() {
        return progressNum;
    }

    public float getMaxNum() {
        return maxNum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(Color.DKGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.rgb(0xFF, 0x98, 0x00));
        float sweep = maxNum > 0 ? 360f * Math.min(progressNum, maxNum) / maxNum : 0f;
        canvas.drawArc(oval, -90, sweep, false, paint);
    }
}

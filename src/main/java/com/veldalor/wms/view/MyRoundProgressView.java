/*
 * Draws a circular progress ring: a gray full circle, a blue arc from the top covering the current
 * percentage, and two centered lines of text showing a label and the percent. setMaxProgress must
 * receive a positive maximum before setProgress, which turns a raw value into a whole percent and
 * redraws.
 */
package com.veldalor.wms.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.veldalor.wms.utils.LogUtils;

public class MyRoundProgressView extends View {
    /**
     * A whole percent, from 0 to 100 while the value stays within the maximum.
     */
    private int progress = 0;//进度值
    private float maxProgress = 0;//最大值
    public MyRoundProgressView(Context context) {
        super(context);
    }

    public MyRoundProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRoundProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 获得画布对象,开始对画布进行操作
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The ring is a tenth of the width thick; with width 200 it is 20, the radius is 90 and
        // the text size is 22.
        int roundWidth = width / 10;
        int radius = (width - roundWidth) / 2;
        Paint roundPaint = new Paint();
        roundPaint.setColor(Color.parseColor("#cccccc"));
        roundPaint.setAntiAlias(true);  //消除锯齿
        roundPaint.setStyle(Paint.Style.STROKE);
        roundPaint.setStrokeWidth(roundWidth);//圆环宽度
        //绘制圆环
        RectF rectF = new RectF(roundWidth / 2, roundWidth / 2, width - roundWidth / 2, height - roundWidth / 2);
        canvas.drawArc(rectF, -90, 360, false, roundPaint);
        //绘制圆环内的文字
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(radius/4);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float top = fm .top;//基线到字体上边框的距离
        float bottom = fm .bottom;//基线到字体下边框的距离
        // height/2 minus the average of top and bottom centers a line vertically; subtracting or
        // adding radius/8 places the two lines above and below that center.
        int baseLineY =(int) (height/2 - top/2 - bottom/2 - radius/8);//基线中间点的y轴计算公式
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("下载进度：", width/2, baseLineY, textPaint);
        baseLineY =(int) (height/2 - top/2 - bottom/2 + radius/8);//基线中间点的y轴计算公式
        canvas.drawText(progress + "%", width/2, baseLineY, textPaint);

        //绘制进度圆环
        roundPaint.setColor(Color.parseColor("#0c84ff"));
        Log.e("arc", "" + progress * 360 / 100);
        // The sweep runs clockwise in degrees from -90, the top; 25 percent gives 90 degrees.
        canvas.drawArc(rectF, -90, progress * 360 / 100, false, roundPaint);
    }

    public void setMaxProgress(float max){
        if(max<=0){
            LogUtils.e("统计图","最大值必须大于0");
        }else {
            maxProgress = max;
        }
    }

    public void setProgress(float progress){
        // The value is ignored until a positive maximum is set, and whenever it is negative; the
        // stored percent then stays unchanged.
        if(progress<0 || maxProgress <= 0){
            LogUtils.e("统计图","进度值必须大于0");
        }else{
            // Truncated to an int: progress 50 of max 200 gives 25, and 1 of 3 gives 33.
            this.progress =(int) (progress/maxProgress * 100);
            invalidate();
        }

    }
}

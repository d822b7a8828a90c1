/*
 * Draws a radar chart centred in the view: a web of nested polygons with spokes, a title and score
 * at each corner, and a translucent polygon whose corners sit at value/maxValue of the radius
 * along each spoke. Nothing is drawn until setDataList supplies at least three items, and that
 * call also computes the spoke angle. onSizeChanged fixes the radius, and onDraw moves the origin
 * to the view centre before drawing the web, labels and region in that order.
 */
package com.norvotia.c.client.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.norvotia.c.client.mvp.bean.RadarData;

import java.util.List;

/**
 * 蜘蛛网覆盖物
 */
public class RadarView extends View {

    private static final String TAG = "RadarView";
    /*边的个数*/
    private int count = 6;
    /*数据*/
    private List<RadarData> dataList;
    /*数据最大值*/
    private float maxValue = 10;
    /*蜘蛛网格颜色*/
    private int mainColor = 0xffd8d8d8;
    /*数据区域颜色*/
    private int valueColor = 0xffff761a;
    /*文本颜色*/
    private int textColor = 0xff666666;
    /*填充颜色*/
    private int colorWhite = 0x0fffffff;

    /**
     * Stroke widths are in dp and converted to pixels on each draw; the inner rings use the thin
     * width, while the outer ring, spokes and region use the 1dp one.
     */
    private float mainLineWidth = 0.5f;
    private float valueLineWidth = 1;
    /**
     * Text size in sp, converted with sp2px each time text is drawn.
     */
    private float textSize = 12;
    /*画笔*/
    private Paint mainPaint, valuePaint, textPaint, fillPaint;

    /*半径*/
    private float radius;
    /**
     * Angle between spokes in radians; it stays 0 until setDataList sets it.
     */
    private float angle;

    private int mWidth, mHeight;

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void setup() {
        mainPaint = new Paint();
        mainPaint.setAntiAlias(true);
        mainPaint.setColor(mainColor);
        mainPaint.setStyle(Paint.Style.STROKE);

        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setColor(valueColor);
        valuePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(colorWhite);

    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The radius is 60% of half the smaller side, with the halving done in integers, so a 301
        // by 400 view gives 150 * 0.6 = 90.
        radius = Math.min(h, w) / 2 * 0.6f;
        mWidth = w;
        mHeight = h;
        postInvalidate();
        super.onSizeChanged(w, h, oldw, oldh);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        // From here on every coordinate is an offset from the view centre.
        canvas.translate(mWidth / 2, mHeight / 2);


        if (isDataListValid()) {
            //绘制蜘蛛网
            drawSpiderweb(canvas);
            //绘制文本
            drawText(canvas);
            //绘制区域
            drawRegion(canvas);
        }
    }


    private void drawSpiderweb(Canvas canvas) {
        //蜘蛛网顶点路径
        Path webPath = new Path();
        // With count 6 there are five rings spaced radius/5 apart. They are drawn outermost first,
        // so each smaller ring paints over the inside of the larger one.
        float r = radius / (count - 1);
        for (int i = count - 1; i >= 1; i--) {
            //当前蜘蛛网半径
            float curR = r * i;
            //设置绘制颜色的透明度
            mainPaint.setAlpha(255);
            //重置路径
            webPath.reset();
            for (int j = 0; j < count; j++) {
                if (j == 0) {
                    // Corner j sits at angle/2 + j*angle, with sine giving x and cosine giving y
                    // on a downward y axis. In 72-degree steps the corners fall at 36, 108, 180,
                    // 252 and 324 degrees, so one corner is straight above the centre; j equal to
                    // 5 lands back on the first corner.
                    webPath.moveTo((float) (curR * Math.sin(angle / 2 + j * angle)), (float) (curR * Math.cos(angle / 2 + j * angle)));
                } else {
                    webPath.lineTo((float) (curR * Math.sin(angle / 2 + j * angle)), (float) (curR * Math.cos(angle / 2 + j * angle)));
                }
            }
            webPath.close();
            // Only the outermost ring (i equal to 5) gets the wider 1dp stroke.
            if (i == 5) {
               mainPaint.setStrokeWidth(dip2px(getContext(), valueLineWidth));
            } else {
                mainPaint.setStrokeWidth(dip2px(getContext(), mainLineWidth));
            }
            // Rings 1, 2 and 4 are filled with the grid colour at alpha 80. Rings 3 and 5 are
            // filled with fillPaint, whose alpha is forced to 255 so it paints opaque white, and
            // the painting order turns these fills into alternating bands.
            if (i == 0 || i == 1 || i == 2 || i == 4) {
                mainPaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(webPath, mainPaint);
                mainPaint.setAlpha(80);
                mainPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                canvas.drawPath(webPath, mainPaint);
            } else {
                mainPaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(webPath, mainPaint);
                fillPaint.setAlpha(255);
                fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                canvas.drawPath(webPath, fillPaint);
            }

        }

        Path linePath = new Path();
        // Spokes use the 1dp width but keep the alpha 80 and fill style left on mainPaint by the
        // last ring drawn (i equal to 1).
        mainPaint.setStrokeWidth(dip2px(getContext(), valueLineWidth));
        // This equals radius, so each spoke ends at a corner of the outer ring.
        float line = r * (count - 1);
        for (int i = 0; i < count; i++) {
            double x = line * Math.sin(angle / 2 + angle * i);
            double y = line * Math.cos(angle / 2 + angle * i);
            linePath.reset();
            linePath.moveTo(0, 0);
            linePath.lineTo((float) x, (float) y);
            canvas.drawPath(linePath, mainPaint);
        }

    }

    /**
     * 绘制文本
     *
     * @param canvas
     */
    private void drawText(Canvas canvas) {

        textPaint.setTextSize(sp2px(getContext(), textSize));
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float fontHeight = fontMetrics.descent - fontMetrics.ascent;

        //绘制顶点文字
        for (int i = 1; i < count && i <= dataList.size(); i++) {
            //文字中心坐标
            float x, y;
            //文字半径
            float strR = radius + fontHeight * 2;
            // Labels sit two text heights beyond the outer ring on the same bearing as corner i-1,
            // so the first item labels the first corner.
            x = (float) (strR * Math.sin(angle / 2 + angle * (i - 1)));
            y = (float) (strR * Math.cos(angle / 2 + angle * (i - 1)));
            String titleString = dataList.get(i - 1).getTitle();
            // Subtracting half the measured width centres each string on the point. y is the
            // title's baseline, and the score line goes one text size plus 3sp below it.
            canvas.drawText(titleString, x - textPaint.measureText(titleString) / 2, y, textPaint);
            String valueString = dataList.get(i -1).getPercentage() +"分";
            canvas.drawText(valueString,x - textPaint.measureText(valueString)/2,y + sp2px(getContext(), textSize) + sp2px(getContext(),3),textPaint);
        }
    }

    /**
     * 绘制区域
     *
     * @param canvas
     */
    private void drawRegion(Canvas canvas) {
        valuePaint.setStrokeWidth(dip2px(getContext(), valueLineWidth));
        Path region = new Path();
        valuePaint.setAlpha(255);
        region.reset();
        // Drawing reads at most the first count - 1 items, which is five with count 6.
        for (int i = 1; i < count && i <= dataList.size(); i++) {
            // Each corner is scaled by value/maxValue, so with maxValue 10 a value of 7.5 puts the
            // corner three quarters of the way to the outer ring, and values above 10 reach past
            // it.
            double percentage = dataList.get(i - 1).getPercentage() / maxValue;
            float x = (float) (radius * Math.sin(angle / 2 + (i - 1) * angle) * percentage);
            float y = (float) (radius * Math.cos(angle / 2 + (i - 1) * angle) * percentage);
            if (i == 1) {
                region.moveTo(x, y);
            } else {
                region.lineTo(x, y);
            }
        }
        region.close();
        // The outline is drawn opaque and the same path is then filled at alpha 80, so the edge
        // stays darker than the interior.
        valuePaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(region, valuePaint);
        valuePaint.setAlpha(80);
        valuePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawPath(region, valuePaint);

    }

    private boolean isDataListValid() {
        // Uses the same three-item minimum that setDataList enforces, which keeps onDraw from
        // drawing before data is set.
        return dataList != null && dataList.size() >= 3;
    }

    public void setDataList(List<RadarData> datas) {
        // Fewer than three items throws instead of drawing.
        if (datas == null || datas.size() < 3) {
            throw new RuntimeException("The number of data can not be less than 3");
        }

        this.dataList = datas;

        // The spacing divides the circle among count - 1 corners, which is five with count 6.
        angle = (float) (Math.PI * 2 / (count - 1));
        invalidate();
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, so 0.5dp at density 3 gives 2.
        return (int) (dpValue * scale + 0.5f);
    }


    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity also includes the user's font size setting, so text follows it.
        return (int) (spValue * fontScale + 0.5f);
    }
}

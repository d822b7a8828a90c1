/*
 * Draws a horizontal step indicator of mNumber nodes, each a circle or a scaled bitmap, joined by
 * line segments, with an optional text label under each node. Every node, segment and label whose
 * index is at most mCurentNode uses the progress colour or bitmap, and later ones use the plain
 * style. Settings come from the nodeProgress XML attributes. Labels come either from the
 * comma-separated np_data string, parsed at the first measure, or from updateData. onMeasure
 * rebuilds the node centres from the measured size, then onDraw paints lines, nodes and labels in
 * that order.
 */
package com.norvotia.c.client.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.norvotia.c.client.R;
import com.norvotia.c.client.uilts.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NodeProgressView extends View {

    /*节点颜色*/
    private int mNodeColor;
    /*节点进度颜色*/
    private int mNodeProgressColor;
    /*节点 文字颜色*/
    private int mTextColor;
    /*节点进度文字颜色*/
    private int mTextProgressColor;
    /*线条颜色*/
    private int mLineColor;
    /*线条进度颜色*/
    private int mLineProgressColor;

    /*节点数*/
    private int mNumber;
    /*当前节点*/
    private int mCurentNode;
    /*节点半径*/
    private int mNodeRadio;

    /*节点绘制*/
    private Paint mNodePaint;
    /*节点进度绘制*/
    private Paint mNodeProgressPaint;
    /*节点文本绘制*/
    private Paint mTextPaint;
    /*节点进度文本绘制*/
    private Paint mTextProgressPaint;
    /*节点线条绘制*/
    private Paint mLinePaint;
    /*节点线条进度绘制*/
    private Paint mLineProgressPaint;

    /*宽*/
    private int mWidth;
    /*高*/
    private int mHeight;
    /**
     * Labels, matched to nodes by index; once this is non-null, initData no longer reparses mData.
     */
    private List<String> mDatasList;
    /*节点列表*/
    private List<Node> nodes;
    /*画布*/
    private Canvas mCanvas;

    /**
     * Optional image drawn in place of each pending node; null means a filled circle in
     * mNodeColor.
     */
    private Bitmap mNodeBitmap;

    /**
     * Optional image drawn for each reached node; null means a filled circle in
     * mNodeProgressColor.
     */
    private Bitmap mNodeProgressBitmap;

    /**
     * Gap in pixels left between a node's edge and each end of the line that joins it to its
     * neighbour.
     */
    private int mLineSpace;

    /**
     * Labels are drawn only while this is true; updateData switches it on.
     */
    private boolean mDrawText = false;
    /**
     * Raw np_data text, which initData splits on commas.
     */
    private String mData;

    /**
     * The attributes are read before init because the paints take their colours from the fields
     * that initAttrs fills.
     */
    public NodeProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.WHITE);
        initAttrs(attrs);
        init();
    }

    public NodeProgressView(Context context) {
        this(context, null);
    }

    public NodeProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Both node drawables are cast to BitmapDrawable, so any other drawable type throws a
     * ClassCastException.
     */
    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.nodeProgress);
        mNodeColor = typedArray.getColor(R.styleable.nodeProgress_np_node_color, Color.GRAY);
        mNodeProgressColor = typedArray.getColor(R.styleable.nodeProgress_np_node_progress_color, Color.RED);
        mTextColor = typedArray.getColor(R.styleable.nodeProgress_np_text_color, Color.GRAY);
        mTextProgressColor = typedArray.getColor(R.styleable.nodeProgress_np_text_progress_color, Color.RED);
        mLineColor = typedArray.getColor(R.styleable.nodeProgress_np_line_color, Color.GRAY);
        mLineProgressColor = typedArray.getColor(R.styleable.nodeProgress_np_line_progress_color, Color.RED);
        // Defaults are two nodes with node 0 reached; a negative current node leaves every node
        // pending, since every check is mCurentNode >= index.
        mNumber = typedArray.getInt(R.styleable.nodeProgress_np_number, 2);
        mCurentNode = typedArray.getInt(R.styleable.nodeProgress_np_current_node, 0);
        // Radius in pixels, 10dp by default; bitmap size and line insets are both derived from it.
        mNodeRadio = typedArray.getDimensionPixelSize(R.styleable.nodeProgress_np_node_radius, DensityUtil.dip2px(getContext(), 10));
        BitmapDrawable bitmapDrawable = (BitmapDrawable) typedArray.getDrawable(R.styleable.nodeProgress_np_node_drawable);
        if (bitmapDrawable != null) {
            mNodeBitmap = bitmapDrawable.getBitmap();
        }
        BitmapDrawable mNodeProgressBit = (BitmapDrawable) typedArray.getDrawable(R.styleable.nodeProgress_np_node_progress_drawable);
        if (mNodeProgressBit != null) {
            mNodeProgressBitmap = mNodeProgressBit.getBitmap();
        }
        // Read as a plain integer, with a default that has already been converted from 3dp to
        // pixels.
        mLineSpace = typedArray.getInt(R.styleable.nodeProgress_np_line_space, DensityUtil.dip2px(getContext(), 3));
        mDrawText = typedArray.getBoolean(R.styleable.nodeProgress_np_draw_text, false);
        mData = typedArray.getString(R.styleable.nodeProgress_np_data);
        typedArray.recycle();
    }

    /**
     * Creates one paint per element and state; the colours are copied into the paints only here.
     */
    private void init() {
        //绘制节点
        mNodePaint = new Paint();
        mNodePaint.setAntiAlias(true);
        mNodePaint.setStyle(Paint.Style.FILL);
        mNodePaint.setColor(mNodeColor);
        //绘制节点进度
        mNodeProgressPaint = new Paint();
        mNodeProgressPaint.setAntiAlias(true);
        mNodeProgressPaint.setStyle(Paint.Style.FILL);
        mNodeProgressPaint.setColor(mNodeProgressColor);

        //绘制节点 文本
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Both text paints use 12dp, which lets drawTextProgress place labels of either state with
        // one set of font metrics.
        mTextPaint.setTextSize(DensityUtil.dip2px(getContext(), 12));
        //绘制节点进度文本
        mTextProgressPaint = new Paint();
        mTextProgressPaint.setAntiAlias(true);
        mTextProgressPaint.setStyle(Paint.Style.FILL);
        mTextProgressPaint.setColor(mTextProgressColor);
        mTextProgressPaint.setTextAlign(Paint.Align.CENTER);
        mTextProgressPaint.setTextSize(DensityUtil.dip2px(getContext(), 12));
        //绘制线条
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        // Lines are 1dp wide with round caps, so each end extends half a stroke width past its end
        // point into the mLineSpace gap.
        mLinePaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 1));
        mLinePaint.setStyle(Paint.Style.FILL);
        mLinePaint.setColor(mLineColor);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        //绘制线条进度
        mLineProgressPaint = new Paint();
        mLineProgressPaint.setAntiAlias(true);
        mLineProgressPaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 1));
        mLineProgressPaint.setStyle(Paint.Style.FILL);
        mLineProgressPaint.setColor(mLineProgressColor);
        mLineProgressPaint.setStrokeCap(Paint.Cap.ROUND);

    }

    /**
     * Every measure pass rebuilds the node list for the new size, hence the suppressed allocation
     * warning; onDraw reads that list, so a measure must run before the first draw.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        initNode();
    }

    private void initNode() {
        int margenLeft = getPaddingLeft();
        int margenRight = getPaddingRight();
        int rangeWidth = mWidth - margenLeft - margenRight;
        // A single node gets no spacing, since the spacing divides by mNumber - 1. Example: an inner
        // width of 300 px with 4 nodes gives nodeWidth 75 and spacing 75. Centres then fall at 37,
        // 112, 187 and 262 plus the left padding.
        int nodeWidth = rangeWidth / mNumber;
        int nodeSpacing = mNumber > 1 ? (rangeWidth - nodeWidth) / (mNumber - 1) : 0;
        // Parsing runs before the loop because it can lower mNumber to the label count.
        initData();
        nodes = new ArrayList<>();
        for (int i = 0; i < mNumber; i++) {
            Node node = new Node();
            // Centres step from the left padding and sit on the vertical middle of the whole view,
            // ignoring top and bottom padding.
            int x = getPaddingLeft() + nodeWidth / 2 + nodeSpacing * i;
            node.setPoint(new Point(x, mHeight / 2));
            // When there are fewer labels than nodes, the extra nodes keep a null description.
            if (mDatasList != null && i <= mDatasList.size() - 1) {
                node.setDes(mDatasList.get(i));
            }
            nodes.add(node);
        }
    }

    private void initData() {
        // Runs only while no label list exists, so np_data is parsed at most once and never
        // overrides a list from updateData.
        if (mDatasList == null && !TextUtils.isEmpty(mData)) {
            // A limit of -1 keeps trailing empty fields, so "a,b," yields three labels, the last
            // one empty.
            String[] split = mData.split(",", -1);
            // Text without a comma gives a single field and is ignored, which leaves no labels.
            if (split != null && split.length > 1) {
                // The count only shrinks: np_number 5 with three labels gives 3 nodes, while
                // np_number 2 with three labels keeps 2 nodes and the third label is never shown.
                if (split.length < mNumber) {
                    mNumber = split.length;
                }
                // A current node at or past the label count falls back to the first node.
                if (split.length <= mCurentNode) {
                    mCurentNode = 0;
                }
                mDatasList = Arrays.asList(split);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Kept so that clear() can draw onto the canvas the last onDraw received.
        mCanvas = canvas;
        drawLineProgress(canvas);
        drawNodeProgress(canvas);
        // Labels need both the flag and at least one label; otherwise only lines and nodes appear.
        if (mDrawText && mDatasList != null && mDatasList.size() > 0) {
            drawTextProgress(canvas);
        }

    }

    /**
     * Wipes the canvas stored by the last onDraw with a CLEAR transfer mode; it needs a draw to
     * have happened first, because mCanvas is set nowhere else.
     */
    public void clear() {
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mCanvas.drawPaint(paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    /**
     * 绘制线条进度
     *
     * @param canvas
     */
    private void drawLineProgress(Canvas canvas) {
        // Segment i joins node i-1 to node i and counts as reached when mCurentNode >= i, so
        // current node 2 colours segments 1 and 2. Each end is pulled in by radius plus gap, so
        // centres 37 and 112 with radius 10 and gap 3 give a line from 50 to 99.
        for (int i = 1; i < nodes.size(); i++) {
            int startX = nodes.get(i - 1).getPoint().x + mLineSpace + mNodeRadio;
            int y = nodes.get(i).getPoint().y;
            int endX = nodes.get(i).getPoint().x - mNodeRadio - mLineSpace;
            if (mCurentNode >= i) {
                canvas.drawLine(startX, y, endX, y, mLineProgressPaint);
            } else {
                canvas.drawLine(startX, y, endX, y, mLinePaint);
            }

        }

    }

    /**
     * 绘制节点
     *
     * @param canvas
     */
    private void drawNodeProgress(Canvas canvas) {

        for (int i = 0; i < nodes.size(); i++) {
            Point point = nodes.get(i).getPoint();
            // Node i counts as reached when its index is at most mCurentNode, so with mCurentNode
            // 0 only the first node is highlighted.
            if (mCurentNode >= i) {
                if (mNodeProgressBitmap != null) {
                    Rect src = new Rect(0, 0, mNodeProgressBitmap.getWidth(), mNodeProgressBitmap.getHeight());
                    // The whole bitmap is scaled into the node's 2r by 2r square, whatever its own
                    // size or aspect ratio.
                    Rect dst = new Rect(point.x - mNodeRadio, point.y - mNodeRadio, point.x + mNodeRadio, point.y + mNodeRadio);
                    canvas.drawBitmap(mNodeProgressBitmap, src, dst, mNodePaint);
                } else {
                    canvas.drawCircle(point.x, point.y, mNodeRadio, mNodeProgressPaint);
                }

            } else {
                if (mNodeBitmap != null) {
                    Rect src = new Rect(0, 0, mNodeBitmap.getWidth(), mNodeBitmap.getHeight());
                    Rect dst = new Rect(point.x - mNodeRadio, point.y - mNodeRadio, point.x + mNodeRadio, point.y + mNodeRadio);
                    canvas.drawBitmap(mNodeBitmap, src, dst, mNodePaint);
                } else {
                    canvas.drawCircle(point.x, point.y, mNodeRadio, mNodePaint);
                }

            }
        }
    }

    /**
     * 绘制文本
     *
     * @param canvas
     */
    private void drawTextProgress(Canvas canvas) {
        for (int i = 0; i < nodes.size(); i++) {

            Point point = nodes.get(i).getPoint();
            // Nodes past the end of the label list draw an empty string.
            String text = "";
            if (mDatasList != null && mDatasList.size() - 1 >= i) {
                text = mDatasList.get(i);
            }
            // Both text paints share one size, so the plain paint's metrics also place the
            // progress labels.
            Paint.FontMetricsInt fontMetrics = mTextPaint.getFontMetricsInt();
            if (mCurentNode >= i) {
                // The baseline is one line height (bottom minus top) below the node's lower edge,
                // so the tallest glyphs start fontMetrics.bottom below the node.
                canvas.drawText(text, point.x, point.y + mNodeRadio + fontMetrics.bottom - fontMetrics.top, mTextProgressPaint);
            } else {
                canvas.drawText(text, point.x, point.y + mNodeRadio + fontMetrics.bottom -  fontMetrics.top, mTextPaint);
            }

        }
    }

    /**
     * Only stores the count and requests no redraw; node positions are rebuilt at the next measure
     * or the next call to updateData.
     */
    public void setNumber(int number) {
        mNumber = number;
    }

    public int getNumber() {
        return mNumber;
    }

    /**
     * Redraws at once without a range check; a value at or past the last index shows every node as
     * reached.
     */
    public void setCurentNode(int position) {
        mCurentNode = position;
        invalidate();
    }

    /**
     * Null or empty input is ignored. Otherwise the labels replace both the node count and any
     * np_data labels, text drawing is switched on, and the nodes are rebuilt from the last
     * measured width before the redraw. Before the first measure that width is 0, until onMeasure
     * recomputes the nodes.
     */
    public void updateData(List<String> datas) {
        if(datas == null || datas.size() == 0){
            return;
        }
        mDrawText = true;
        if (mCurentNode >= datas.size()) {
            mCurentNode = 0;
        }
        mNumber = datas.size();
        mDatasList = datas;
        initNode();
        invalidate();
    }

    /**
     * Holds one node's centre and label; each rebuild creates fresh nodes.
     */
    class Node {

        private Point point;
        private String des;

        public Point getPoint() {
            return point;
        }

        public void setPoint(Point point) {
            this.point = point;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }
    }


    /**
     * 测试边界
     *
     * @param canvas
     */
    private void testDraw(Canvas canvas) {
        // Debug drawing: renders a sample string at baseline 400, then outlines its bounds and the
        // font's ascent, descent, top and bottom lines so they can be compared by eye.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(3);
        paint.setTextSize(40);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        //测试文字
        Rect textRect = new Rect();
        paint.getTextBounds("测", 0, 1, textRect);
        Rect strRect = new Rect();
        paint.getTextBounds("测试：ijk", 0, 6, strRect);
        int drawY = 400;
        canvas.drawText("测试：ijkJQKA:1234", 10, drawY, paint);
        paint.setStyle(Paint.Style.STROKE);
        //测试测
        canvas.save();
        // Text bounds are measured relative to the baseline origin, so the canvas is moved to the
        // string's origin (10, 400) before they are outlined.
        canvas.translate(10, 400);
        paint.setColor(Color.GREEN);
        canvas.drawRect(textRect, paint);
        canvas.restore();
        //测试字符串
        canvas.save();
        paint.setColor(Color.MAGENTA);
        canvas.translate(10, 400);
        canvas.drawRect(strRect, paint);
        canvas.restore();
        //测绘顶部参考线
        paint.setColor(Color.RED);
        canvas.drawLine(10, drawY, 1024, drawY, paint);
        //测顶部线
        paint.setColor(Color.YELLOW);
        canvas.drawLine(10, drawY + fontMetrics.ascent, 1024, drawY + fontMetrics.ascent, paint);
        //测试bottom线
        paint.setColor(Color.BLUE);

        canvas.drawLine(10, drawY + fontMetrics.descent, 1024, drawY + fontMetrics.descent, paint);

        paint.setColor(Color.DKGRAY);
        canvas.drawLine(10, drawY + fontMetrics.top, 1024, drawY + fontMetrics.top, paint);

        paint.setColor(Color.GREEN);
        canvas.drawLine(10, drawY + fontMetrics.bottom, 1024, drawY + fontMetrics.bottom, paint);
    }
}

/*
 * Builds a labelled row, made of an optional icon, a label, a content text and a divider, by
 * inflating a layout into this FrameLayout. The constructor reads the project_order_item
 * attributes into fields, and initView applies them once to the inflated children. After that, the
 * setters act directly on those children. Without attributes, the label is 15dp, the content is
 * 12dp, and the divider is shown with a 32dp left margin.
 */
package com.norvotia.c.client.appserv.ui.home.detail.newdetail.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvotia.c.client.R;
import com.norvotia.c.client.uilts.ScreenUtils;

public class ProjectOrderDetailItemView extends FrameLayout {

    private ImageView imgLabel;
    private TextView tvLabel;
    private TextView tvContent;
    private View line;

    private boolean mImgLabelShow;
    private int mLabelImg;
    /**
     * Field initializers run after the super constructor, so getContext is usable here; sizes are
     * kept in pixels and applied with COMPLEX_UNIT_PX.
     */
    private int labelSize = dip2px(getContext(), 15);
    private String labelStr;
    private int labelColor;
    private int contentSize = dip2px(getContext(), 12);
    private String contentStr;
    private int contentColor;

    /**
     * -1 means no margin attribute was given, and initView then uses 32dp; an explicit 0 is
     * honoured.
     */
    private int lineMarginLeft = -1;
    private boolean lineShow = true;

    public ProjectOrderDetailItemView(@NonNull Context context) {
        this(context, null);
    }

    public ProjectOrderDetailItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProjectOrderDetailItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.project_order_item, defStyleAttr, 0);
        int count = typedArray.getIndexCount();
        labelColor = getResources().getColor(R.color.color_49506A);
        contentColor = getResources().getColor(R.color.color_303030);
        // Indexes into R.styleable.project_order_item
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            // getIndex yields only the attributes actually set in XML, so unset ones keep the
            // field defaults above. The case numbers are positions in the styleable array, so
            // reordering its attributes would send values to the wrong fields.
            switch (attr) {
                case 0:
                    contentSize = typedArray.getDimensionPixelSize(attr, dip2px(getContext(), 12));
                    break;
                case 1:
                    contentColor = typedArray.getColor(attr, getResources().getColor(R.color.color_303030));
                    break;
                case 2:
                    contentStr = typedArray.getString(attr);
                    break;
                case 3:
                    // If the icon attribute is never set, mLabelImg stays 0 and initView leaves
                    // the layout's own image in place.
                    mLabelImg = typedArray.getResourceId(attr, R.drawable.project_order_detail_list_item_localtion_normal);
                    break;
                case 4:
                    mImgLabelShow = typedArray.getBoolean(attr, false);
                    break;
                case 5:
                    labelSize = typedArray.getDimensionPixelSize(attr, dip2px(getContext(), 15));
                    break;
                case 6:
                    labelColor = typedArray.getColor(attr, getResources().getColor(R.color.color_49506A));
                    break;
                case 7:
                    labelStr = typedArray.getString(attr);
                    break;
                case 8:
                    // The dimension is truncated to an int, so 10.7px becomes 10.
                    lineMarginLeft = (int) typedArray.getDimension(attr, -1);
                    break;
                case 9:
                    lineShow = typedArray.getBoolean(attr, true);
                    break;
            }
        }
        // The array must be released after reading; every value has already been copied into
        // fields for initView.
        typedArray.recycle();
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated layout directly inside this view, so the
        // lookups below search this view's children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_project_order_detail_item, this);
        imgLabel = view.findViewById(R.id.project_order_detail_label_img);
        tvLabel = view.findViewById(R.id.project_order_detail_label);
        tvContent = view.findViewById(R.id.project_order_detail_content);
        line = view.findViewById(R.id.project_order_detail_line);

        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        // Caps the label at 40% of screen width, so it cannot crowd out the content: for example,
        // a 1080px screen gives 432px.
        tvLabel.setMaxWidth((int) (screenWidth * 0.4));

        if (mImgLabelShow) {
            imgLabel.setVisibility(View.VISIBLE);
            if (mLabelImg > 0) {
                imgLabel.setImageResource(mLabelImg);
            }

        } else {
            imgLabel.setVisibility(View.GONE);
        }
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize);
        tvLabel.setTextColor(labelColor);
        if (!TextUtils.isEmpty(labelStr)) {
            tvLabel.setText(labelStr);
        }
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
        tvContent.setTextColor(contentColor);
        if (!TextUtils.isEmpty(contentStr)) {
            tvContent.setText(contentStr);
        }

        if (lineShow) {
            line.setVisibility(View.VISIBLE);
            // An explicit margin of 0 or more wins; otherwise the default 32dp is applied.
            if (lineMarginLeft >= 0) {
                setLineMarginLeft(lineMarginLeft);
            } else {
                setLineMarginLeft(dip2px(getContext(), 32));
            }
        } else {
            line.setVisibility(View.GONE);

        }
    }

    public void setLineMarginLeft(int marginLeft) {
        // The cast requires the divider's layout params to be FrameLayout.LayoutParams, which
        // depends on how the inflated layout places it.
        FrameLayout.LayoutParams layoutParams = (LayoutParams) line.getLayoutParams();
        layoutParams.leftMargin = marginLeft;
        line.setLayoutParams(layoutParams);
    }

    /**
     * A null or empty argument is ignored, so this method cannot clear the label; the previous
     * text stays.
     */
    public void setLabelContent(String labelContent) {
        if (!TextUtils.isEmpty(labelContent)) {
            tvLabel.setText(labelContent);
        }
    }

    /**
     * Like setLabelContent, this ignores null or empty input and keeps the old content.
     */
    public void setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
    }

    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
        tvLabel.setTextColor(this.labelColor);
    }

    public void setLabelSize(int labelSize) {
        this.labelSize = labelSize;
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.labelSize);
    }

    public ImageView getImgLabel() {
        return imgLabel;
    }

    /**
     * This only replaces the stored reference; the new view is not added to the layout, and the
     * inflated one stays on screen.
     */
    public void setImgLabel(ImageView imgLabel) {
        this.imgLabel = imgLabel;
    }

    public TextView getTvLabel() {
        return tvLabel;
    }

    public void setTvLabel(TextView tvLabel) {
        this.tvLabel = tvLabel;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public void setTvContent(TextView tvContent) {
        this.tvContent = tvContent;
    }

    public View getLine() {
        return line;
    }

    public void setLine(View line) {
        this.line = line;
    }

    /**
     * Rounds to the nearest pixel: 15dp at density 2.75 gives 41.25 + 0.5 = 41.75, which is cast
     * to 41.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

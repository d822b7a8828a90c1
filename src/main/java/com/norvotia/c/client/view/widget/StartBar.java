/*
 * Builds a horizontal row of CheckBoxes used as rating stars and keeps them in mCheckBoxes so a
 * tap fills every star up to the tapped one. The constructor reads the star count and default
 * selection from XML attributes, creates the boxes in initView, then checks the first
 * mDefaultSelectCount of them. Each box's tag holds its zero-based position; the click listener
 * reads it, updates the checked run and reports the position to an optional ICheckClickLisener.
 * showOnly rebuilds the row with a custom size and no click handling.
 */
package com.norvotia.c.client.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norvotia.c.client.R;
import com.norvotia.c.client.uilts.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class StartBar extends LinearLayout {

    private String TAG = StartBar.class.getSimpleName();

    /**
     * 星星总个数
     */
    private int mStartCount = 5;
    /**
     * 是否显示空星星
     */
    private boolean mEmpty = true;
    private boolean showAllStart = true;
    /**
     * 默认选中个数
     */
    private int mDefaultSelectCount;
    /**
     * 存储CheckBox
     */
    private List<CheckBox> mCheckBoxes;
    /**
     * 用来提示文字
     */
    private TextView tipView;

    public StartBar(Context context) {
        this(context, null);
    }

    public StartBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StartBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);

        // Only attributes actually set are visited by the index loop, so any attribute left out
        // keeps the field's initial value.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.start_bar,
                defStyleAttr, 0);
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case R.styleable.start_bar_sb_star_count:// 星星总个数
                    mStartCount = typedArray.getInt(attr, 5);
                    break;
                case R.styleable.start_bar_sb_default_select:// 默认选中个数
                    mDefaultSelectCount = typedArray.getInt(attr, 0);
                    break;
                case R.styleable.start_bar_sb_show_empty:// 是否显示空星星
                    mEmpty = typedArray.getBoolean(attr, true);
                    break;
                default:
                    break;
            }
        }
        typedArray.recycle();
        // The click listener field is initialised right after super() returns, so it is already
        // set when initView attaches it here.
        initDefaultView();
    }

    private void initDefaultView() {
        initView();

        // Caps the default at the number of boxes, e.g. a default of 7 with 5 stars becomes 5.
        if (mDefaultSelectCount >= mCheckBoxes.size()) {
            mDefaultSelectCount = mCheckBoxes.size();
        }
        initSelect(mDefaultSelectCount);// 初始化选中部分
    }

    /**
     * Discards any existing children and list before creating mStartCount boxes, each 17 by 17
     * with a 15 right margin via DensityUtil.dip2px.
     */
    private void initView() {
        removeAllViews();
        mCheckBoxes = new ArrayList<>();
        for (int i = 0; i < mStartCount; i++) {// 循环创建指定个数的View,并设置默认状态
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DensityUtil.dip2px(getContext(), 17), DensityUtil.dip2px(getContext(), 17));
            params.rightMargin = DensityUtil.dip2px(getContext(), 15);
            params.gravity = Gravity.CENTER_VERTICAL;
            CheckBox checkBox = new CheckBox(getContext());
            // Removing the button drawable leaves the background resource as the only visual of
            // each box.
            checkBox.setButtonDrawable(null);//将其置为空
            checkBox.setBackgroundResource(R.drawable.select_start_check_0);// 默认的CheckBox
            checkBox.setLayoutParams(params);
            checkBox.setTag(i);// 这里设置Tag是为了后续判断选中的数量
            checkBox.setOnClickListener(this.mCheckClickListener);
            this.addView(checkBox);
            mCheckBoxes.add(checkBox);
        }
    }

    /***
     * 只显示几个星星，自定义size
     * @param num 显示的数量
     * @param size 显示的大小
     */
    public void showOnly(int num, int size) {
        // These boxes get no click listener, so a row built here cannot be changed by tapping.
        removeAllViews();
        mCheckBoxes = new ArrayList<>();
        for (int i = 0; i < num; i++) {// 循环创建指定个数的View,并设置默认状态
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DensityUtil.dip2px(getContext(), size), DensityUtil.dip2px(getContext(), size));
            params.rightMargin = DensityUtil.dip2px(getContext(), 15);
            params.gravity = Gravity.CENTER_VERTICAL;
            CheckBox checkBox = new CheckBox(getContext());
            checkBox.setButtonDrawable(null);//将其置为空
            checkBox.setBackgroundResource(R.drawable.icon_stars_pressed_0);// 默认的CheckBox
            checkBox.setLayoutParams(params);
            checkBox.setTag(i);// 这里设置Tag是为了后续判断选中的数量
            this.addView(checkBox);
        }
    }

    /***
     * 只显示几个星星
     * @param num 显示的数量
     */
    public void showOnly(int num) {
        showOnly(num, 20);
    }

    /***
     * 初始化选中几个
     * @param num 选中的数量
     */
    public void initSelect(int num) {
        // Only sets boxes to checked and never unchecks, so boxes at or past num keep their state;
        // num 3 on five boxes checks positions 0 to 2.
        for (int i = 0; i < this.mCheckBoxes.size(); i++) {
            if (i < num) {
                this.mCheckBoxes.get(i).setChecked(true);
            }
        }
    }


    private View.OnClickListener mCheckClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CheckBox checkBox = (CheckBox) v;
            // The tag is the Integer position stored in initView and is unboxed here.
            int index = (int) checkBox.getTag();// 点击的是哪个?
            updateUI(index);
            if (checkClickLisener != null){
                // The index reported is zero-based, so tapping the third star passes 2 while three
                // stars end up checked.
                checkClickLisener.click(StartBar.this, (int) checkBox.getTag());
            }
        }
    };

    /**
     * 更新UI
     *
     * @param index
     */
    private void updateUI(int index) {
        if (mCheckBoxes == null) {
            return;
        }

        // Clamps the tapped position to the last box, e.g. 9 with five boxes becomes 4.
        if (index > mCheckBoxes.size() - 1) {// 防止越界
            index = mCheckBoxes.size() - 1;
        }

        for (int i = 0; i < mCheckBoxes.size(); i++) {
            CheckBox checkBox = mCheckBoxes.get(i);
            // Boxes up to and including index are checked and all later ones unchecked, keeping
            // the checked stars a run from the start.
            if (i <= index) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }
    }

    /**
     * 获取选中的星星数量
     *
     * @return int 选中数量
     */
    public int getSelectCount() {
        int count = 0;
        // Counts only the leading run of checked boxes and stops at the first unchecked one, so
        // checked states T, T, F, T give 2.
        for (int i = 0; i < mCheckBoxes.size(); i++) {
            CheckBox checkBox = mCheckBoxes.get(i);
            if (checkBox.isChecked()) {
                count++;
            } else {
                return count;
            }
        }
        return count;
    }


    public int getmDefaultSelectCount() {
        return mDefaultSelectCount;
    }

    /**
     * Only stores the value; it does not change which boxes are checked.
     */
    public void setmDefaultSelectCount(int mDefaultSelectCount) {
        this.mDefaultSelectCount = mDefaultSelectCount;
    }

    /**
     * Stays null until setCheckClickLisener is called, and the click handler skips the callback in
     * that case.
     */
    private StartBar.ICheckClickLisener checkClickLisener;

    /***
     * 设置星星点击监听
     * @param checkClickLisener
     */
    public void setCheckClickLisener(StartBar.ICheckClickLisener checkClickLisener) {
        this.checkClickLisener = checkClickLisener;
    }

    public interface  ICheckClickLisener{
        /**
         * Receives the StartBar itself and the zero-based position of the tapped star.
         */
        void click(View v,int index);
    }

}

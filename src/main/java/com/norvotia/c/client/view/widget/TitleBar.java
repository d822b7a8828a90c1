/*
 * A compound title bar that inflates one layout holding five alternative bars and shows exactly
 * one of them. The constructor takes default colors from resources, overrides them with whatever
 * titlebar attributes the XML sets, then inflates and configures the default bar. It then looks up
 * the widgets of the other four bars into public fields, sizes the optional status-bar strip, and
 * finally picks the visible bar from the layout-type string. Back and right clicks read the
 * listener fields at tap time, so listeners may be set after construction. The getters and setters
 * only swap field references and never touch the view tree.
 */
package com.norvotia.c.client.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvotia.c.client.R;
import com.norvotia.c.client.view.utils.StatusBarUtil;

public class TitleBar extends FrameLayout {

    private View rootView, titlebar_status_layout;
    private LinearLayout backLayout, rightLayout;
    private ImageView imgBack, imgRight;
    private TextView tvBack, tvTitle, tvRight;
    private String mTitle;
    /**
     * The colors start from resource values in the constructor. The two image resource ids stay 0
     * unless their attributes are set, and 0 means the layout's own image is kept.
     */
    private int mBackgroundColor, mBackImgRes, mLeftTvColor, mRightTvColor, mCenterTvColor, mRightRes;
    private String mBackTv, mRightTv;
    /**
     * Stays 0, a fully transparent color, unless tb_status_background is set.
     */
    private int mStatuteBackgroundColor;
    /**
     * The status strip is resized only when tb_status_layout_visible is true. The back area shows
     * by default, while the right area and its image are hidden by default.
     */
    private boolean statuslayout_visible = false, mBackLayoutVisible = true, mRightImgVisible, mRightLayoutVisible = false;
    private Boolean mBackTvVisible = false;
    private OnBackLisenter mBackLisenter;
    private OnRightLisenter mRightLisenter;
    private View parentRootView = null;
    View rootTwoView = null;
    View rootThreeView = null;
    View rootFourView = null;
    View rootFiveView = null;
    /**
     * Holds the tb_show_layout_type string. A missing attribute keeps "default", and a value
     * matching none of the ShowCurLayoutToType constants also ends up showing the default bar.
     */
    private String SHOW_LAYOUT_TYPE = "default";


    /**
     * These are the string keys accepted by tb_show_layout_type. Matching uses equals, so it is
     * case-sensitive: "Two" does not select the second bar and falls back to the default one.
     */
    public class ShowCurLayoutToType {
        //确定0-5种类型模式
        public static final String SHOW_LAYOUT_TYPE_DEFAULT = "default";
        public static final String SHOW_LAYOUT_TYPE_TWO = "two";
        public static final String SHOW_LAYOUT_TYPE_THREE = "three";
        public static final String SHOW_LAYOUT_TYPE_FOUR = "four";
        public static final String SHOW_LAYOUT_TYPE_FIVE = "five";
    }

    /**
     * A bar created in code gets no attributes, so it uses the resource colors, the default layout
     * type and no status strip sizing.
     */
    public TitleBar(@NonNull Context context) {
        this(context, null);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs,
                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackgroundColor = context.getResources().getColor(R.color.colorPrimary);
        mLeftTvColor = context.getResources().getColor(R.color.white);
        mCenterTvColor = context.getResources().getColor(R.color.white);
        mRightTvColor = context.getResources().getColor(R.color.white);
        final Resources.Theme theme = context.getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.titlebar,
                defStyleAttr, 0);
        // getIndexCount and getIndex visit only attributes that have a value. Any attribute left
        // out therefore keeps its field initializer or the resource color set above.
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case R.styleable.titlebar_tb_title:
                    mTitle = typedArray.getString(attr);
                    break;
                case R.styleable.titlebar_tb_back_layout_visible:
                    mBackLayoutVisible = typedArray.getBoolean(attr, true);
                    break;
                case R.styleable.titlebar_tb_right_img_visible:
                    mRightImgVisible = typedArray.getBoolean(attr, false);
                    break;
                case R.styleable.titlebar_tb_right_layout_visible:
                    mRightLayoutVisible = typedArray.getBoolean(attr, false);
                    break;
                case R.styleable.titlebar_tb_back_img:
                    mBackImgRes = typedArray.getResourceId(attr, -1);
                    break;
                case R.styleable.titlebar_tb_back_text:
                    mBackTv = typedArray.getString(attr);
                    break;
                case R.styleable.titlebar_tb_left_text_color:
                    mLeftTvColor = typedArray.getColor(attr, -1);
                    break;
                case R.styleable.titlebar_tb_center_text_color:
                    mCenterTvColor = typedArray.getColor(attr, -1);
                    break;
                case R.styleable.titlebar_tb_right_text_color:
                    mRightTvColor = typedArray.getColor(attr, -1);
                    break;
                case R.styleable.titlebar_tb_back_text_visible:
                    mBackTvVisible = typedArray.getBoolean(attr, false);
                    break;
                case R.styleable.titlebar_tb_right_img:
                    mRightRes = typedArray.getResourceId(attr, -1);
                    break;
                case R.styleable.titlebar_tb_background:
                    mBackgroundColor = typedArray.getColor(attr, context.getResources().getColor(R.color.colorPrimary));
                    break;
                case R.styleable.titlebar_tb_right_text:
                    mRightTv = typedArray.getString(attr);
                    break;
                case R.styleable.titlebar_tb_show_layout_type:
                    String type = typedArray.getString(attr);
                    // A null string keeps the "default" type.
                    if (type != null) SHOW_LAYOUT_TYPE = type;
                    break;
                case R.styleable.titlebar_tb_status_background:
                    mStatuteBackgroundColor = typedArray.getColor(attr, context.getResources().getColor(R.color.colorPrimary));
                    break;
                case R.styleable.titlebar_tb_status_layout_visible:
                    statuslayout_visible = typedArray.getBoolean(attr, true);
                    break;
            }
        }
        // The array must be recycled once read; every value needed later has already been copied
        // into fields.
        typedArray.recycle();
        // initView must run first because it reads the attribute fields just filled in and sets
        // parentRootView. The four following init methods and the status-strip sizing all look up
        // views through parentRootView.
        initView();
        inititlebarRootTwoView();
        inititlebarRootThreeView();
        inititlebarRootFourView();
        inititlebarRootFiveView();
        settitlebarStateLayoutHeight(context);
        //确定显示layout_的样式，是普通类型还是搜索类型
        if (SHOW_LAYOUT_TYPE.equals(ShowCurLayoutToType.SHOW_LAYOUT_TYPE_DEFAULT)) {
            rootView.setVisibility(VISIBLE);
            rootTwoView.setVisibility(GONE);
            rootThreeView.setVisibility(GONE);
            rootFourView.setVisibility(GONE);
            rootFiveView.setVisibility(GONE);
        } else if (SHOW_LAYOUT_TYPE.equals(ShowCurLayoutToType.SHOW_LAYOUT_TYPE_TWO)) {
            rootView.setVisibility(GONE);
            rootTwoView.setVisibility(VISIBLE);
            rootThreeView.setVisibility(GONE);
            rootFourView.setVisibility(GONE);
            rootFiveView.setVisibility(GONE);
        } else if (SHOW_LAYOUT_TYPE.equals(ShowCurLayoutToType.SHOW_LAYOUT_TYPE_THREE)) {
            rootView.setVisibility(GONE);
            rootTwoView.setVisibility(GONE);
            rootThreeView.setVisibility(VISIBLE);
            rootFourView.setVisibility(GONE);
            rootFiveView.setVisibility(GONE);
        } else if (SHOW_LAYOUT_TYPE.equals(ShowCurLayoutToType.SHOW_LAYOUT_TYPE_FOUR)) {
            rootView.setVisibility(GONE);
            rootTwoView.setVisibility(GONE);
            rootThreeView.setVisibility(GONE);
            rootFourView.setVisibility(VISIBLE);
            rootFiveView.setVisibility(GONE);
        } else if (SHOW_LAYOUT_TYPE.equals(ShowCurLayoutToType.SHOW_LAYOUT_TYPE_FIVE)) {
            rootView.setVisibility(GONE);
            rootTwoView.setVisibility(GONE);
            rootThreeView.setVisibility(GONE);
            rootFourView.setVisibility(GONE);
            rootFiveView.setVisibility(VISIBLE);
        } else {
            rootView.setVisibility(VISIBLE);
            rootTwoView.setVisibility(GONE);
            rootThreeView.setVisibility(GONE);
            rootFourView.setVisibility(GONE);
            rootFiveView.setVisibility(GONE);
        }
    }

    /**
     * Inflates layout_title_bar with this view as root, so its contents become children of this
     * FrameLayout. It then applies colors, texts, images and visibility to the default bar from
     * the attribute fields.
     */
    private void initView() {
        //初始前两类布局
        parentRootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_title_bar, this);
        titlebar_status_layout = parentRootView.findViewById(R.id.titlebar_status_layout);
        rootView = parentRootView.findViewById(R.id.titlebar_root_layout);
        backLayout = (LinearLayout) parentRootView.findViewById(R.id.titlebar_back_layout);
        rightLayout = (LinearLayout) parentRootView.findViewById(R.id.titlebar_right_layout);
        imgBack = (ImageView) parentRootView.findViewById(R.id.titlebar_back_img);
        tvBack = (TextView) parentRootView.findViewById(R.id.titlebar_back_tv);
        tvTitle = (TextView) parentRootView.findViewById(R.id.titlebar_title);
        tvRight = (TextView) parentRootView.findViewById(R.id.titlebar_right_tv);
        imgRight = (ImageView) parentRootView.findViewById(R.id.titlebar_right_img);
        rootView.setBackgroundColor(mBackgroundColor);
        tvBack.setTextColor(mLeftTvColor);
        tvTitle.setTextColor(mCenterTvColor);
        tvRight.setTextColor(mRightTvColor);
        if (mBackLayoutVisible) {
            backLayout.setVisibility(View.VISIBLE);
            // Only positive ids are applied; when the attribute is unset the field stays 0 and the
            // layout's own back image remains.
            if (mBackImgRes > 0) {
                imgBack.setImageResource(mBackImgRes);
            }
            if (mBackTvVisible) {
                tvBack.setVisibility(View.VISIBLE);
                // Empty or null text keeps whatever text the layout defines.
                if (!TextUtils.isEmpty(mBackTv)) {
                    tvBack.setText(mBackTv);
                }
            } else {
                tvBack.setVisibility(View.GONE);
            }
            // A back listener, when set, replaces the default action. Otherwise the view's context
            // is cast to Activity and finished, so a bar whose context is not an Activity needs a
            // back listener.
            backLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBackLisenter != null) {
                        mBackLisenter.click(v);
                        return;
                    }
                    if (getContext() != null) {
                        ((Activity) getContext()).finish();
                    }
                }
            });
        } else {
            backLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }
        // The image visibility and the text inside the right area are applied only when the whole
        // area is visible. The right text view's own visibility is never changed here.
        if (mRightLayoutVisible) {
            rightLayout.setVisibility(View.VISIBLE);
            if (mRightImgVisible) {
                imgRight.setVisibility(View.VISIBLE);
                if (mRightRes > 0) {
                    imgRight.setImageResource(mRightRes);
                }
            } else {
                imgRight.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mRightTv)) {
                tvRight.setText(mRightTv);
            }
            // The click handler is attached only when the right area is visible at construction;
            // without a right listener a tap does nothing.
            rightLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mRightLisenter != null) {
                        mRightLisenter.click(v);
                    }
                }
            });
        } else {
            rightLayout.setVisibility(View.GONE);
        }
    }

    /**
     * These are the widgets of the four alternative bars, filled by the init methods below from
     * the same inflated tree. Callers configure and wire them directly; each is null if its id is
     * not found.
     */
    public TextView title_bar_localtionTet = null;
    public RelativeLayout title_bar_search = null;
    public RelativeLayout title_bar_customer_service = null;
    public RelativeLayout title_bar_message = null;
    public RelativeLayout title_bar_search_three = null;
    public TextView title_bar_search_other_txt = null;
    public LinearLayout titlebar_back_three_parent_img = null;
    public ImageView titlebar_back_three_img = null;
    public ImageView icon_mapImgView = null;
    public RelativeLayout title_bar_search_four = null;
    public RelativeLayout title_bar_customer_service_four = null;
    public TextView title_bar_localtion_four = null;
    public TextView title_bar_num_text = null;
    public TextView title_bar_search_four_txt = null;
    public RelativeLayout title_bar_search_four_right_icon = null;
    public RelativeLayout title_bar_search_five = null;
    public EditText title_bar_search_other_five_txt = null;
    public LinearLayout titlebar_back_five_parent_img = null;
    public ImageView titlebar_back_five_img = null;
    public View viewKefuMessage=null;

    /**
     * Depends on parentRootView from initView. The message count text found here is stored in
     * title_bar_num_text, which is declared among the fourth-bar fields.
     */
    private void inititlebarRootTwoView() {
        //初始后几种布局
        rootTwoView = parentRootView.findViewById(R.id.titlebar_root_two_layout);
        title_bar_localtionTet = (TextView) parentRootView.findViewById(R.id.title_bar_localtion_id);
        title_bar_search = (RelativeLayout) parentRootView.findViewById(R.id.title_bar_search_id);
        title_bar_customer_service = (RelativeLayout) parentRootView.findViewById(R.id.title_bar_customer_service_id);
        title_bar_message = (RelativeLayout) parentRootView.findViewById(R.id.title_bar_message_id);
        title_bar_num_text = (TextView) parentRootView.findViewById(R.id.mes_num_text_id);
    }

    private void inititlebarRootThreeView() {
        //初始后几种布局
        rootThreeView = parentRootView.findViewById(R.id.titlebar_root_three_layout);
        title_bar_search_other_txt = (TextView) parentRootView.findViewById(R.id.title_bar_search_other_txt_id);
        title_bar_search_three = (RelativeLayout) parentRootView.findViewById(R.id.title_bar_search_other_id);
        titlebar_back_three_parent_img = (LinearLayout) parentRootView.findViewById(R.id.titlebar_back_three_parent_img);
        titlebar_back_three_img = (ImageView) parentRootView.findViewById(R.id.titlebar_back_three_img);
    }

    /**
     * Also stores viewKefuMessage, the last of the fourth bar's widgets.
     */
    private void inititlebarRootFourView() {
        //初始后几种布局
        rootFourView = parentRootView.findViewById(R.id.titlebar_root_four_layout);
        icon_mapImgView = (ImageView) parentRootView.findViewById(R.id.icon_map_id);
        title_bar_search_four = (RelativeLayout) parentRootView.findViewById(R.id.title_bar_search_four_id);
        title_bar_search_four_txt = (TextView) parentRootView.findViewById(R.id.title_bar_search_four_txt_id);
        title_bar_search_four_right_icon = (RelativeLayout) parentRootView.findViewById(R.id.title_bar_search_four_right_icon_id);
        title_bar_customer_service_four = (RelativeLayout) parentRootView.findViewById(R.id.title_bar_customer_service_four_id);
        title_bar_localtion_four = (TextView) parentRootView.findViewById(R.id.title_bar_localtion_four_id);
        viewKefuMessage=parentRootView.findViewById(R.id.view_kefu_message);
    }

    /**
     * The fifth bar's search field is cast to EditText, unlike the TextView search labels of the
     * third and fourth bars.
     */
    private void inititlebarRootFiveView() {
        //初始后几种布局
        rootFiveView = parentRootView.findViewById(R.id.titlebar_root_five_layout);
        title_bar_search_other_five_txt = (EditText) parentRootView.findViewById(R.id.title_bar_search_other_five_txt_id);
        title_bar_search_five = (RelativeLayout) parentRootView.findViewById(R.id.title_bar_search_five_other_id);
        titlebar_back_five_parent_img = (LinearLayout) parentRootView.findViewById(R.id.titlebar_back_five_parent_img);
        titlebar_back_five_img = (ImageView) parentRootView.findViewById(R.id.titlebar_back_five_img);
    }

    /**
     * The back click handler reads this field on each tap, so a change takes effect at once.
     * Passing null restores the default of finishing the Activity.
     */
    public void setmBackLisenter(OnBackLisenter mBackLisenter) {
        this.mBackLisenter = mBackLisenter;
    }

    /**
     * Taps reach this listener only if the right area was visible at construction, since the click
     * handler is attached only then. Showing the area later with showRightImage attaches no
     * handler.
     */
    public void setmRightLisenter(OnRightLisenter mRightLisenter) {
        this.mRightLisenter = mRightLisenter;
    }

    public interface OnBackLisenter {
        void click(View v);
    }

    public interface OnRightLisenter {
        void click(View v);
    }

    /**
     * Gives the status strip the status bar's height and the status background color, but only
     * when tb_status_layout_visible was true. It uses LinearLayout params, which fits a strip
     * whose parent is a LinearLayout. When the flag is false, the strip keeps the size given in
     * the layout.
     */
    public void settitlebarStateLayoutHeight(Context context) {
        if (statuslayout_visible) {
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
            if (titlebar_status_layout != null) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
                titlebar_status_layout.setLayoutParams(layoutParams);
                titlebar_status_layout.setBackgroundColor(mStatuteBackgroundColor);
            }
        }
    }

    /**
     * Overrides View.getRootView to return the default bar, or whatever setRootView last stored,
     * instead of the top of the window's view tree.
     */
    @Override
    public View getRootView() {
        return rootView;
    }

    /**
     * Only replaces the reference returned by getRootView. It neither adds the view to this bar
     * nor changes which bar is visible.
     */
    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getBackLayout() {
        return backLayout;
    }

    public void setBackLayout(LinearLayout backLayout) {
        this.backLayout = backLayout;
    }

    public LinearLayout getRightLayout() {
        return rightLayout;
    }

    public void setRightLayout(LinearLayout rightLayout) {
        this.rightLayout = rightLayout;
    }

    public ImageView getImgBack() {
        return imgBack;
    }

    public void setImgBack(ImageView imgBack) {
        this.imgBack = imgBack;
    }

    public TextView getTvBack() {
        return tvBack;
    }

    public void setTvBack(TextView tvBack) {
        this.tvBack = tvBack;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public void setTvRight(TextView tvRight) {
        this.tvRight = tvRight;
    }

    public ImageView getImgRight() {
        return imgRight;
    }

    public void setImgRight(ImageView imgRight) {
        this.imgRight = imgRight;
    }

    /**
     * Toggles the whole right area, text included, not just the image, and attaches no click
     * handler.
     */
    public void showRightImage(boolean show) {
        if (show) {
            rightLayout.setVisibility(View.VISIBLE);
        } else {
            rightLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Changes the right image only; if the image was hidden at construction it stays hidden.
     */
    public void setImageResource(int resId) {
        imgRight.setImageResource(resId);
    }
}

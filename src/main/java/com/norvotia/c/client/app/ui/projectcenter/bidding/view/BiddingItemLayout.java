/*
 * Builds every child view in code in the constructor and keeps them for its whole life. A single
 * mode field, changed only through setMode, decides which of the three sections (label row, text
 * area, picture strip) is visible and which value view the row shows. The init methods only pick a
 * mode, and getContent and getPicItemLayout read that same mode, so a mode should be chosen before
 * values are read or the tile is used. Attributes are applied once, at construction.
 */
package com.norvotia.c.client.app.ui.projectcenter.bidding.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotia.c.client.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the tender forms. The usual row is a label with its value on the right: a text
 * (tapping the row reports to the IContentClickListener), an edit field (with a unit after it)
 * or a check box, with optional icons on the left and right. ITEM_TYPE_1 turns it into a label
 * over a multi-line text, and the picture forms show a label over picture thumbnails ending in an
 * add tile (initPicView), or a row counting the pictures set with addPicItemData
 * (initPicContainer). In layouts the attributes bil_label, bil_hint, bil_unit, bil_arrow and
 * bil_mode (text, edit, edit_unit, check, area, pic) set it up.
 */
public class BiddingItemLayout extends LinearLayout {
    /**
     * Item view types read only by initView: ITEM_TYPE_1 selects the multi-line area, and any
     * other value, ITEM_TYPE_0 included, selects the plain text row.
     */
    public static final int ITEM_TYPE_0 = 0;
    public static final int ITEM_TYPE_1 = 1;
    public static final int CONTENT_GRAVITY_RIGHT = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
    /**
     * Display modes handled by setMode. The integer from the bil_mode attribute is passed to
     * setMode unchanged, so the values declared for bil_mode must equal these numbers.
     */
    private static final int MODE_TEXT = 0, MODE_EDIT = 1, MODE_EDIT_UNIT = 2, MODE_CHECK = 3, MODE_AREA = 4,
            MODE_PIC = 5, MODE_PIC_ROW = 6;

    private final LinearLayout itemLayout;
    private final ImageView imgLeft;
    private final TextView tvLabel;
    private final CheckBox checkBox;
    private final TextView tvContent;
    private final EditText etContent;
    private final TextView tvUnit;
    private final ImageView imgRight;
    private final TextView itemTextView;
    private final LinearLayout textLayout;
    private final TextView tvTextLabel;
    private final EditText tvTextContent;
    private final LinearLayout picLayout;
    private final TextView tvPicLabel;
    private final LinearLayout picContainer;
    private final FrameLayout addTile;
    /**
     * Current mode, written only by setMode and read by getContent and getPicItemLayout to decide
     * which view answers.
     */
    private int mode = MODE_TEXT;
    private int mItemViewType = ITEM_TYPE_0;
    /**
     * Pictures of the counting row; addPicItemData replaces the list as a whole and getItemPicData
     * hands out copies, so outside code cannot change it in place.
     */
    private List<String> itemPicData = new ArrayList<>();
    private IContentClickListener iContentClickListener;

    public BiddingItemLayout(Context context) {
        this(context, null);
    }

    public BiddingItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = dp(15);

        itemLayout = new LinearLayout(context);
        itemLayout.setGravity(Gravity.CENTER_VERTICAL);
        itemLayout.setMinimumHeight(dp(50));
        itemLayout.setPadding(pad, dp(8), pad, dp(8));
        imgLeft = new ImageView(context);
        imgLeft.setImageResource(R.drawable.icon_del_0);
        imgLeft.setVisibility(GONE);
        LayoutParams leftLp = new LayoutParams(dp(20), dp(20));
        leftLp.rightMargin = dp(8);
        itemLayout.addView(imgLeft, leftLp);
        tvLabel = text(15, "#333333");
        itemLayout.addView(tvLabel);
        checkBox = new CheckBox(context);
        checkBox.setVisibility(GONE);
        // Holds the text view and the edit field stacked in the same spot, and setMode shows at
        // most one of them.
        FrameLayout contentBox = new FrameLayout(context);
        tvContent = text(15, "#333333");
        tvContent.setPadding(dp(10), 0, 0, 0);
        contentBox.addView(tvContent, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        etContent = new EditText(context);
        etContent.setBackground(null);
        etContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        etContent.setPadding(dp(10), 0, 0, 0);
        etContent.setSingleLine(true);
        etContent.setVisibility(GONE);
        contentBox.addView(etContent, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        // Zero width with weight 1 gives the value all the space that is left, which pushes the
        // check box, unit and arrow to the right edge.
        itemLayout.addView(contentBox, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        itemLayout.addView(checkBox);
        tvUnit = text(15, "#333333");
        tvUnit.setPadding(dp(6), 0, 0, 0);
        tvUnit.setVisibility(GONE);
        itemLayout.addView(tvUnit);
        imgRight = new ImageView(context);
        imgRight.setImageResource(R.drawable.icon_arrow_right);
        imgRight.setVisibility(GONE);
        LayoutParams rightLp = new LayoutParams(dp(16), dp(16));
        rightLp.leftMargin = dp(6);
        itemLayout.addView(imgRight, rightLp);
        addView(itemLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Optional note under the row. setMode never touches it, so it stays hidden until a caller
        // shows it through getItemTextView.
        itemTextView = text(12, "#999999");
        itemTextView.setPadding(pad, 0, pad, dp(8));
        itemTextView.setVisibility(GONE);
        addView(itemTextView);

        textLayout = new LinearLayout(context);
        textLayout.setOrientation(VERTICAL);
        textLayout.setPadding(pad, dp(12), pad, dp(12));
        tvTextLabel = text(15, "#333333");
        textLayout.addView(tvTextLabel);
        tvTextContent = new EditText(context);
        tvTextContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTextContent.setGravity(Gravity.TOP | Gravity.START);
        tvTextContent.setMinLines(3);
        GradientDrawable box = new GradientDrawable();
        box.setColor(Color.parseColor("#F5F6F8"));
        box.setCornerRadius(dp(4));
        tvTextContent.setBackground(box);
        tvTextContent.setPadding(dp(10), dp(8), dp(10), dp(8));
        LayoutParams areaLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        areaLp.topMargin = dp(8);
        textLayout.addView(tvTextContent, areaLp);
        textLayout.setVisibility(GONE);
        addView(textLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        picLayout = new LinearLayout(context);
        picLayout.setOrientation(VERTICAL);
        picLayout.setPadding(pad, dp(12), pad, dp(12));
        tvPicLabel = text(15, "#333333");
        picLayout.addView(tvPicLabel);
        HorizontalScrollView picScroll = new HorizontalScrollView(context);
        picContainer = new LinearLayout(context);
        picContainer.setGravity(Gravity.CENTER_VERTICAL);
        picScroll.addView(picContainer);
        LayoutParams picLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        picLp.topMargin = dp(8);
        picLayout.addView(picScroll, picLp);
        picLayout.setVisibility(GONE);
        addView(picLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The add tile is built here but not attached; setMode puts it into picContainer the first
        // time MODE_PIC is chosen.
        addTile = new FrameLayout(context);
        GradientDrawable tileBg = new GradientDrawable();
        tileBg.setColor(Color.parseColor("#F5F6F8"));
        tileBg.setStroke(dp(1), Color.parseColor("#CCCCCC"));
        addTile.setBackground(tileBg);
        TextView plus = text(28, "#999999");
        plus.setText("+");
        addTile.addView(plus, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addTile.setLayoutParams(new LayoutParams(dp(72), dp(72)));

        // Without attributes, mode stays MODE_TEXT and the visibilities set above already match
        // that mode. The labels and hints stay empty.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BiddingItemLayout);
            tvLabel.setText(a.getString(R.styleable.BiddingItemLayout_bil_label));
            tvTextLabel.setText(a.getString(R.styleable.BiddingItemLayout_bil_label));
            tvPicLabel.setText(a.getString(R.styleable.BiddingItemLayout_bil_label));
            String hint = a.getString(R.styleable.BiddingItemLayout_bil_hint);
            tvContent.setHint(hint);
            etContent.setHint(hint);
            tvTextContent.setHint(hint);
            tvUnit.setText(a.getString(R.styleable.BiddingItemLayout_bil_unit));
            imgRight.setVisibility(a.getBoolean(R.styleable.BiddingItemLayout_bil_arrow, false) ? VISIBLE : GONE);
            setMode(a.getInt(R.styleable.BiddingItemLayout_bil_mode, MODE_TEXT));
            a.recycle();
        }
    }

    /**
     * Converts dp to pixels, rounded to the nearest pixel. At density 3, dp(15) is 45 + 0.5,
     * truncated to 45; at density 2.625 it is 39.375 + 0.5, truncated to 39.
     */
    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private TextView text(int sp, String color) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor(color));
        tv.setHintTextColor(Color.parseColor("#999999"));
        return tv;
    }

    private void setMode(int newMode) {
        mode = newMode;
        // Only the area and picture modes hide the row. For example, MODE_EDIT_UNIT keeps the row
        // with the edit field and unit visible and hides the text, check box, area and picture
        // sections.
        boolean row = mode != MODE_AREA && mode != MODE_PIC;
        itemLayout.setVisibility(row ? VISIBLE : GONE);
        tvContent.setVisibility(mode == MODE_TEXT || mode == MODE_PIC_ROW ? VISIBLE : GONE);
        etContent.setVisibility(mode == MODE_EDIT || mode == MODE_EDIT_UNIT ? VISIBLE : GONE);
        tvUnit.setVisibility(mode == MODE_EDIT_UNIT ? VISIBLE : GONE);
        checkBox.setVisibility(mode == MODE_CHECK ? VISIBLE : GONE);
        textLayout.setVisibility(mode == MODE_AREA ? VISIBLE : GONE);
        picLayout.setVisibility(mode == MODE_PIC ? VISIBLE : GONE);
        // Checking for a parent avoids Android's exception when a view that already has a parent
        // is added again, so repeated initPicView calls add nothing. Leaving MODE_PIC keeps the
        // tile in place and only hides picLayout.
        if (mode == MODE_PIC && addTile.getParent() == null) {
            picContainer.addView(addTile);
        }
    }

    /**
     * Only stores the type; nothing on screen changes until initView or initItemView runs
     * afterwards.
     */
    public void setmItemViewType(int itemViewType) {
        this.mItemViewType = itemViewType;
    }

    public void initView() {
        setMode(mItemViewType == ITEM_TYPE_1 ? MODE_AREA : MODE_TEXT);
    }

    public void initItemView() {
        initView();
    }

    public void initTv() {
        setMode(MODE_TEXT);
    }

    public void initSingleDialog() {
        setMode(MODE_TEXT);
    }

    public void initEt() {
        setMode(MODE_EDIT);
    }

    public void initEtUnit() {
        setMode(MODE_EDIT_UNIT);
    }

    /**
     * Package-private, unlike the other selectors, so only classes in this package can switch a
     * row to the check box.
     */
    void initCheckBox() {
        setMode(MODE_CHECK);
    }

    public void initPicView() {
        setMode(MODE_PIC);
    }

    public void initPicContainer() {
        setMode(MODE_PIC_ROW);
        // The hint shows while no pictures are counted, because addPicItemData sets an empty text
        // for an empty list.
        tvContent.setHint("请上传");
    }

    public void setContentGravity(int gravity) {
        tvContent.setGravity(gravity);
        etContent.setGravity(gravity);
    }

    /**
     * The value of the row: the edit field's text, "1" or "0" for the check box, or else the text
     * shown.
     */
    public String getContent() {
        // The mode decides the source. In the area and picture modes this falls through to the
        // hidden text view; the area's text is available from getTextLayoutContent.
        if (mode == MODE_EDIT || mode == MODE_EDIT_UNIT) {
            // Trimmed, so an entry of "  12 " comes back as "12" and an entry of only spaces as an
            // empty string.
            return etContent.getText().toString().trim();
        }
        if (mode == MODE_CHECK) {
            return checkBox.isChecked() ? "1" : "0";
        }
        return tvContent.getText().toString().trim();
    }

    public String getTextLayoutContent() {
        return tvTextContent.getText().toString().trim();
    }

    /**
     * The URLs kept in the tags of the picture thumbnails, comma separated; thumbnails without one
     * are left out.
     */
    public String getPicDate() {
        // This class adds only the add tile to picContainer; thumbnails come in through
        // getPicContainer, and this method expects each to carry its URL as a tag.
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < picContainer.getChildCount(); i++) {
            View child = picContainer.getChildAt(i);
            // Skips the add tile and any child without a non-empty String tag. For example, tags
            // "a", "" and none give just "a", and no thumbnails give an empty string.
            if (child != addTile && child.getTag() instanceof String && !TextUtils.isEmpty((String) child.getTag())) {
                urls.add((String) child.getTag());
            }
        }
        return TextUtils.join(",", urls);
    }

    /**
     * The pictures set with addPicItemData, comma separated.
     */
    public String getPicDate1() {
        return TextUtils.join(",", itemPicData);
    }

    public void addPicItemData(List<String> datas) {
        // Copies the list, so later changes to the caller's list do not reach this row; a null
        // list throws NullPointerException.
        itemPicData = new ArrayList<>(datas);
        // Builds the count text around the list size, e.g. three pictures put 3 between the two
        // fixed parts. An empty list clears the text so the hint returns.
        tvContent.setText(itemPicData.isEmpty() ? "" : "已上传" + itemPicData.size() + "张");
    }

    public List<String> getItemPicData() {
        return new ArrayList<>(itemPicData);
    }

    public void setIContentClickListener(final IContentClickListener listener) {
        this.iContentClickListener = listener;
        // The whole row takes the tap. The listener is read from the field at click time, so
        // passing null leaves the row clickable but doing nothing.
        itemLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iContentClickListener != null) {
                    iContentClickListener.click(v);
                }
            }
        });
    }

    public void setITVLabelClickListener(final ITVLabelClickListener listener) {
        // Once set, the label handles its own taps, so a tap on the label no longer reaches the
        // row's content listener.
        tvLabel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click(v);
            }
        });
    }

    public TextView getTvLabel() {
        return tvLabel;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public EditText getEtContent() {
        return etContent;
    }

    public TextView getTvunit() {
        return tvUnit;
    }

    public ImageView getImgLeft() {
        return imgLeft;
    }

    public ImageView getImgRight() {
        return imgRight;
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public View getItemTextView() {
        return itemTextView;
    }

    public TextView getTvTextLabel() {
        return tvTextLabel;
    }

    public TextView getTvTextContent() {
        return tvTextContent;
    }

    public TextView getTvPicLabel() {
        return tvPicLabel;
    }

    public LinearLayout getPicContainer() {
        return picContainer;
    }

    /**
     * The add tile of the picture form; for the counting row, the row itself.
     */
    public View getPicItemLayout() {
        // Every mode other than MODE_PIC returns the row, not only the counting row; in MODE_PIC
        // this is the tile attached by setMode.
        return mode == MODE_PIC ? addTile : itemLayout;
    }

    public interface IContentClickListener {
        void click(View view);
    }

    public interface ITVLabelClickListener {
        void click(View view);
    }
}

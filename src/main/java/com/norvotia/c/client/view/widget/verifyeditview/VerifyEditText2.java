/*
 * The constructor builds the boxes and gives each a text watcher and a delete-key listener that
 * reach their neighbours through the shared boxes list by their captured index. Both paths end in
 * onContentChanged, which rebuilds the code from all boxes and notifies the listeners. clearAll
 * and setPasteStr write every box at once under the filling flag, so the watchers skip their
 * per-box work, then set the focus and report once themselves.
 */
package com.norvotia.c.client.view.widget.verifyeditview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of COUNT one-digit boxes for a verification code or pay password. A typed digit moves the
 * focus to the next box; delete in an empty box goes back and clears the box before it. Every
 * change reports the collected digits to the InputChangeListener, and filling the last box
 * reports them to the inputCompleteListener.
 */
public class VerifyEditText2 extends LinearLayout {
    private static final int COUNT = 6;
    private final List<HelperEditText> boxes = new ArrayList<>();
    private inputCompleteListener inputCompleteListener;
    private InputChangeListener inputChangeListener;
    /**
     * True only while clearAll or setPasteStr are writing the boxes; the watchers return at once
     * while it is set.
     */
    private boolean filling;

    public VerifyEditText2(Context context) {
        this(context, null);
    }

    public VerifyEditText2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (44 * density);
        int margin = (int) (4 * density);
        // A layout asks for hidden digits (a pay password) with android:inputType="numberPassword".
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.inputType});
        // Falls back to a plain number keyboard when the layout sets no inputType.
        int inputType = a.getInt(0, InputType.TYPE_CLASS_NUMBER);
        a.recycle();
        for (int i = 0; i < COUNT; i++) {
            final HelperEditText box = new HelperEditText(context);
            final int index = i;
            box.setInputType(inputType);
            // Each box holds at most one character, which keeps getContent's length equal to the
            // number of filled boxes.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.parseColor("#333333"));
            box.setPadding(0, 0, 0, 0);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setStroke((int) density, Color.parseColor("#CCCCCC"));
            bg.setCornerRadius(4 * density);
            box.setBackground(bg);
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (filling) {
                        return;
                    }
                    // Only a non-empty box moves the focus on; the last box keeps it, and a box
                    // emptied by the delete handling below stays put.
                    if (s.length() > 0 && index < COUNT - 1) {
                        boxes.get(index + 1).requestFocus();
                    }
                    onContentChanged();
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Handles the key-down only, so one press acts once, and only in an empty box
                    // past the first; delete in a box with a digit goes to the editor.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && box.length() == 0 && index > 0) {
                        HelperEditText previous = boxes.get(index - 1);
                        // Focus moves before the clear: the cleared box's watcher then sees empty
                        // text, moves nothing, and reports. With boxes holding 1, 2 and an empty
                        // focused third, delete leaves the focus on the now empty second and
                        // reports 1.
                        previous.requestFocus();
                        previous.setText("");
                        // Consumed so the editor does not handle the same delete as well.
                        return true;
                    }
                    return false;
                }
            });
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(margin, 0, margin, 0);
            addView(box, lp);
            boxes.add(box);
        }
    }

    private void onContentChanged() {
        String content = getContent();
        if (inputChangeListener != null) {
            inputChangeListener.change(content);
        }
        // Fires each time a change leaves all six boxes filled.
        if (content.length() == COUNT && inputCompleteListener != null) {
            inputCompleteListener.inputComplete(this, content);
        }
    }

    public HelperEditText getFirstHelperEditText() {
        return boxes.get(0);
    }

    public String getContent() {
        StringBuilder sb = new StringBuilder();
        for (HelperEditText box : boxes) {
            // Empty boxes add nothing, so gaps close up: 1, empty, 3 gives 13.
            sb.append(box.getText());
        }
        return sb.toString();
    }

    public void clearAll() {
        filling = true;
        for (HelperEditText box : boxes) {
            box.setText("");
        }
        filling = false;
        boxes.get(0).requestFocus();
        onContentChanged();
    }

    /**
     * Puts the pasted characters into the boxes from the first one on and reports the result once.
     */
    public void setPasteStr(String pasteStr) {
        filling = true;
        for (int i = 0; i < COUNT; i++) {
            // Characters past the sixth are dropped and boxes past the paste's end are emptied:
            // pasting 1234 leaves the last two boxes empty.
            boxes.get(i).setText(i < pasteStr.length() ? String.valueOf(pasteStr.charAt(i)) : "");
        }
        filling = false;
        // Focus goes to the box after the last pasted character, capped at the last box: 1234
        // focuses the fifth box, five characters or more the sixth, an empty paste the first.
        boxes.get(Math.min(pasteStr.length(), COUNT - 1)).requestFocus();
        onContentChanged();
    }

    public void setInputCompleteListener(inputCompleteListener listener) {
        this.inputCompleteListener = listener;
    }

    public void setInputChangeListener(InputChangeListener listener) {
        this.inputChangeListener = listener;
    }

    public interface inputCompleteListener {
        void inputComplete(VerifyEditText2 view, String content);
    }

    public interface InputChangeListener {
        void change(String content);
    }
}

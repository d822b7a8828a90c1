// Stand-in for AndroidPicker's SinglePicker (cn.qqtheme.framework), which no registry serves: a
// bottom dialog with a wheel of the items (each shown by its toString()) between 取消 and 确定;
// 确定 hands the item under the wheel to the OnItemPickListener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

public class SinglePicker<T> {
    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }

    private final Dialog dialog;
    private final List<T> items;
    private final NumberPicker wheel;
    private final TextView cancel;
    private final TextView submit;
    private OnItemPickListener<T> listener;

    public SinglePicker(Activity activity, List<T> items) {
        this.items = items;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        cancel = button(activity, "取消", Gravity.START | Gravity.CENTER_VERTICAL);
        submit = button(activity, "确定", Gravity.END | Gravity.CENTER_VERTICAL);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar);
        wheel = new NumberPicker(activity);
        String[] names = new String[Math.max(items.size(), 1)];
        for (int i = 0; i < names.length; i++) {
            names[i] = i < items.size() ? String.valueOf(items.get(i)) : "";
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        root.addView(wheel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                int index = wheel.getValue();
                if (listener != null && index < SinglePicker.this.items.size()) {
                    listener.onItemPicked(index, SinglePicker.this.items.get(index));
                }
            }
        });
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    private static TextView button(Activity activity, String text, int gravity) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setGravity(gravity);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        return view;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index <= wheel.getMaxValue()) {
            wheel.setValue(index);
        }
    }

    public void setTextColor(int color) {
        // NumberPicker offers setTextColor only from Android 10 (API 29), so on older systems this
        // stub drops the colour, while AndroidPicker's own wheel takes it on any version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(color);
        }
    }

    /** The wheel draws its own pressed colour. */
    public void setPressedTextColor(int color) {
    }

    /** The wheel draws its own divider. */
    public void setDividerColor(int color) {
    }

    /** true: the wheel stops at the first and last item instead of going round. */
    public void setCycleDisable(boolean disable) {
        wheel.setWrapSelectorWheel(!disable);
    }

    public void setCancelTextColor(int color) {
        cancel.setTextColor(color);
    }

    public void setSubmitTextColor(int color) {
        submit.setTextColor(color);
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public Window getWindow() {
        return dialog.getWindow();
    }
}

/*
 * A full-screen PopupWindow that lists one button per label and shows itself at the bottom of the
 * given parent's window as soon as it is constructed. The label at index i gets the listener at
 * clickListeners[i], so that array must be at least as long as mStrs. The last button is drawn in
 * c_gray1 and the others in c_red1. Tapping the content view outside the buttons dismisses the
 * popup. The second constructor does the same and also reveals a header row showing topString.
 */
package com.altetec.smoothtabllebarlibray.popupwindow.heardicon;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.altetec.smoothtabllebarlibray.R;

public class PopupWindows extends PopupWindow {

	public PopupWindows(Context mContext, final View parent, String[] mStrs,
			OnClickListener[] clickListeners) {
		super(mContext);
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View contentView = inflater.inflate(R.layout.item_popupwindows, null);
		LinearLayout line = (LinearLayout) contentView
				.findViewById(R.id.popup_layout);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		setBackgroundDrawable(new BitmapDrawable());
		setOutsideTouchable(true);
		setContentView(contentView);
		// 设置布局显示
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		// 设置可以获得焦点
		setFocusable(true);
		// 设置弹窗外可点击
		setOutsideTouchable(true);

		// Tapping the background of the full-screen content view closes the popup, while taps on
		// the buttons are handled by the buttons' own listeners.
		contentView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isShowing())
					dismiss();
			}
		});

		Button button;
		View viewSub;
		for (int index = 0; index < mStrs.length; index++) {
			viewSub = inflater.inflate(R.layout.popup_window_item, null);
			button = (Button) viewSub.findViewById(R.id.popup_window_item);
			button.setText(mStrs[index]);
			// For example, with the labels album, photo and cancel, only cancel at index 2 is
			// gray.
			if (index == mStrs.length - 1) {
				button.setTextColor(mContext.getResources().getColor(
						R.color.c_gray1));
			} else {
				button.setTextColor(mContext.getResources().getColor(
						R.color.c_red1));
			}
			button.setOnClickListener(clickListeners[index]);
			line.addView(viewSub);
		}
		// The popup was already shown before setFocusable(true), so update() applies the new focus
		// setting to the visible window.
		update();
	}

	public PopupWindows(Context mContext, final View parent, String[] mStrs,
			OnClickListener[] clickListeners, String topString) {
		super(mContext);
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View contentView = inflater.inflate(R.layout.item_popupwindows, null);
		LinearLayout line = (LinearLayout) contentView
				.findViewById(R.id.popup_layout);
		LinearLayout llTopShow = (LinearLayout) contentView
				.findViewById(R.id.ll_top_show);
		TextView tvShow = (TextView) contentView.findViewById(R.id.tv_show);
		// The header row is made visible only in this constructor.
		llTopShow.setVisibility(View.VISIBLE);
		tvShow.setText(topString);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		setBackgroundDrawable(new BitmapDrawable());
		setOutsideTouchable(true);
		setContentView(contentView);
		// 设置布局显示
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		// 设置可以获得焦点
		setFocusable(true);
		// 设置弹窗外可点击
		setOutsideTouchable(true);

		contentView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isShowing())
					dismiss();
			}
		});

		Button button;
		View viewSub;
		for (int index = 0; index < mStrs.length; index++) {
			viewSub = inflater.inflate(R.layout.popup_window_item, null);
			button = (Button) viewSub.findViewById(R.id.popup_window_item);
			button.setText(mStrs[index]);
			if (index == mStrs.length - 1) {
				button.setTextColor(mContext.getResources().getColor(
						R.color.c_gray1));
			} else {
				button.setTextColor(mContext.getResources().getColor(
						R.color.c_red1));
			}
			button.setOnClickListener(clickListeners[index]);
			line.addView(viewSub);
		}
		update();
	}
}

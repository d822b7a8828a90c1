/*
 * Static helpers that open a bottom action-sheet popup and close it again. The sheet has album,
 * photo and cancel buttons, optionally with a delete button and a header text. Each
 * showEditHeadImgPopu variant resolves the button labels from string resources, pairs them by
 * index with an array of click listeners and constructs a PopupWindows, whose constructor shows it
 * at once. The new popup is kept in the static popupWindows field so that any listener can close
 * it later through dismissPopupWindows. The label and listener arrays are built in the same order,
 * which the popup relies on to match each button to its listener.
 */
package com.altetec.smoothtabllebarlibray.popupwindow.heardicon;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

import com.altetec.smoothtabllebarlibray.R;

public class MySelfUtil {

	/**
	 * Shared by all callers; it holds the most recently opened action sheet and is cleared by
	 * dismissPopupWindows.
	 */
	public static PopupWindows popupWindows;
	public static PopupWindow HeaderPopupWindows;

	public static void loginOut(Activity activity) {
	}

	/**
	 * Each field is set to null after it is dismissed, so a second call does nothing and a later
	 * show starts from an empty field.
	 */
	public static void dismissPopupWindows() {
		if (popupWindows != null) {
			popupWindows.dismiss();
			popupWindows = null;
		}
		if (HeaderPopupWindows != null) {
			HeaderPopupWindows.dismiss();
			HeaderPopupWindows = null;
		}
	}

	public static void showEditHeadImgPopu(final Activity activity, View v) {
		// In this variant every button, album and photo included, only closes the popup.
		OnClickListener pictureListner = new OnClickListener() {
			public void onClick(View v) {
				dismissPopupWindows();
			}
		};
		OnClickListener cameraListner = new OnClickListener() {
			public void onClick(View v) {
				dismissPopupWindows();
			}
		};

		OnClickListener cancelListner = new OnClickListener() {
			public void onClick(View v) {
				dismissPopupWindows();
			}
		};
		OnClickListener clickListeners[] = { pictureListner, cameraListner,
				cancelListner };
		int contents[] = { R.string.pop_album, R.string.pop_photo,
				R.string.pop_cancel };
		String[] motheds = new String[contents.length];
		for (int i = 0; i < motheds.length; i++) {
			motheds[i] = activity.getString(contents[i]);
		}
		popupWindows = new PopupWindows(activity, v, motheds, clickListeners);
	}

	/**
	 * The caller's album and photo listeners are used as given, so the popup stays open after
	 * those taps unless the listeners call dismissPopupWindows themselves.
	 */
	public static void showEditHeadImgPopu(final Activity activity, View v,
										   OnClickListener pictureListner, OnClickListener cameraListner) {
		OnClickListener cancelListner = new OnClickListener() {
			public void onClick(View v) {
				dismissPopupWindows();
			}
		};
		OnClickListener clickListeners[] = { pictureListner, cameraListner,
				cancelListner };
		int contents[] = { R.string.pop_album, R.string.pop_photo,
				R.string.pop_cancel };
		String[] motheds = new String[contents.length];
		for (int i = 0; i < motheds.length; i++) {
			motheds[i] = activity.getString(contents[i]);
		}
		popupWindows = new PopupWindows(activity, v, motheds, clickListeners);
	}

	public static void showEditHeadImgPopu(final Activity activity, View v,
										   OnClickListener pictureListner, OnClickListener cameraListner,
										   OnClickListener uninterestedListner) {
		OnClickListener cancelListner = new OnClickListener() {
			public void onClick(View v) {
				dismissPopupWindows();
			}
		};
		// Delete is placed last, after cancel, so PopupWindows colours delete gray and cancel red;
		// in the three-button variants cancel is last and therefore gray.
		OnClickListener clickListeners[] = { pictureListner, cameraListner,
				cancelListner, uninterestedListner };
		int contents[] = { R.string.pop_album, R.string.pop_photo,
				R.string.pop_cancel, R.string.pop_delete };
		String[] motheds = new String[contents.length];
		for (int i = 0; i < motheds.length; i++) {
			motheds[i] = activity.getString(contents[i]);
		}
		popupWindows = new PopupWindows(activity, v, motheds, clickListeners);
	}

	public static void showEditHeadImgPopu(final Activity activity, View v,
										   OnClickListener pictureListner, OnClickListener cameraListner,
										   String topString) {
		OnClickListener cancelListner = new OnClickListener() {
			public void onClick(View v) {
				dismissPopupWindows();
			}
		};
		OnClickListener clickListeners[] = { pictureListner, cameraListner,
				cancelListner };
		int contents[] = { R.string.pop_album, R.string.pop_photo,
				R.string.pop_cancel };
		String[] motheds = new String[contents.length];
		for (int i = 0; i < motheds.length; i++) {
			motheds[i] = activity.getString(contents[i]);
		}
		// The extra topString is shown in a header row above the buttons.
		popupWindows = new PopupWindows(activity, v, motheds, clickListeners,
				topString);
	}

	public static void showEditHeadImgPopu(final Activity activity, View v,
										   OnClickListener pictureListner, OnClickListener cameraListner,
										   OnClickListener uninterestedListner, String topString) {
		OnClickListener cancelListner = new OnClickListener() {
			public void onClick(View v) {
				dismissPopupWindows();
			}
		};
		OnClickListener clickListeners[] = { pictureListner, cameraListner,
				cancelListner, uninterestedListner };
		int contents[] = { R.string.pop_album, R.string.pop_photo,
				R.string.pop_cancel, R.string.pop_delete };
		String[] motheds = new String[contents.length];
		for (int i = 0; i < motheds.length; i++) {
			motheds[i] = activity.getString(contents[i]);
		}
		popupWindows = new PopupWindows(activity, v, motheds, clickListeners,
				topString);
	}

	public static void setListenStaus(Context activity, boolean opend) {
		AudioManager audioManage = (AudioManager) activity
				.getSystemService(Context.AUDIO_SERVICE);
	}

	/**
	 * @return true 如果有红点 ？false ：返回无红点
	 */
	public static boolean handlerUpdateRedPoint() {
		return false;
	}

	public static boolean handlerSettingRedPoint() {
		return false;
	}
}

/*
 * Backs an AdapterView of category names, highlighting the row whose index equals currentSelIdx.
 * getView reuses row views through a ViewHold kept as the view tag, then updateView applies the
 * selected or unselected look. Calling setCurrentSelIdx moves the highlight and redraws every
 * visible row.
 */
package com.norvotia.c.client.app.adapter.setting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.mvp.bean.CategoryGetCategoryBean;

import java.util.List;

/**
 * 分类菜单适配器
 *
 */
public class RegistThreeMenuAdapter extends BaseAdapter {
	private Context context;
	private List<CategoryGetCategoryBean.Content.Category> categories;
	/**
	 * -1 matches no row, so nothing is highlighted until setCurrentSelIdx is called.
	 */
	private int currentSelIdx = -1;;

	public RegistThreeMenuAdapter(Context context, List<CategoryGetCategoryBean.Content.Category> categories) {
		this.context = context;
		// The list is kept by reference, so getCount and getView read it directly and it must not
		// be null.
		this.categories = categories;
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		final CategoryGetCategoryBean.Content.Category category = categories.get(position);
		// A row is inflated only when no recycled view is offered; otherwise the holder stored in
		// its tag is reused.
		if (view == null) {
			view = View.inflate(context, R.layout.item_auth_jineng, null);
			ViewHold vh = new ViewHold();
			vh.blank = (TextView) view.findViewById(R.id.blank);
			vh.ll_bg = (RelativeLayout) view.findViewById(R.id.ll_bg);
			vh.view_line = view.findViewById(R.id.view_line);
			view.setTag(vh);
		}
		ViewHold vh = (ViewHold) view.getTag();

		vh.blank.setText(category.categoryName);
		// The holder records the position it now shows so updateView can compare it with the
		// selection.
		vh.index = position;
		updateView(view);
		return view;
	}

	public void setCurrentSelIdx(int index) {
		currentSelIdx = index;
		notifyDataSetChanged();
	}

	private void updateView(View view) {
		ViewHold vh = (ViewHold) view.getTag();
		// All three properties are set in both branches so a recycled row loses any earlier
		// highlight. Example: with currentSelIdx 2, row 2 gets the selected text colour, visible
		// line and white background, and every other row the unselected ones.
		if (vh.index != currentSelIdx) {
			vh.blank.setTextColor(context.getResources().getColor(R.color.color_474F68));
			vh.view_line.setVisibility(View.GONE);
			vh.ll_bg.setBackgroundColor(context.getResources().getColor(R.color.color_F9FCFF));
		} else {
			vh.blank.setTextColor(context.getResources().getColor(R.color.color_3D7EFF));
			vh.view_line.setVisibility(View.VISIBLE);
			vh.ll_bg.setBackgroundColor(context.getResources().getColor(R.color.white));
		}
	}

	private static class ViewHold {
		private TextView blank;
		private View view_line;
		private RelativeLayout ll_bg;
		int index;
	}
}

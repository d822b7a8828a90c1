/*
 * Shows a flat list of nodes as an expandable tree, where each node names its parent by ID and a
 * parent ID of "0" marks a root. A row exists for each root and for each node whose direct parent
 * is expanded; getCount and convertPostion both scan the list with that rule. setKeyword and
 * onItemClick change expand flags and refresh the view. Picking a leaf row, or tapping any row's
 * button, returns an area record with the root-to-node name and ID paths to the hosting activity
 * and finishes it.
 */
package com.norvotia.c.client.view.treeview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.mvp.bean.AreaListBean;

import java.util.HashMap;
import java.util.List;

/**
 * 树形控件适配器
 */
public class ReasonAdapter extends BaseAdapter {
	private Context mcontext;// 上下文
	// 需要显示的数据
	private List<TreePoint> reasonPointList;

	/**
	 * Maps node ID to node for climbing parents; the constructor replaces it with the caller's
	 * map, which must hold every non-root parent ID.
	 */
	private HashMap<String, TreePoint> reasonMap = new HashMap<String, TreePoint>();
	private String keyword = "";

	private Activity mActivity;

	/**
	 * The context must be an Activity or the cast throws; the list and map are kept by reference,
	 * not copied.
	 */
	public ReasonAdapter(Context context, List<TreePoint> reasons, HashMap<String, TreePoint> reasonsMap) {
		mcontext = context;
		mActivity = (Activity) mcontext;
		reasonPointList = reasons;
		this.reasonMap = reasonsMap;
	}

	/**
	 * Resets every flag, then for each node whose name contains the keyword expands it if it is a
	 * branch and expands all its ancestors. A match on leaf L under P under root R leaves R and P
	 * expanded, so L shows.
	 */
	public void setKeyword(String keyword) {
		this.keyword = keyword;
		for (TreePoint tp : reasonPointList) {
			tp.setExpand(false);
		}
		if(!"".equals(keyword)) {
			for (TreePoint tp : reasonPointList) {
				if (tp.getNNAME().contains(keyword)) {
					if("0".equals(tp.getISLEAF())) {
						tp.setExpand(true);
					}
					openExpand(tp);
				}
			}
		}
		this.notifyDataSetChanged();
	}

	/**
	 * Climbs by map lookups, expanding each ancestor up to the root; the given node is only
	 * expanded here when it is itself a root.
	 */
	private void openExpand(TreePoint tp) {
		if("0".equals(tp.getPARENTID())) {
			tp.setExpand(true);
		} else {
			reasonMap.get(tp.getPARENTID()).setExpand(true);
			openExpand(reasonMap.get(tp.getPARENTID()));
		}
	}

	/**
	 * Only the direct parent is checked; collapsing clears descendants' flags so hidden
	 * grandchildren stay hidden. Each node triggers a list scan, so this is quadratic.
	 */
	@Override
	public int getCount() {
		int count = 0;
		for (TreePoint tp : reasonPointList) {
			if("0".equals(tp.getPARENTID()) ||
					getItemIsExpand(tp.getPARENTID())){
				count++;
			}
		}
		return count;
	}

	/**
	 * Uses the first node with a matching ID; an ID with no node counts as collapsed.
	 */
	private boolean getItemIsExpand(String parentId) {
		for (TreePoint tp : reasonPointList) {
			if(!parentId.equals(tp.getID()))
				continue;
			if(tp.isExpand()) {
				return true;
			} else {
				break;
			}
		}
		return  false;
	}

	@Override
	public Object getItem(int position) {
		return reasonPointList.get(convertPostion(position));
	}

	/**
	 * Counts visible nodes in list order until the count reaches position + 1. With R (collapsed
	 * root), A (child of R), B (root), rows are R and B, and position 1 gives index 2; positions
	 * past the end give 0.
	 */
	private int convertPostion(int position) {
		int curtCount = 0;
		for (int i = 0; i < reasonPointList.size(); i++) {
			TreePoint tp = reasonPointList.get(i);
			if("0".equals(tp.getPARENTID()) ||
					getItemIsExpand(tp.getPARENTID())){
				curtCount++;
			}
			if(position == curtCount - 1)  {
				return  i;
			}
		}
		return 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Inflation happens only without a recycled view; everything after it rebinds, since a
	 * recycled row still holds the previous node's state.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mcontext).inflate(
					R.layout.adapter_treeview, null);
			viewHolder = new ViewHolder();
			viewHolder.text = (TextView) convertView.findViewById(R.id.text);
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
			viewHolder.contactitemBtn = (Button) convertView.findViewById(R.id.contactitem_sendmsg);
			int px = DensityUtil.dip2px(mcontext,30);
			RelativeLayout.LayoutParams LayoutParams = new RelativeLayout.LayoutParams(px,px);
			viewHolder.contactitemBtn.setLayoutParams(LayoutParams);
			convertView.setTag(viewHolder);
			convertView.setBackgroundColor(Color.WHITE);
			convertView.setPadding(DensityUtil.dip2px(mcontext,10), DensityUtil.dip2px(mcontext,10), DensityUtil.dip2px(mcontext,10), DensityUtil.dip2px(mcontext,10));

		} else {
			viewHolder = (ViewHolder) convertView.getTag();

		}
		TreePoint node = (TreePoint) getItem(position);
		// 25 pixels of indent per level, so a node two levels below a root gets 50 pixels.
		int level = TreeUtils.getLevel(node,reasonMap);
		viewHolder.icon.setPadding(25 * (level), viewHolder.icon.getPaddingTop(), 0, viewHolder.icon.getPaddingBottom());
		if("0".equals(node.getISLEAF())) {
			if (!node.isExpand()) {
				viewHolder.icon.setVisibility(View.VISIBLE);
				viewHolder.icon
						.setImageResource(R.drawable.close);
			} else {
				viewHolder.icon.setVisibility(View.VISIBLE);
				viewHolder.icon
						.setImageResource(R.drawable.open);

			}
		} else {
			// INVISIBLE keeps the icon's space, so leaf text lines up with branch text.
			viewHolder.icon.setVisibility(View.INVISIBLE);
			viewHolder.icon
					.setImageResource(R.drawable.close);
		}
		// Only the first occurrence is coloured: name "Xabc" with keyword "ab" splits into "X",
		// red "ab" and "c".
		if(keyword != null && !"".equals(keyword) && node.getNNAME().contains(keyword)) {
			int keywordPosition = node.getNNAME().indexOf(keyword);
			int keywordLength = keyword.length();
			String prefix = node.getNNAME().substring(0, keywordPosition);
			String content = "<font color=#FF0000>" + node.getNNAME().substring(keywordPosition, keywordPosition + keywordLength) +"</font>";
			String subfix = node.getNNAME().substring(keywordPosition + keywordLength, node.getNNAME().length());
			Spanned html = Html.fromHtml(prefix + content + subfix);
			viewHolder.text.setText(html);
		} else {
			viewHolder.text.setText(node.getNNAME());
		}
		viewHolder.text.setCompoundDrawablePadding(DensityUtil.dip2px(mcontext,10));
		viewHolder.contactitemBtn.setSelected(false);
		// The node rides in the tag, so the handler uses the node bound when clicked, not a
		// position.
		viewHolder.contactitemBtn.setTag(node);
		// Unlike a row click, the button returns branch nodes as well as leaves.
		viewHolder.contactitemBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Button btn = (Button) v;
				TreePoint treePoint = (TreePoint) btn.getTag();
				btn.setSelected(true);

				String resultCity = getSubmitResult(treePoint);
				String cityAreaId = getSubmitResultCityAreaId(treePoint);
				AreaListBean.Content area = (AreaListBean.Content) treePoint.object;
				AreaListBean.Content.AreaDictionaryVO areaVO = new AreaListBean.Content.AreaDictionaryVO();
				areaVO.areaCode = area.areaCode;
				areaVO.areaId = area.areaId;
				areaVO.id = area.id;
				areaVO.areaName = area.areaName;
				areaVO.areaCode = area.areaCode;
				areaVO.areaShort = area.areaShort;
				areaVO.cityCode = area.cityCode;
				areaVO.center = area.center;
				areaVO.areaLevel = area.areaLevel;
				areaVO.areaParentId = area.areaParentId;
				areaVO.resultCityArrayStr = resultCity;
				areaVO.cityAreaIdArrayStr = cityAreaId;
				Intent intent = new Intent();
				// The record returns under this key with result code 10000, then the activity
				// closes.
				intent.putExtra("AreaListBean_tag", areaVO);
				((Activity) mcontext).setResult(10000, intent);
				((Activity) mcontext).finish();

			}
		});
		return convertView;
	}

	/**
	 * 点击某项时的响应
	 * 
	 * @param position
	 */
	public void onItemClick(int position) {
		// ISLEAF "1" ends the picker with this area; any other value toggles the expand flag.
		TreePoint node = (TreePoint) getItem(position);
		if ("1".equals(node.getISLEAF())) {
			// 将所选地区返回给上一页面
			String resultCity = getSubmitResult(node);
			String cityAreaId = getSubmitResultCityAreaId(node);
			Intent intent = new Intent();
			AreaListBean.Content area = (AreaListBean.Content) node.object;
			AreaListBean.Content.AreaDictionaryVO areaVO = new AreaListBean.Content.AreaDictionaryVO();
			areaVO.areaCode = area.areaCode;
			areaVO.areaId = area.areaId;
			areaVO.id = area.id;
			areaVO.areaName = area.areaName;
			areaVO.areaCode = area.areaCode;
			areaVO.areaShort = area.areaShort;
			areaVO.cityCode = area.cityCode;
			areaVO.center = area.center;
			areaVO.areaLevel = area.areaLevel;
			areaVO.areaParentId = area.areaParentId;
			areaVO.resultCityArrayStr = resultCity;
			areaVO.cityAreaIdArrayStr = cityAreaId;
			intent.putExtra("AreaListBean_tag", areaVO);
			((Activity) mcontext).setResult(10000, intent);
			((Activity) mcontext).finish();
		} else {
			if (node.isExpand()) {
				// Collapsing also clears the flags of all descendants, so they reopen collapsed.
				node.setExpand(false);
				collapseDescendants(node);
			} else {
				node.setExpand(true);
			}
			String resultCity = getSubmitResult(node);
			String cityAreaId = getSubmitResultCityAreaId(node);
			AreaListBean.Content area = (AreaListBean.Content) node.object;
			AreaListBean.Content.AreaDictionaryVO areaVO = new AreaListBean.Content.AreaDictionaryVO();
			areaVO.areaCode = area.areaCode;
			areaVO.areaId = area.areaId;
			areaVO.id = area.id;
			areaVO.areaName = area.areaName;
			areaVO.areaCode = area.areaCode;
			areaVO.areaShort = area.areaShort;
			areaVO.cityCode = area.cityCode;
			areaVO.center = area.center;
			areaVO.areaLevel = area.areaLevel;
			areaVO.areaParentId = area.areaParentId;
			areaVO.resultCityArrayStr = resultCity;
			areaVO.cityAreaIdArrayStr = cityAreaId;
		}
		// Refreshing makes the list rerun getCount and getView, so the new flags change which rows
		// exist.
		this.notifyDataSetChanged();
	}

	private void collapseDescendants(TreePoint parent) {
		for (TreePoint tp : reasonPointList) {
			if (tp.getPARENTID().equals(parent.getID())) {
				tp.setExpand(false);
				// Recursion enters only branch nodes; each call scans the whole list for children.
				if ("0".equals(tp.getISLEAF())) {
					collapseDescendants(tp);
				}
			}
		}
	}

	// 获取所选节点及其各级上级的名称，以"-"连接
	private String getSubmitResult(TreePoint node) {
		// Yields root-to-node names joined by "-", such as "R-P-N"; the trailing "-" from
		// addResult is stripped, and a null node gives "".
		StringBuilder sb = new StringBuilder();
		addResult(node, sb);
		String str = sb.toString();
		if (str.endsWith("-")) {
			str = str.substring(0, str.length() - 1);
		}
		return str;
	}

	/**
	 * Prepending while climbing gives root-first order; the climb stops at parent ID "0" or at an
	 * ID missing from the map, since get then returns null.
	 */
	private void addResult(TreePoint node, StringBuilder sb) {
		if (node == null || sb == null) {
			return;
		}
		sb.insert(0, node.getNNAME() + "-");
		if (!"0".equals(node.getPARENTID())) {
			addResult(reasonMap.get(node.getPARENTID()), sb);
		}
	}

	// 获取所选节点及其各级上级的ID，以"-"连接
	private String getSubmitResultCityAreaId(TreePoint node) {
		// Same shape as getSubmitResult but with node IDs, such as "1-12-123".
		StringBuilder sb = new StringBuilder();
		addResultAreaId(node, sb);
		String str = sb.toString();
		if (str.endsWith("-")) {
			str = str.substring(0, str.length() - 1);
		}
		return str;
	}

	private void addResultAreaId(TreePoint node, StringBuilder sb) {
		if (node == null || sb == null) {
			return;
		}
		sb.insert(0, node.getID() + "-");
		if (!"0".equals(node.getPARENTID())) {
			addResultAreaId(reasonMap.get(node.getPARENTID()), sb);
		}
	}

	/**
	 * Caches a row's child views so findViewById runs only on inflation.
	 */
	class ViewHolder {
		TextView text;
		ImageView icon;
		Button contactitemBtn;
	}
}

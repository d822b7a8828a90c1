/*
 * Finds a node's depth by following parent IDs through the ID-to-node map until a parent ID of
 * "0", logging any ID the map lacks.
 */
package com.norvotia.c.client.view.treeview;

import android.util.Log;

import java.util.HashMap;

/**
 * 树型控件的工具类
 */
public class TreeUtils {
	/**
	 * 根据当前节点 获取其距离根部的深度 即层级
	 */
	public static int getLevel(TreePoint node, HashMap<String, TreePoint> myMap) {
		// A root is depth 0, so a node whose parent's parent is a root returns 2.
		if ("0".equals(node.getPARENTID())) {
			return 0;
		} else {
			TreePoint nodeTemp = getTreePoint(node.getPARENTID(), myMap);
			return getLevel(nodeTemp, myMap) + 1;
		}
	}

	public static TreePoint getTreePoint(String id, HashMap<String, TreePoint> myMap) {
		if (myMap.containsKey(id)) {
			return myMap.get(id);
		} else {
			Log.e("xlc", "ID:" + id);
			return null;
		}
	}

}

/*
 * Lets the user browse areas as a tree in a ListView, loading each level only when it is needed.
 * On start, top-level areas are requested with an empty parent id. Tapping a node lets
 * ReasonAdapter react, then requests that node's children once, using the node's id as
 * areaParentId. Each response becomes TreePoints added to a flat list, and updateData rebuilds the
 * id map and sorts the list into tree order. cid, treePoint and curCengPosstion carry state from a
 * tap to the response that follows it, so a response is always tied to the most recent tap.
 */
package com.norvotia.c.client.app.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.app.base.MvpActivity;
import com.norvotia.c.client.mvp.bean.AreaListBean;
import com.norvotia.c.client.mvp.persenter.NetWorkPresenter;
import com.norvotia.c.client.mvp.view.NetWorkView;
import com.norvotia.c.client.net.BaseServicesAPI;
import com.norvotia.c.client.uilts.JsonParser;
import com.norvotia.c.client.view.treeview.ReasonAdapter;
import com.norvotia.c.client.view.treeview.TreePoint;
import com.norvotia.c.client.view.treeview.TreeUtils;
import com.norvotia.c.client.view.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class CityListActivity extends MvpActivity<NetWorkPresenter> implements NetWorkView, View.OnClickListener {

    @BindView(R.id.treeview)
    ListView listView;

    /**
     * Flat list of every loaded node, shared with ReasonAdapter together with reasonMap.
     */
    private List<TreePoint> reasonPointList = new ArrayList<>();
    /**
     * Maps node id to node and is rebuilt in updateData; the comparator looks up parents here.
     */
    private HashMap<String, TreePoint> reasonMap = new HashMap<>();
    ReasonAdapter reasonAdapter = null;
    /**
     * Parent id stamped on the nodes of the next response. It starts as "0", so top-level nodes
     * get parent "0" even though their request sends "".
     */
    String cid = "0";
    /**
     * Depth of the nodes being loaded. It goes from 0 to 1 on the first response; tapping a
     * level-2 node sets it to 2, and that node's children arrive as depth 3 and become leaves.
     */
    int curCengPosstion = 0;
    @Override
    protected  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_list_layout);
        initListView();
        addListener();
        getAreaDictionaryList("");
    }

    public void initListView() {
        reasonAdapter = new ReasonAdapter(this, reasonPointList, reasonMap);
        listView.setAdapter(reasonAdapter);
    }

    TreePoint treePoint = null;

    public void addListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The adapter handles the tap before any child request is sent.
                reasonAdapter.onItemClick(position);
                treePoint = (TreePoint) parent.getItemAtPosition(position);
                String parentId = treePoint.getPARENTID();
                cid = treePoint.getID();

                curCengPosstion = treePoint.curCengPosstion;
                // Requests children only once per node, and the flag is set as soon as the request
                // is sent, so a failed request is not repeated by a later tap.
                if(!treePoint.isRequstData) {
                    getAreaDictionaryList(""+cid);
                    treePoint.isRequstData = true;
                }

            }
        });
    }
    @Override
    protected NetWorkPresenter createPresenter() {
        return new NetWorkPresenter(this);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(String result, String tag) {

        // Only this tag builds nodes, but updateData below runs for every response.
        if ("/getAreaDictionaryList".equals(tag + "")) {
            try {
                AreaListBean bean = JsonParser.getInstance().parserJson(result, AreaListBean.class);
                if (bean != null && bean.content != null) {
                    if(bean.content.size()>0) {
                        curCengPosstion++;
                        for (int i = 0; i < bean.content.size(); i++) {
                            AreaListBean.Content area = bean.content.get(i);
                            // The area named 全国 is always added as a leaf at depth 1 with display
                            // order 0, whatever depth is being loaded.
                            if("全国".equals(area.areaName)) {
                                TreePoint treePoint = new TreePoint(area.areaId+"", area.areaName, ""+cid, "1", 0);
                                treePoint.curCengPosstion = 1;
                                treePoint.object = area;
                                reasonPointList.add(treePoint);
                            } else {
                                String isLeaf = "0";
                                // Once the depth reaches 3, nodes are created as leaves so they
                                // cannot be expanded further.
                                if(curCengPosstion>=3) {
                                    isLeaf = "1";
                                }
                                // The index in the response becomes the display order, which keeps
                                // server order among siblings.
                                TreePoint treePoint = new TreePoint(area.areaId+"", area.areaName, ""+cid, isLeaf, i);
                                treePoint.curCengPosstion = curCengPosstion;
                                treePoint.object = area;
                                reasonPointList.add(treePoint);
                            }
                        }
                    }else if (treePoint != null) {
                        treePoint.setISLEAF("1");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        updateData();

    }
    private void updateData() {
        // Ids that appear more than once overwrite earlier entries, so the map holds the last node
        // seen for each id.
        for (TreePoint treePoint : reasonPointList) {
            reasonMap.put(treePoint.getID(), treePoint);
        }
        // Sorts depth-first: siblings by display order, a parent before its descendants, and nodes
        // on different branches by their ancestors. For example, with top-level A then B and A's
        // child A1, comparing A1 with B compares A with B, which gives the order A, A1, B.
        Collections.sort(reasonPointList, new Comparator<TreePoint>() {
            @Override
            public int compare(TreePoint o1, TreePoint o2) {
                int level1 = TreeUtils.getLevel(o1, reasonMap);
                int level2 = TreeUtils.getLevel(o2, reasonMap);
                if (level1 == level2) {
                    if (o1.getPARENTID().equals(o2.getPARENTID())) {
                        return Integer.compare(o1.getDISPLAY_ORDER(), o2.getDISPLAY_ORDER());
                    } else {
                        return compare(TreeUtils.getTreePoint(o1.getPARENTID(), reasonMap),
                                TreeUtils.getTreePoint(o2.getPARENTID(), reasonMap));
                    }
                } else if (level1 > level2) {
                    if (o1.getPARENTID().equals(o2.getID()))
                        return 1;
                    else
                        return compare(TreeUtils.getTreePoint(o1.getPARENTID(), reasonMap), o2);
                } else {
                    if (o2.getPARENTID().equals(o1.getID()))
                        return -1;
                    else
                        return compare(o1, TreeUtils.getTreePoint(o2.getPARENTID(), reasonMap));
                }
            }
        });
        // Called only after the sort so the adapter sees the finished tree order.
        reasonAdapter.notifyDataSetChanged();
    }
    @Override
    public void getDataFail(String msg, Object... objects) {
        // A failure only shows a toast; the node's isRequstData flag stays set.
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
    }

    private void getAllAreaList(){
        HashMap params = new HashMap();
        mvpPresenter.loadData(mActivity, BaseServicesAPI.baseUrl + "/getAllAreaList",params, "/getAllAreaList");
    }


    /**
     * The cid parameter hides the field, so a request never changes the stored cid; an empty
     * string asks for top-level areas.
     */
    private void getAreaDictionaryList(String cid) {
        Map map = new HashMap();
        map.put("areaParentId", cid);
        mvpPresenter.loadData(mActivity, BaseServicesAPI.baseUrl + "/getAreaDictionaryList", map, "/getAreaDictionaryList");
    }

    public static final String AreaListBean_Tag = "AreaListBean_tag";
}

/*
 * initData asks for level 0 through load, which records the wanted level in pendingLevel before
 * the request; the result callback then makes it the shown level and refills areas. A tap runs
 * pick, which stores the area in picked at the shown level, clears deeper slots and either loads
 * the children or calls finishPick. showDialog wraps this view in a DialogHelper and sets the
 * callback, so it must come before a pick can finish; setNotFree must come before showDialog, and
 * setHasAllCountry before the level 0 answer arrives.
 */
package com.norvotia.c.client.view.adress;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.norvotia.c.client.view.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-sheet area picker: provinces, then the cities of the picked province, then its
 * districts, each level loaded from /getAreaDictionaryList. The pick ends at a district, at an
 * area without children, or at 全国 (shown first when setHasAllCountry(true)); the callback then
 * gets the province, city and district picked, null for levels not reached. The tabs above the
 * list go back to a level. With setNotFree(true) the sheet only closes by picking, or by its ✕
 * once a list fails to load.
 */
public class AdressView extends LinearLayout {
    private final AdressUtil adressUtil = new AdressUtil();
    /**
     * Slot 0 is the province, 1 the city and 2 the district; a pick clears all deeper slots so an
     * old city never pairs with a new province.
     */
    private final AdressBean[] picked = new AdressBean[3];
    private final TextView[] tabs = new TextView[3];
    /**
     * Rows of the shown level, read by the adapter; replaced only when a load succeeds.
     */
    private final List<AdressBean> areas = new ArrayList<>();
    private final TextView titleView;
    private final TextView closeView;
    private final BaseAdapter adapter;
    private boolean hasAllCountry;
    private boolean notFree;
    /**
     * Shown level, 0 to 2, used as the index into picked and tabs.
     */
    private int level;
    /**
     * The level only takes this value when data arrives, so a failed load keeps the previous list
     * and level on screen.
     */
    private int pendingLevel;
    private DialogHelper dialog;
    private IAdressCallback callback;

    public AdressView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = dp(15);

        LinearLayout head = new LinearLayout(context);
        head.setPadding(pad, pad, pad, pad / 2);
        titleView = text(16, "#333333");
        head.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        closeView = text(16, "#999999");
        closeView.setText("✕");
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing before showDialog, since dialog is set only there.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        head.addView(closeView);
        addView(head);

        LinearLayout tabRow = new LinearLayout(context);
        tabRow.setPadding(pad, 0, pad, pad / 2);
        for (int i = 0; i < tabs.length; i++) {
            final int tabLevel = i;
            tabs[i] = text(14, "#333333");
            tabs[i].setPadding(0, 0, pad, 0);
            tabs[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only tabs above the shown level go back. On level 2, tab 0 reloads provinces
                    // with an empty parent id and tab 1 reloads the cities under picked[0], which
                    // is set because that level was passed.
                    if (tabLevel < level) {
                        load(tabLevel, tabLevel == 0 ? "" : picked[tabLevel - 1].getAreaId());
                    }
                }
            });
            tabRow.addView(tabs[i]);
        }
        addView(tabRow);

        ListView listView = new ListView(context);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return areas.size();
            }

            @Override
            public Object getItem(int position) {
                return areas.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row keeps its old colour, so padding and colour are set again on
                // every call.
                TextView tv = convertView instanceof TextView ? (TextView) convertView : text(14, "#333333");
                tv.setPadding(dp(15), dp(12), dp(15), dp(12));
                AdressBean bean = areas.get(position);
                tv.setText(bean.getAreaName());
                // After going back by a tab, the earlier choice at that level still matches by
                // areaId and shows in blue.
                boolean isPicked = picked[level] != null && TextUtils.equals(picked[level].getAreaId(), bean.getAreaId());
                tv.setTextColor(Color.parseColor(isPicked ? "#3D7EFF" : "#333333"));
                return tv;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(areas.get(position));
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        adressUtil.setIAddressResult(new AdressUtil.IAddressResult() {
            @Override
            public void addressData(List<AdressBean> data, boolean lastLockAddress) {
                // A level above 0 flagged this way means the picked area has nothing below it, so
                // the pick ends there with the deeper slots still null.
                if (lastLockAddress && pendingLevel > 0) {
                    finishPick();
                    return;
                }
                // The level changes only now, so the tabs and the list switch together with the
                // new rows.
                level = pendingLevel;
                areas.clear();
                if (level == 0 && hasAllCountry) {
                    // Local entry with areaId "0" and no children; pick ends on it by its name.
                    areas.add(new AdressBean("0", 0, "全国", "", "", "", "", 0, "", null, false));
                }
                areas.addAll(data);
                updateTabs();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String msg) {
                // The close mark is shown even when setNotFree(true) hid it, so a failed load
                // never leaves the sheet with no way out.
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                closeView.setVisibility(VISIBLE);
            }
        });
    }

    private int dp(float v) {
        // Rounds to the nearest pixel: 15 dp at density 2.75 is 41.25, plus 0.5 gives 41.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private TextView text(int sp, String color) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor(color));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        return tv;
    }

    public void setHasAllCountry(boolean hasAllCountry) {
        this.hasAllCountry = hasAllCountry;
    }

    public void setNotFree(boolean notFree) {
        this.notFree = notFree;
    }

    public void initData() {
        load(0, "");
    }

    private void load(int loadLevel, String parentId) {
        // Set before the request because the result callback reads it to know which level arrived.
        pendingLevel = loadLevel;
        adressUtil.getAreaDictionaryList(getContext(), parentId);
    }

    private void pick(AdressBean bean) {
        picked[level] = bean;
        for (int i = level + 1; i < picked.length; i++) {
            picked[i] = null;
        }
        updateTabs();
        adapter.notifyDataSetChanged();
        // A district at level 2 or the 全国 entry ends the pick; otherwise the children load under
        // this area's id, so picking a province at level 0 loads its cities as level 1.
        if (level == picked.length - 1 || "全国".equals(bean.getAreaName())) {
            finishPick();
        } else {
            load(level + 1, bean.getAreaId());
        }
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.length; i++) {
            // Tabs up to the shown level show their picks, and the shown level without a pick
            // shows 请选择. Right after a province is picked the level is still 0, so tab 0 shows the
            // province and tab 1 stays hidden until the cities arrive.
            if (picked[i] != null && i <= level) {
                tabs[i].setText(picked[i].getAreaName());
                tabs[i].setVisibility(VISIBLE);
            } else if (i == level) {
                tabs[i].setText("请选择");
                tabs[i].setVisibility(VISIBLE);
            } else {
                tabs[i].setVisibility(GONE);
            }
            tabs[i].setTextColor(Color.parseColor(i == level ? "#3D7EFF" : "#333333"));
        }
    }

    private void finishPick() {
        if (callback != null) {
            // Levels not reached are null because pick cleared every slot deeper than the last one
            // set.
            callback.result(picked[0], picked[1], picked[2]);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void showDialog(String title, FragmentManager manager, IAdressCallback callback) {
        this.callback = callback;
        titleView.setText(TextUtils.isEmpty(title) ? "请选择地区" : title);
        // notFree is read only here, so changing it after showDialog has no effect on this sheet.
        closeView.setVisibility(notFree ? GONE : VISIBLE);
        int width = getResources().getDisplayMetrics().widthPixels;
        // Three fifths of the screen height, so 2400 px gives 1440 px; the width is the full
        // screen.
        int height = getResources().getDisplayMetrics().heightPixels * 3 / 5;
        dialog = new DialogHelper.Builder()
                .setWidth(width)
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(!notFree)
                .dialogView(this)
                .create();
        // Height goes through setHight after create because the Builder has no height setter.
        dialog.setHight(height);
        dialog.setCancelable(!notFree);
        // At level 0 with no picks, this shows the 请选择 tab before the first list arrives.
        updateTabs();
        dialog.show(manager, "adress");
    }

    public interface IAdressCallback {
        /**
         * province may be the 全国 entry, and then city and district are null.
         */
        void result(AdressBean province, AdressBean city, AdressBean district);
    }
}

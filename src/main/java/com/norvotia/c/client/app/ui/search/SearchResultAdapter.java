/*
 * Drives a RecyclerView of product search results and, when showHistory is set, one extra row
 * after the products that holds the saved search history and a fixed set of hot keywords. Results
 * arrive through updateData, which either replaces or appends to the list, and each row is bound
 * as a product or as that trailing history row by comparing its position with the list size.
 * Clicks go out through three listeners set by the host: product rows, history labels and
 * hot-keyword labels. mType is shared by the history lookup and by the delete button, so both act
 * on history stored under the current search type.
 */
package com.norvotia.c.client.app.ui.search;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.db.entity.SearchHistoryEntity;
import com.norvotia.c.client.db.helper.SearchHistoryEntityDaoHelper;
import com.norvotia.c.client.mvp.bean.SearchResultResponse;
import com.norvotia.c.client.view.widget.LabelsView;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.HoderView> {

    /**
     * Product rows in display order; the history row is never stored here, it is only added to the
     * count by getItemCount.
     */
    private List<SearchResultResponse.ContentBean.ProductsInfosBean> productMapBeanList;

    /**
     * May be null until the first view holder is created, when onCreateViewHolder fills it from
     * the parent.
     */
    private Context mContext;


    private boolean showHistory = false;
    /**
     * Search type used as the key for reading and deleting history; updateData overwrites it on
     * every call.
     */
    private int mType;

    public SearchResultAdapter(Context mContext, int searchType, boolean showHistory) {
        this.mContext = mContext;
        this.mType = searchType;
        this.showHistory = showHistory;
        productMapBeanList = new ArrayList<>();
    }

    /**
     * Builds an adapter with no history row and fills it straight away from the given response.
     */
    public SearchResultAdapter(int searchType, SearchResultResponse data) {
        this(null, searchType, false);
        updateData(data, true, searchType);
    }

    /**
     * When the content or its product list is missing the rows stay as they were, but mType is
     * still updated and the view still refreshed. With refresh false the new products are
     * appended, e.g. 10 existing rows plus a page of 10 gives 20.
     */
    public void updateData(SearchResultResponse data, boolean refresh, int type) {
        this.mType = type;
        if (data.getContent() != null && data.getContent().getProductsInfos() != null) {
            if (refresh) {
                productMapBeanList.clear();
            }
            productMapBeanList.addAll(data.getContent().getProductsInfos());
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        productMapBeanList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HoderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_search_result, parent, false);
        if (mContext == null) {
            mContext = parent.getContext();
        }
        return new HoderView(view);
    }

    /**
     * One extra slot is reserved for the history row when showHistory is set, e.g. 3 products give
     * a count of 4, and an empty list still gives 1 so history and hot keywords show before any
     * search.
     */
    @Override
    public int getItemCount() {
        if (productMapBeanList == null) {
            return showHistory ?  1 :0;
        }
        return showHistory ? productMapBeanList.size() + 1 : productMapBeanList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HoderView holder, int position) {

        holder.historyKeyLayout.setVisibility(View.GONE);
        if (showHistory) {
            // With 3 products, positions 0 to 2 are bound as products and position 3 as the
            // history row.
            int size = productMapBeanList.size();
            if (position < size) {
                //产品列表
                updateContentUI(holder, position);
            } else {
                //搜索历史列表
                updateLastUI(holder, position, size);
            }
        } else {
            updateContentUI(holder, position);
        }
    }

    /**
     * Returns null for the trailing history row so callers can tell it from a product; without
     * history the position indexes the list directly.
     */
    public Object getItemData(int position) {
        if (showHistory) {
            if (position <= productMapBeanList.size() - 1) {
                return productMapBeanList.get(position);
            }
            return null;
        }
        return productMapBeanList.get(position);
    }

    /**
     * 搜索历史
     */
    private void updateLastUI(HoderView holder, int position, int size) {
        // Repeats the caller's check, so a call for a product position only shows the product
        // layout and leaves the labels untouched.
        if (!showHistory || position < size) {
            holder.historyKeyLayout.setVisibility(View.GONE);
            holder.resutltLayout.setVisibility(View.VISIBLE);
            return;
        }

        holder.historyKeyLayout.setVisibility(View.VISIBLE);
        holder.resutltLayout.setVisibility(View.GONE);

        // History is read again on every bind, so notifyDataSetChanged after adding or deleting
        // history is enough to refresh the labels; a null result shows as no labels.
        List<SearchHistoryEntity> list = SearchHistoryEntityDaoHelper.getHelper().getHistory(null, mType);
        if (null == list) {
            list = new ArrayList<>();
        }
        holder.lbHistory.setLabels(list, new LabelsView.LabelTextProvider<SearchHistoryEntity>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, SearchHistoryEntity data) {
                return data.getSeachContent();
            }
        });
        holder.lbHistory.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // The labels were set from SearchHistoryEntity objects, so the cast holds and the
                // stored search text is what gets passed on.
                final SearchHistoryEntity key = (SearchHistoryEntity) data;
                if (null != mLabelClick) {
                    mLabelClick.onLableClick(key.getSeachContent());
                }
            }
        });

        // Labels are built from hotkey in array order, so the position given to the click listener
        // below indexes hotkey directly.
        ArrayList<String> datalist = new ArrayList<>();
        for (int i = 0; i < hotkey.length; i++) {
            datalist.add(hotkey[i]);
        }
        holder.searchHotKey.setLabels(datalist, new LabelsView.LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });
        holder.searchHotKey.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                if (null != mHotKeyClick) {
                    mHotKeyClick.onLableClick(hotkey[position]);
                }
            }
        });

    }

    private OnItemClick mOnItemClick;

    /**
     * 根据搜索词条更新搜索结果
     */
    private void updateContentUI(HoderView holder, int position) {
        // Both layouts are set because a recycled holder may last have shown the history row.
        holder.historyKeyLayout.setVisibility(View.GONE);
        holder.resutltLayout.setVisibility(View.VISIBLE);
        SearchResultResponse.ContentBean.ProductsInfosBean productMapBean = productMapBeanList.get(position);
        // Name and description are parsed as HTML, so markup in them is rendered rather than shown
        // as text.
        holder.tvName.setText(Html.fromHtml(productMapBean.getProductName()));
        holder.tvDre.setText(Html.fromHtml(productMapBean.getProductDescribe()));
    }

    /**
     * Ten fixed hot keywords for the history row; clicks look them up by label position, so this
     * order is the order shown.
     */
    private String hotkey[] = {"公司注册", "版权登记", "专利申请", "代理记账", "食品经营许可证", "集团公司注册", "商标LOGO设计", "验资服务", "商标注册", "高新技术企业认定"};

    /**
     * Holds the views of one row layout, which contains both the product layout and the history
     * layout; binding shows one and hides the other.
     */
    class HoderView extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;
        TextView tvDre;
        LinearLayout resutltLayout;
        LinearLayout historyKeyLayout;
        LabelsView lbHistory;
        LabelsView searchHotKey;
        ImageView imgDel;

        public HoderView(View itemView) {
            super(itemView);
            initView(itemView);
        }

        @Override
        public void onClick(View v) {
            // Clicks that arrive while the row has no adapter position are dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (!showHistory) {
                if (null != mOnItemClick) {
                    mOnItemClick.itemClick(getAdapterPosition());
                }
                return;
            }

            // With history shown the last position is the history row, so only positions below
            // getItemCount() - 1 are reported, e.g. with 3 products positions 0 to 2 fire and 3
            // does not.
            if (getAdapterPosition() < getItemCount() - 1) {
                if (null != mOnItemClick) {
                    mOnItemClick.itemClick(getAdapterPosition());
                }
            }
        }

        private void initView(View view) {

            tvName = view.findViewById(R.id.list_item_result_name);
            tvDre = view.findViewById(R.id.list_item_result_dre);

            resutltLayout = view.findViewById(R.id.list_item_search_item);
            historyKeyLayout = view.findViewById(R.id.search_result_history_key_layout);
            imgDel = view.findViewById(R.id.search_del_img);
            lbHistory = view.findViewById(R.id.search_key_history);
            searchHotKey = view.findViewById(R.id.search_hot_key);

            view.setOnClickListener(this);
            imgDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes all history stored for the current type, then rebinds so the history
                    // row reloads an empty list.
                    SearchHistoryEntityDaoHelper.getHelper().delByType(mType);
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface OnItemClick {
        void itemClick(int position);
    }

    public interface onLabelClick {
        void onLableClick(String label);
    }

    private onLabelClick mHotKeyClick;

    public void setHotKeyClick(onLabelClick hotKeyClick) {
        this.mHotKeyClick = hotKeyClick;
    }

    private onLabelClick mLabelClick;

    public void setmLabelClick(onLabelClick labelClick) {
        this.mLabelClick = labelClick;
    }

    public void setOnItemClick(OnItemClick itemClick) {
        this.mOnItemClick = itemClick;
    }
}

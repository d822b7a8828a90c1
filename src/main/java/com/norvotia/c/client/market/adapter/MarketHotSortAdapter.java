/*
 * Shows at most ten category entries, each as an icon and a name, and opens TestActivity with the
 * tapped entry's category number. setData replaces the backing list and triggers a full refresh.
 * getItemCount caps the row count at ten, so any further entries are kept in the list but never
 * shown. The inner holder reads the shared list by position, both when it binds a row and later
 * when that row is clicked.
 */
package com.norvotia.c.client.market.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.activity.TestActivity;
import com.norvotia.c.client.market.bean.MarketSecondCategoryBean;
import com.norvotia.c.client.market.utils.ImageLoadHelper;

import java.util.ArrayList;
import java.util.List;

public class MarketHotSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Context used for inflating rows, loading icons and starting the activity on click.
     */
    private Context mContent;
    private List<MarketSecondCategoryBean.ContentBean> mList;

    public MarketHotSortAdapter(Context context) {
        this.mContent = context;
        mList = new ArrayList();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_* attributes on the item's root are not
        // applied when the view is created.
        View view = LayoutInflater.from(mContent).inflate(R.layout.item_market_home_hot, null);
        ViewHodler hodler = new ViewHodler(view);
        return hodler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHodler) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        // Row count is the list size clamped to ten: 4 entries give 4 rows, 15 entries give 10
        // rows.
        if (mList.size() < 10){
            return mList.size();
        }
        return 10;
    }

    public void setData(List<MarketSecondCategoryBean.ContentBean> data){
        mList.clear();
        // A null or empty argument leaves the list cleared, so the refresh shows zero rows.
        if (data != null && data.size() >0){
            mList.addAll(data);
        }
        notifyDataSetChanged();
    }

    class ViewHodler extends RecyclerView.ViewHolder {

        private View itemView;
        private TextView tvTitle;
        private ImageView ivIcon;

        public ViewHodler(View view) {
            super(view);
            this.itemView = view;
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        }

        public void setData(int position) {

            ImageLoadHelper.glideShowImageWithUrl(mContent, mList.get(position).getCategoryAppIcon(), ivIcon);
            tvTitle.setText(mList.get(position).getCategoryName());
            // A new listener is set on every bind because holders are reused; it reads the list at
            // click time using the position captured when the row was bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContent,
                            TestActivity.class);
                    intent.putExtra("secondCategoryNo", mList.get(position).getCategoryNo());
                    mContent.startActivity(intent);
                }
            });

        }
    }

}

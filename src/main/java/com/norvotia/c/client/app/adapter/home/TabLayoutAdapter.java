/*
 * Renders a row of category tabs, each shown as text or as an image, and keeps one tab checked. On
 * a tap, upData marks the tapped position checked and every other tab unchecked, refreshes all
 * rows, then passes the tapped bean to the listener. The selection lives in each bean's isChecked
 * flag, not in the adapter, so the bean objects handed to setData are the ones changed.
 * setOnItemClickListener must be called before the first tap, because onClick calls the listener
 * directly.
 */
package com.norvotia.c.client.app.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvotia.c.client.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tablayout头布局
 */
public class TabLayoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<TabLayoutDataBean> mList;
    private OnItemClickListener onItemClickListener;


    public TabLayoutAdapter(Context context) {
        this.mContext = context;
        mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_tablayout, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).setData(position);

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Hides RecyclerView.ViewHolder's own itemView field and is set to the same view in the
         * constructor.
         */
        private View itemView;
        private TextView tvTitle;
        private ImageView ivTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivTitle = itemView.findViewById(R.id.iv_title);
        }

        public void setData(int position) {
            TabLayoutDataBean tabLayoutDataBean = mList.get(position);
            //判断显示图片还是文字
            if (!tabLayoutDataBean.getIsIcon()) {
                ivTitle.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(tabLayoutDataBean.getTitle());
            } else {
                ivTitle.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.GONE);
                RequestOptions options = new RequestOptions();
                options.error(R.drawable.bg_gusse_home);
                Glide.with(mContext).load(Integer.valueOf(R.drawable.bg_gusse_home)).apply(options).into(ivTitle);
            }
            // The checked styling goes on tvTitle even in image mode, where tvTitle is hidden.
            if (tabLayoutDataBean.isChecked) {
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_223954));
                tvTitle.setBackgroundResource(R.drawable.bg_table_title_1);
            } else {
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                tvTitle.setBackgroundResource(R.drawable.bg_table_title_2);
            }
            // The listener is replaced on every bind so that it captures this bind's position and
            // bean.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    upData(position);
                    onItemClickListener.onItemClick(tabLayoutDataBean);
                }
            });
        }
    }

    /**
     * Leaves exactly one bean checked, for example tapping index 2 of four tabs gives [false,
     * false, true, false], then fully refreshes so every row restyles.
     */
    private void upData(int position) {
        for (int i = 0; i < mList.size(); i++) {
            TabLayoutDataBean tabLayoutDataBean = mList.get(i);
            if (position == i) {
                tabLayoutDataBean.setChecked(true);
            } else {
                tabLayoutDataBean.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the list; a null or empty list clears all tabs.
     */
    public void setData(List<TabLayoutDataBean> list) {
        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(TabLayoutDataBean item);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Plain data holder for one tab; the adapter reads isChecked by direct field access, which the
     * enclosing class may do with a nested class's private field.
     */
    public static class TabLayoutDataBean {
        private boolean isIcon;
        private boolean isChecked = false;
        private String title;
        private String icon;
        private String id;
        //分类编号
        private String categoryNo;
        //位置
        private int position;

        public boolean getIsIcon() {
            return isIcon;
        }

        public void setIsIcon(boolean icon) {
            isIcon = icon;
        }

        public String getCategoryNo() {
            return categoryNo;
        }

        public void setCategoryNo(String categoryNo) {
            this.categoryNo = categoryNo;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

    }
}

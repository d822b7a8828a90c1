/*
 * Renders a row of tab titles from the title array and highlights the one at selectedPosition with
 * bold, larger text and a visible underline view. A tap stores the tapped index and rebinds every
 * tab, which clears the previous highlight. It then reports the index to the registered
 * OnItemClickListener. The underline width is derived from the title length on each bind.
 */
package com.norvotia.c.client.app.adapter.home;

import android.content.Context;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.uilts.ScreenUtils;

/**
 * A fixed set of four tabs. selectedPosition holds the index of the selected tab.
 */
public class HomeTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * The item count follows this array's length, so adding a title adds a tab.
     */
    String[] title = {"首页", "交易市场", "招标市场", "往期成交"};
    private int selectedPosition = 0;

    public HomeTabAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_tab, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ((ViewHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return title.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private View view;
        private LinearLayout.LayoutParams params;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            view = itemView.findViewById(R.id.view);
        }

        /**
         * Both branches set bold, text size and indicator visibility, so a recycled holder never
         * keeps the styling of a previously bound tab.
         */
        public void setData(final int position) {
            tv_title.setText(title[position]);
            TextPaint paint = tv_title.getPaint();
            if (position == selectedPosition) {
                view.setVisibility(View.VISIBLE);
                paint.setFakeBoldText(true);
                // The size is set on the paint in pixels: 17sp when selected and 15sp otherwise.
                paint.setTextSize(ScreenUtils.sp2px(mContext, 17));
            } else {
                paint.setFakeBoldText(false);
                view.setVisibility(View.GONE);
                paint.setTextSize(ScreenUtils.sp2px(mContext, 15));
            }
            tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is stored before notifyDataSetChanged so that the rebind
                    // already sees the new index; the listener is called last.
                    selectedPosition = position;
                    notifyDataSetChanged();
                    // The listener is called without a null check, so setOnItemClickListener has
                    // to be called before any tab can be tapped.
                    onItemClickListener.onItemClick(position);
                }
            });

            // Titles longer than two characters get a 20dp indicator and the others get 10dp, both
            // 2dp high. For example, "首页" has length 2 and gets 10dp, while "交易市场" has length 4
            // and gets 20dp.
            if (title[position].length() > 2) {
                params = new LinearLayout.LayoutParams(
                        ScreenUtils.dip2px(mContext, 20), ScreenUtils.dip2px(mContext, 2)
                );
            } else {
                params = new LinearLayout.LayoutParams(
                        ScreenUtils.dip2px(mContext, 10), ScreenUtils.dip2px(mContext, 2)
                );
            }
            params.gravity = Gravity.CENTER_HORIZONTAL;
            view.setLayoutParams(params);

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

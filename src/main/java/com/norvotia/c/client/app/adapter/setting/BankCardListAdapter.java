/*
 * Shows bank cards in a RecyclerView, each row giving the bank name, the card code text and the
 * card type on a background that cycles by position. setData replaces the whole list and
 * getItemData returns an entry by position. A tap on a row goes to
 * IBandCardListener.bankCardDetail with the position, and a tap on the settings icon goes to
 * bandCardCancle with the card's id; the listener is registered through setIBandCardListener.
 */
package com.norvotia.c.client.app.adapter.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.mvp.bean.BankCardResponseBean;

import java.util.ArrayList;
import java.util.List;

public class BankCardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BankCardResponseBean.BankCardBean> mList;
    /**
     * Context used to inflate rows in onCreateViewHolder, in place of the parent's context.
     */
    private Context mContext;

    public BankCardListAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bank_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's inner
        // ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.setData(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivBankCardImg;
        private TextView tvBankCardName;
        private TextView tvBankCardType;
        private ImageView ivBankCardSet;
        private TextView tvBankCardCode;
        private LinearLayout llLayoutRoot;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivBankCardImg = itemView.findViewById(R.id.iv_bank_card_img);
            tvBankCardName = itemView.findViewById(R.id.tv_bank_card_name);
            tvBankCardType = itemView.findViewById(R.id.tv_bank_card_type);
            ivBankCardSet = itemView.findViewById(R.id.iv_bank_card_set);
            tvBankCardCode = itemView.findViewById(R.id.tv_bank_card_code);
            llLayoutRoot = itemView.findViewById(R.id.ll_layout_root);
        }

        public void setData(int position) {
            tvBankCardName.setText(mList.get(position).getBankName());
            tvBankCardCode.setText(mList.get(position).getBankCardPWD());
            tvBankCardType.setText(mList.get(position).getBankType());

            // Four backgrounds repeat in order: positions 0, 4, 8 get red, 1, 5, 9 blue, 2, 6
            // orange and 3, 7 green. Bound positions are not negative, so the remainder is 0 to 3
            // and every row gets one.
            switch (position % 4) {
                case 0:
                    llLayoutRoot.setBackgroundResource(R.drawable.bank_bg_red);
                    break;
                case 1:
                    llLayoutRoot.setBackgroundResource(R.drawable.bank_bg_blue);
                    break;
                case 2:
                    llLayoutRoot.setBackgroundResource(R.drawable.bank_bg_orange);
                    break;
                case 3:
                    llLayoutRoot.setBackgroundResource(R.drawable.bank_bg_green);
                    break;
            }

            // Both listeners are replaced on every bind and capture the position and card id from
            // that bind, so they report the row as it was when last bound.
            llLayoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBandCardListener.bankCardDetail(position);
                }
            });

            ivBankCardSet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the card's id is passed here, not its position.
                    mBandCardListener.bandCardCancle(mList.get(position).getId());
                }
            });

        }
    }

    public BankCardResponseBean.BankCardBean getItemData(int position) {
        return mList.get(position);
    }

    /**
     * Always replaces the list: old cards are cleared first, a null or empty input leaves the
     * adapter empty, and the redraw happens in every case.
     */
    public void setData(List<BankCardResponseBean.BankCardBean> res) {
        mList.clear();
        if (res != null && res.size() > 0) {
            mList.addAll(res);
        }
        notifyDataSetChanged();
    }

    public void setIBandCardListener(IBandCardListener mBandCardListener) {
        this.mBandCardListener = mBandCardListener;
    }

    /**
     * The row and icon listeners call this directly, so it needs to be set before the user can tap
     * a row.
     */
    private IBandCardListener mBandCardListener;

    public interface IBandCardListener {
        void bandCardCancle(String bankCardId);

        void bankCardDetail(int position);
    }
}

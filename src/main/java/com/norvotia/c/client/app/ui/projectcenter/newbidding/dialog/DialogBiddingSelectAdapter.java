/*
 * RecyclerView adapter behind DialogBiddingSelect that shows a list of strings either as plain
 * tappable rows or as rows with a check box. Selection lives in mCbMap, keyed by row position. In
 * VIEW_TYPE_CHECKBOX each row toggles independently; in VIEW_TYPE_CHECKBOX_SINGLE a tap clears the
 * map first, so one entry remains. getSelectPos turns the map back into a comma-joined string of
 * the selected rows' text, and updateCheckItem goes the other way, marking rows whose text matches
 * a comma-separated input. Plain rows keep no selection and report taps through the IItemClick set
 * with setIteClick.
 */
package com.norvotia.c.client.app.ui.projectcenter.newbidding.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;

import java.util.ArrayList;
import java.util.List;

public class DialogBiddingSelectAdapter extends RecyclerView.Adapter<DialogBiddingSelectAdapter.HoderView> {
    private Context mContent;
    //数据源
    private List<SelectDataBean> mDatas;
    //类型，是否单选
    private int mViewType;
    //选择条目index
    private SparseBooleanArray mCbMap;
    //点击事件
    private DialogBiddingSelect.IItemClick mItemClick;

    /**
     * The list passed in is kept and later cleared and refilled by updateData, so the caller's
     * list object is mutated.
     */
    public DialogBiddingSelectAdapter(Context context , List<SelectDataBean> datas,int viewType){
        mContent = context;
        mDatas = datas;
        mViewType = viewType;
        mCbMap = new SparseBooleanArray();
    }

    public void updateViewType(int viewType){
        mViewType = viewType;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HoderView onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dialog_bidding_item_list_new,viewGroup,false);
        return new HoderView(itemView);
    }

    public void updateData(List<String> list){
        mDatas.clear();
        mDatas.addAll(getListData(list));
        // Selections are keyed by position, so a fresh map keeps old checks from landing on
        // unrelated new rows.
        mCbMap = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    /**
     * Null or empty input gives an empty list. Otherwise each string becomes one SelectDataBean
     * whose data field holds it, in the same order.
     */
    private List<SelectDataBean> getListData(List<String> list){
        List<SelectDataBean> dataBeanList = new ArrayList<>();
        if(list == null){
            return dataBeanList;
        }
        if(list.size() == 0){
            return dataBeanList;
        }
        for(String s : list){
            SelectDataBean dataBean = new SelectDataBean();
            dataBean.data = s;
            dataBeanList.add(dataBean);
        }
        return dataBeanList;
    }

    public void updateCheckItem(String selects){
        if(mViewType != DialogBiddingSelect.VIEW_TYPE_CHECKBOX){
            return;
        }
        if(TextUtils.isEmpty(selects)){
            return;
        }
        // The limit of -1 keeps empty pieces, so "A,,B" splits into "A", "", "B". Entries at an
        // index equal to or past the item count are skipped, so with 2 items the third entry of
        // "X,Y,A" is not matched. Each remaining entry checks every row whose data equals it,
        // including duplicates.
        String[] datas = selects.split(",",-1);
        if(datas == null){
            return;
        }
        for(int j = 0; j < datas.length; j++){
            if(j < mDatas.size()){
                for(int i = 0; i < mDatas.size(); i++){
                    if(datas[j].equals(mDatas.get(i).data)){
                        checkCheckBox(i,true,false);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull HoderView viewholder, int i) {
        if(mViewType == DialogBiddingSelect.VIEW_TYPE_CHECKBOX){
            viewholder.layoutPart1.setVisibility(View.VISIBLE);
            viewholder.tvSingle.setVisibility(View.GONE);
            viewholder.tvtip.setText(mDatas.get(i).data);
            viewholder.checkBox.setBackgroundResource(R.drawable.circle_check__selector);
            // Binding always restores the box from mCbMap, so a recycled row shows the state saved
            // for this position, not its previous row's.
            viewholder.checkBox.setChecked(mCbMap.get(i));
            viewholder.tvtip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The box is flipped by hand here because the tap landed on the text. The map
                    // update then notifies the adapter, and the rebind sets the box from the map
                    // again.
                    viewholder.checkBox.setChecked(!viewholder.checkBox.isChecked());
                    checkCheckBox(i,!mCbMap.get(i),false);
                }
            });
            viewholder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkCheckBox(i,!mCbMap.get(i),false);
                }
            });

            viewholder.ll_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkCheckBox(i,!mCbMap.get(i),false);
                }
            });
        }else if(mViewType == DialogBiddingSelect.VIEW_TYPE_CHECKBOX_SINGLE){
            viewholder.layoutPart1.setVisibility(View.VISIBLE);
            viewholder.tvSingle.setVisibility(View.GONE);
            viewholder.checkBox.setBackgroundResource(R.drawable.circle_check__selector);
            viewholder.tvtip.setText(mDatas.get(i).data);
            viewholder.checkBox.setChecked(mCbMap.get(i));
            viewholder.tvtip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewholder.checkBox.setChecked(!viewholder.checkBox.isChecked());
                    // Here override is true, so the map is cleared before this row is set, which
                    // leaves at most this one row selected.
                    checkCheckBox(i,!mCbMap.get(i),true);
                }
            });
            viewholder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkCheckBox(i,!mCbMap.get(i),true);
                }
            });
            viewholder.ll_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkCheckBox(i,!mCbMap.get(i),true);
                }
            });
        }else{
            viewholder.layoutPart1.setVisibility(View.GONE);
            viewholder.tvSingle.setVisibility(View.VISIBLE);
            viewholder.tvSingle.setText(mDatas.get(i).data);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     *  @param position 位置
     * @param isCheck 是否选中
     * @param override 是否覆盖前面的选择
     */
    public void checkCheckBox(int position,boolean isCheck,boolean override){
        // In multi mode the map holds only true entries, because unchecking deletes the key.
        if(override == false){
            if(isCheck){
                mCbMap.put(position,true);
            }else{
                mCbMap.delete(position);
            }
        }else{
            // In single mode unchecking stores position -> false after the clear. getSelectPos
            // skips false values, so it then returns "" rather than null.
            mCbMap.clear();
            mCbMap.put(position,isCheck);
        }

        notifyDataSetChanged();
    }

    /**
     * 获取选中条目的内容，以逗号分隔
     */
    public String getSelectPos(){
        if(mCbMap != null && mCbMap.size() > 0){

            String  selPos = "";
            String  selKey = "";
            // SparseBooleanArray keeps keys in ascending order, so the output follows list order.
            // With rows A, B, C and positions 2 and 0 checked, the result is "A,C".
            for(int i = 0; i < mCbMap.size(); i++){
                if(mCbMap.valueAt(i)){
                    selKey += mCbMap.keyAt(i) + ",";
                    if(TextUtils.isEmpty(selPos)){
                        selPos = mDatas.get(mCbMap.keyAt(i)).data;
                    }else{
                        selPos += "," + mDatas.get(mCbMap.keyAt(i)).data;
                    }
                }
            }
            return selPos;
        }
        // Null is returned only when the map has no entries at all, which happens before any check
        // or right after updateData.
        return null;
    }

    class HoderView extends RecyclerView.ViewHolder{
        CheckBox checkBox;
        TextView tvtip;
        LinearLayout layoutPart1,ll_check;

        TextView tvSingle;



        public HoderView(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View view){
            ll_check = view.findViewById(R.id.ll_check);
            checkBox = view.findViewById(R.id.dialog_bidding_list_item_cb);
            tvtip = view.findViewById(R.id.dialog_bidding_list_item_tv);
            layoutPart1 = view.findViewById(R.id.dialog_bidding_list_item_layout_1);
            tvSingle = view.findViewById(R.id.dialog_bidding_list_item_tv_single);
            // This listener is set once per holder, so it reads the current adapter position at
            // click time. Clicks on rows whose position is NO_POSITION are dropped.
            tvSingle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mItemClick != null && getAdapterPosition() != RecyclerView.NO_POSITION){
                        mItemClick.itemClick(tvSingle,getAdapterPosition());
                    }
                }
            });

        }
    }

    public void setIteClick(DialogBiddingSelect.IItemClick mItemClick) {
        this.mItemClick = mItemClick;
    }
}

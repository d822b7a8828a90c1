/*
 * Bottom sheet that lists each product's deposit and a ¥ total. It is built as a FrameLayout that
 * is handed to a DialogHelper for display. The constructor creates the DialogHelper first, then
 * inflates the layout and wires an empty list into the adapter. Callers fill it with addDataToList
 * and then call showBiddingListDialog. The adapter holds the same depositBeanList object as the
 * dialog, so the rows refresh by clearing and refilling that list in place and calling
 * notifyDataSetChanged, and hejiMethod recomputes the total from that list.
 */
package com.norvotia.c.client.app.ui.projectcenter.newbidding.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.norvotia.c.client.R;
import com.norvotia.c.client.uilts.ScreenUtils;
import com.norvotia.c.client.uilts.StringUtils;
import com.norvotia.c.client.view.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class BiddingDepositDialog extends FrameLayout implements View.OnClickListener {


    /**
     * One row of the sheet: the product name shown as is and its deposit, which is formatted to
     * two decimals with a ¥ prefix.
     */
    public static class DdepositBean{
        public String productName;
        public double deposit;
    }

    private DialogHelper dialogHelper = null;

    /**
     * The other two constructors delegate here. initDialog runs before initView, so dialogHelper
     * exists before the close icon's listener can call dialogDiss.
     */
    public BiddingDepositDialog(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDialog();
        initView();
    }
    public BiddingDepositDialog(@NonNull Context context) {
        this(context,null);
    }
    public BiddingDepositDialog(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    ImageView closeImageView = null;
    ListView listView = null;
    TextView hejiTxt = null;

    private void initView(){
        // Passing this as the root attaches the inflated layout directly under this FrameLayout,
        // so the view found here is the dialog's own content.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bidding_deposit_dialog_layout,this);
        closeImageView = (ImageView) view.findViewById(R.id.close_img_id);
        listView = (ListView) view.findViewById(R.id.list_view_id);
        hejiTxt = (TextView) view.findViewById(R.id.heji_txt_id);
        // The list is created here and never replaced. The adapter keeps this exact reference, and
        // addDataToList only mutates it, so both always see the same rows.
        depositBeanList = new ArrayList<>();
        ddepositAdapter = new DdepositAdapter(getContext(),depositBeanList);
        listView.setAdapter(ddepositAdapter);
        closeImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDiss();
            }
        });
    }

    public class DdepositAdapter extends BaseAdapter{

        private Context context;
        private List<DdepositBean> depositBeanList;

        public DdepositAdapter(Context context, List<DdepositBean> depositBeanList) {
            this.context = context;
            this.depositBeanList = depositBeanList;
        }

        @Override
        public int getCount() {
            return depositBeanList.size();
        }

        @Override
        public Object getItem(int i) {
            return depositBeanList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Each call inflates a fresh row and ignores the recycled view argument. The row is
            // filled from the shared list at the same index getCount bounds.
            View rootView = LayoutInflater.from(context).inflate(R.layout.bidding_deposit_dialog_list_item_layout,null);
            TextView productNameTxt = (TextView) rootView.findViewById(R.id.product_name_txt_id);
            TextView productDepositTxt = (TextView) rootView.findViewById(R.id.product_deposit_txt_id);
            DdepositBean ddepositBean = depositBeanList.get(i);
            productNameTxt.setText(ddepositBean.productName);
            // For example, a deposit of 1500.0 becomes String.valueOf 1500.0, which is then passed
            // to StringUtils.twoDecimals after the ¥ sign.
            String s = "¥" + StringUtils.twoDecimals(String.valueOf(ddepositBean.deposit));
            SpannableString spannableString = new SpannableString(s);
            // The span covers index 0 to 1, the ¥ sign only, and sets it to 10dp while the digits
            // keep the layout's text size.
            spannableString.setSpan(new AbsoluteSizeSpan(10,true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            productDepositTxt.setText(spannableString);
            return rootView;
        }
    }
    private List<DdepositBean> depositBeanList = null;
    private DdepositAdapter ddepositAdapter = null;
    /**
     * The input list is copied into the shared list, not kept. Clearing first means a second call
     * replaces the rows instead of appending, and the total is recomputed afterwards so it matches
     * what is shown.
     */
    public void addDataToList(List<DdepositBean> depositBeanList_){
        depositBeanList.clear();
        depositBeanList.addAll(depositBeanList_);
        ddepositAdapter.notifyDataSetChanged();
        hejiMethod();
    }

    /**
     * Sums every deposit; an empty list gives 0. The sum is a double passed through
     * String.valueOf, so 0.1 + 0.2 reaches StringUtils.twoDecimals as "0.30000000000000004".
     */
    public void hejiMethod(){
        double  heji = 0;
        for(int i = 0; i < depositBeanList.size(); i++){
            DdepositBean ddepositBean = depositBeanList.get(i);
            heji = heji + ddepositBean.deposit;
        }
        String s = "¥" + StringUtils.twoDecimals(String.valueOf(heji));
        SpannableString spannableString = new SpannableString(s);
        // As in the rows, only the leading ¥ is resized, here to 12dp.
        spannableString.setSpan(new AbsoluteSizeSpan(12,true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        hejiTxt.setText(spannableString);

    }

    /**
     * Width is the full screen width in pixels and gravity is bottom, so the content appears as a
     * sheet along the bottom edge. A tap outside may cancel it.
     */
    private void initDialog() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        dialogHelper = new DialogHelper.Builder()
                .setWidth(metrics.widthPixels)
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(true)
                .create();
    }

    public void dialogDiss() {
        if (dialogHelper != null) {
            dialogHelper.dismiss();
        }
    }

    /**
     * The height is set on the helper before the view is attached and shown, and it is recomputed
     * on every call.
     */
    public void showBiddingListDialog(FragmentManager manager) {
        dialogHelper.setHight(getViewHight());
        dialogHelper.setDialogView(this);
        dialogHelper.show(manager,"t");
    }
    private int getViewHight(){
        int screenHigh = ScreenUtils.getScreenHeight(getContext());
        // Integer division happens before the multiply, so a 2000 px screen gives 666 * 2 = 1332,
        // not 1333.
        return (screenHigh / 3) * 2;
    }

    /**
     * The ID compared here belongs to the inflated layout. Only a click on that view dismisses the
     * sheet.
     */
    @Override
    public void onClick(View view) {
        int viesID = view.getId();
        if(viesID == R.id.del_first_id){
            dialogDiss();
        }
    }
}

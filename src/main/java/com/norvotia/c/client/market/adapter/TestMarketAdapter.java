/*
 * Binds a mixed list of TestAllBean rows into a RecyclerView, choosing one of four row layouts
 * from each bean's type: goods cards for types 0 and 2 (which share one layout), plain text rows
 * for type 1, and a header row with publish buttons for any other type. getItemViewType reads the
 * type, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills it.
 * While binding, attribute rows are delegated to setBeanData and tag badges to addHistoryView.
 * Every clickable control reports back through the one shared transData callback with its own view
 * id and the row position, so the receiver tells controls apart by id.
 */
package com.norvotia.c.client.market.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.GoodsEsBean;
import com.norvotia.c.client.market.bean.TestAllBean;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.market.utils.TransData;
import com.norvotia.c.client.market.view.IconTextSpan;
import com.norvotia.c.client.market.view.WarpLinearLayout;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TestMarketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for every layout inflation and every image load; it is never replaced after
     * construction.
     */
    private Context context;

    /**
     * The caller's list reference is stored as given, so rows the owner changes show up once the
     * adapter is notified; getItemCount and every bind read it directly.
     */
    private List<TestAllBean> list;

    /**
     * Receives (clicked view id, adapter position) from every click listener in this adapter;
     * while it is null, clicks are ignored.
     */
    private TransData<Integer, Integer> transData;

    public void setTransData(TransData<Integer, Integer> transData) {
        this.transData = transData;
    }

    /**
     * transData starts null and stays so until setTransData is called, which may happen at any
     * time after construction.
     */
    public TestMarketAdapter(Context context, List<TestAllBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public int getItemViewType(int position) {
       // The view type is whatever the bean reports, so 0, 1 and 2 select the three known holders.
       // Any other value, including the -1 returned for an empty list, lands on the header layout
       // in onCreateViewHolder.
       return list.size() > 0 ? list.get(position).getType() : -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 0 and 2 inflate the same goods_info_item layout but get different holder classes,
        // so onBindViewHolder can bind them differently. Type 2 falls back to a placeholder cover
        // when the URL is empty.
        if (viewType == 0) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.goods_info_item,parent,false);
            return new MyItemViewHolder(inflate);
        }else if(viewType == 1){
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_textview,parent,false);
            return new MyTextViewHolder(inflate);
        }else  if (viewType == 2){
            View inflate = LayoutInflater.from(context).inflate(R.layout.goods_info_item,parent,false);
            return new MyWantViewHolder(inflate);
        }else{
            // Default branch: every type other than 0, 1 or 2 gets the header layout with the sell
            // and buy buttons.
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_test_head,parent,false);
            return new NullViewHolder(inflate);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the bean's type, picks the branch below; both come from the same
        // type through getItemViewType and onCreateViewHolder.
        TestAllBean bean = list.get(position);
        if (holder instanceof MyItemViewHolder) {
            // The activity badge shows only when a URL is present. It is hidden explicitly
            // otherwise, because a recycled holder may still show an earlier row's badge.
            if (!TextUtils.isEmpty(bean.getActivityIconUrl())) {
                ((MyItemViewHolder) holder).iv_authentication.setVisibility(View.VISIBLE);
                ImageLoadHelper.glideShowImageWithUrl2(context, bean.getActivityIconUrl(), ((MyItemViewHolder) holder).iv_authentication);
            } else {
                ((MyItemViewHolder) holder).iv_authentication.setVisibility(View.GONE);
            }

            // The cover is loaded with rounded corners and the owner avatar as a circle; neither
            // URL is checked here, unlike the type 2 branch.
            ImageLoadHelper.glideShowCornerImageWithUrl(context, bean.getHeadImg(), ((MyItemViewHolder) holder).market_goods_icon);
            ImageLoadHelper.glideShowCircleImageWithUrl(context, bean.getUserHeadImg(), ((MyItemViewHolder) holder).market_goods_owner_icon);
            ((MyItemViewHolder) holder).market_goods_price.setVisibility(View.VISIBLE);
            // The plain-string form of the price goes through StringUtils.unitConver. A result
            // that already carries 万 is shown as-is; otherwise 元 is appended, so a result of
            // "8000" is shown as "8000元".
            String price = StringUtils.unitConver(bean.getTrademarkPrice().toPlainString());
            if (price.contains("万")) {
                ((MyItemViewHolder) holder).market_goods_price.setText(price);
            } else {
                ((MyItemViewHolder) holder).market_goods_price.setText(price + "元");
            }

            ((MyItemViewHolder) holder).market_goods_visit.setText(String.valueOf(bean.getVisitCount()) + "人浏览");
            ((MyItemViewHolder) holder).market_goods_owner_name.setText(bean.getUserName());
            ((MyItemViewHolder) holder).market_goods_owner_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the position captured at bind time together with the clicked view's
                    // id. The owner name, user-info block and whole item repeat this pattern, so
                    // the receiver must switch on the id.
                    if (transData != null) {
                        transData.transData(v.getId(), position);
                    }
                }
            });
            ((MyItemViewHolder) holder).market_goods_owner_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (transData != null) {
                        transData.transData(v.getId(), position);
                    }
                }
            });
            ((MyItemViewHolder) holder).llUserInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (transData != null) {
                        transData.transData(v.getId(), position);
                    }
                }
            });

            ((MyItemViewHolder) holder).llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (transData != null) {
                        transData.transData(v.getId(), position);
                    }
                }
            });

            ((MyItemViewHolder) holder).market_goods_name.setTypeface(Typeface.DEFAULT_BOLD);
            // A category that is empty or is the literal text "null" counts as absent, and the
            // name is then shown without a badge.
            String leiMu = bean.getCategoryName();
            if (!TextUtils.isEmpty(leiMu) && !TextUtils.equals("null", leiMu)) {
                // The category text is handed to IconTextSpan with background color_E5EEFF, text
                // color color_3D7EFF, text size 12 and a right margin value of 6.
                IconTextSpan iconTextSpan = new IconTextSpan(context, R.color.color_E5EEFF, leiMu);
                iconTextSpan.setmTextColorResId(R.color.color_3D7EFF);
                iconTextSpan.setmTextSize(12);
                iconTextSpan.setRightMarginDpValue(6);
                String goods_name = bean.getTrademarkName();
                // A placeholder character "a" is prepended and the span is attached to range 0 to
                // 1, so the span covers only that first character and the goods name after it
                // stays plain bold text.
                SpannableString spannableString = new SpannableString("a" + goods_name);
                spannableString.setSpan(iconTextSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((MyItemViewHolder) holder).market_goods_name.setText(spannableString);
            } else {
                ((MyItemViewHolder) holder).market_goods_name.setText(bean.getTrademarkName());
            }

            // Collects the static tag views to show, in a fixed order: bargaining, transfer fee,
            // authentication. Each is added only when its bean flag equals 1.
            List<TextView> tagList = new ArrayList<>();
            int change_price = bean.getBargaining();
            // Only the value 1 shows the bargaining tag; any other value hides it.
            if (change_price == 1) {
                ((MyItemViewHolder) holder).ivChangePrice.setVisibility(View.VISIBLE);
                tagList.add(((MyItemViewHolder) holder).ivChangePrice);
            } else {
                ((MyItemViewHolder) holder).ivChangePrice.setVisibility(View.GONE);
                tagList.remove(((MyItemViewHolder) holder).ivChangePrice);

            }
            // Same rule for the transfer-fee tag: 1 shows it, anything else hides it.
            int ghf = bean.getBearsTransferFee();
            if (ghf == 1) {
                ((MyItemViewHolder) holder).ivghf.setVisibility(View.VISIBLE);
                tagList.add(((MyItemViewHolder) holder).ivghf);
            } else {
                ((MyItemViewHolder) holder).ivghf.setVisibility(View.GONE);
                tagList.remove(((MyItemViewHolder) holder).ivghf);

            }
            // Authentication status 1 shows the tag; every other status hides it.
            if (bean.getAuthStatus() == 1) {
                ((MyItemViewHolder) holder).tvRenZheng.setVisibility(View.VISIBLE);
                tagList.add(((MyItemViewHolder) holder).tvRenZheng);
            } else {
                ((MyItemViewHolder) holder).tvRenZheng.setVisibility(View.GONE);
                tagList.remove(((MyItemViewHolder) holder).tvRenZheng);

            }
            // Rebuilds the tag strip from the collected text tags, followed by one image for each
            // URL in the bean's ltTag list.
            addHistoryView(((MyItemViewHolder) holder).wllTag, tagList, bean.getLtTag());

            ((MyItemViewHolder) holder).llLeft.removeAllViews();
            ((MyItemViewHolder) holder).llRight.removeAllViews();
            // Both columns were emptied just above so a recycled holder does not keep rows from an
            // earlier bind. A null or empty attribute list collapses both columns with GONE.
            if (bean.getAttributeName() != null && bean.getAttributeName().size() > 0) {
                // With a single attribute, the right column is INVISIBLE rather than GONE, so it
                // still occupies its space in the layout.
                if (bean.getAttributeName().size() == 1) {
                    ((MyItemViewHolder) holder).llLeft.setVisibility(View.VISIBLE);
                    ((MyItemViewHolder) holder).llRight.setVisibility(View.INVISIBLE);
                    setBeanData(bean.getAttributeName().get(0), 0, ((MyItemViewHolder) holder).llLeft, ((MyItemViewHolder) holder).llRight);
                } else {
                    ((MyItemViewHolder) holder).llLeft.setVisibility(View.VISIBLE);
                    ((MyItemViewHolder) holder).llRight.setVisibility(View.VISIBLE);
                    // setBeanData splits rows by index parity. With three attributes, indexes 0
                    // and 2 go to the left column and index 1 goes to the right.
                    for (int i = 0; i < bean.getAttributeName().size(); i++) {
                        setBeanData(bean.getAttributeName().get(i), i, ((MyItemViewHolder) holder).llLeft, ((MyItemViewHolder) holder).llRight);
                    }
                }
            } else {
                ((MyItemViewHolder) holder).llLeft.setVisibility(View.GONE);
                ((MyItemViewHolder) holder).llRight.setVisibility(View.GONE);
            }

        } else if (holder instanceof MyTextViewHolder) {
            ((MyTextViewHolder) holder).tvName.setText(bean.getName());
        }else if(holder instanceof MyWantViewHolder){

            // Unlike type 0 rows, an empty cover URL here shows the bundled place drawable through
            // the rounded-corner resource loader.
            if (!TextUtils.isEmpty(bean.getHeadImg())) {
                ImageLoadHelper.glideShowCornerImageWithUrl(context, bean.getHeadImg(), ((MyWantViewHolder) holder).market_goods_icon);
            } else {
                ImageLoadHelper.glideShowImageWithResourceyuanjiao(context, R.drawable.place, ((MyWantViewHolder) holder).market_goods_icon);
            }
            if (!TextUtils.isEmpty(bean.getActivityIconUrl())) {
                ((MyWantViewHolder) holder).iv_authentication.setVisibility(View.VISIBLE);
                ImageLoadHelper.glideShowImageWithUrl2(context, bean.getActivityIconUrl(), ((MyWantViewHolder) holder).iv_authentication);
            } else {
                ((MyWantViewHolder) holder).iv_authentication.setVisibility(View.GONE);
            }

            ImageLoadHelper.glideShowCircleImageWithUrl(context, bean.getUserHeadImg(), ((MyWantViewHolder) holder).market_goods_owner_icon);
            ((MyWantViewHolder) holder).market_goods_price.setVisibility(View.VISIBLE);
            // Same price rule as the type 0 branch: output of unitConver that contains 万 is shown
            // as-is, and anything else gets 元 appended.
            String price = StringUtils.unitConver(bean.getTrademarkPrice().toPlainString());
            if (price.contains("万")) {
                ((MyWantViewHolder) holder).market_goods_price.setText(price);
            } else {
                ((MyWantViewHolder) holder).market_goods_price.setText(price + "元");
            }
            ((MyWantViewHolder) holder).market_goods_visit.setText(String.valueOf(bean.getVisitCount()) + "人浏览");
            ((MyWantViewHolder) holder).market_goods_owner_name.setText(bean.getUserName());

            ((MyWantViewHolder) holder).market_goods_name.setTypeface(Typeface.DEFAULT_BOLD);
            // Same category-badge rule as the type 0 branch: empty or literal "null" means no
            // badge, otherwise the span is placed on a leading placeholder character.
            String leimu = bean.getCategoryName();
            if (!TextUtils.isEmpty(leimu) && !TextUtils.equals("null", leimu)) {
                IconTextSpan iconTextSpan = new IconTextSpan(context, R.color.color_E5EEFF, leimu);
                iconTextSpan.setmTextColorResId(R.color.color_3D7EFF);
                iconTextSpan.setmTextSize(12);
                iconTextSpan.setRightMarginDpValue(6);
                String goods_name = bean.getTrademarkName();
                SpannableString spannableString = new SpannableString("a" + goods_name);
                spannableString.setSpan(iconTextSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((MyWantViewHolder) holder).market_goods_name.setText(spannableString);
            } else {
                ((MyWantViewHolder) holder).market_goods_name.setText(bean.getTrademarkName());
            }


            ((MyWantViewHolder) holder).market_goods_owner_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (transData != null) {
                        transData.transData(v.getId(), position);
                    }
                }
            });
            ((MyWantViewHolder) holder).market_goods_owner_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (transData != null) {
                        transData.transData(v.getId(), position);
                    }
                }
            });
            ((MyWantViewHolder) holder).llUserInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (transData != null) {
                        transData.transData(v.getId(), position);
                    }
                }
            });
            ((MyWantViewHolder) holder).llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (transData != null) {
                        transData.transData(v.getId(), position);
                    }
                }
            });

            // Same tag order and flag rules as the type 0 branch, using this holder's iv_ghf field
            // for the transfer-fee tag.
            List<TextView> tagList = new ArrayList<>();
            int change_price = bean.getBargaining();
            if (change_price == 1) {
                ((MyWantViewHolder) holder).ivChangePrice.setVisibility(View.VISIBLE);
                tagList.add(((MyWantViewHolder) holder).ivChangePrice);
            } else {
                ((MyWantViewHolder) holder).ivChangePrice.setVisibility(View.GONE);
                tagList.remove(((MyWantViewHolder) holder).ivChangePrice);
            }
            int ghf = bean.getBearsTransferFee();
            if (ghf == 1) {
                ((MyWantViewHolder) holder).iv_ghf.setVisibility(View.VISIBLE);
                tagList.add(((MyWantViewHolder) holder).iv_ghf);
            } else {
                ((MyWantViewHolder) holder).iv_ghf.setVisibility(View.GONE);
                tagList.remove(((MyWantViewHolder) holder).iv_ghf);
            }
            if (bean.getAuthStatus() == 1) {
                ((MyWantViewHolder) holder).tvRenZheng.setVisibility(View.VISIBLE);
                tagList.add(((MyWantViewHolder) holder).tvRenZheng);
            } else {
                ((MyWantViewHolder) holder).tvRenZheng.setVisibility(View.GONE);
                tagList.remove(((MyWantViewHolder) holder).tvRenZheng);
            }
            addHistoryView(((MyWantViewHolder) holder).wllTag, tagList, bean.getLtTag());
            ((MyWantViewHolder) holder).llLeft.removeAllViews();
            ((MyWantViewHolder) holder).llRight.removeAllViews();
            // Same column rules as type 0: null or empty collapses both columns, one attribute
            // leaves the right column INVISIBLE, and more attributes alternate columns.
            if (bean.getAttributeName() != null && bean.getAttributeName().size() > 0) {
                if (bean.getAttributeName().size() == 1) {
                    ((MyWantViewHolder) holder).llLeft.setVisibility(View.VISIBLE);
                    ((MyWantViewHolder) holder).llRight.setVisibility(View.INVISIBLE);
                    GoodsEsBean.ContentBeanX.ContentBean.AttributeNameBean attributeNameBean = bean.getAttributeName().get(0);
                    setBeanData(attributeNameBean, 0, ((MyWantViewHolder) holder).llLeft, ((MyWantViewHolder) holder).llRight);
                } else {
                    ((MyWantViewHolder) holder).llLeft.setVisibility(View.VISIBLE);
                    ((MyWantViewHolder) holder).llRight.setVisibility(View.VISIBLE);
                    // Even indexes fill the left column and odd indexes the right, so four
                    // attributes give two rows per column.
                    for (int i = 0; i < bean.getAttributeName().size(); i++) {
                        setBeanData(bean.getAttributeName().get(i), i, ((MyWantViewHolder) holder).llLeft, ((MyWantViewHolder) holder).llRight);
                    }
                }
            } else {
                ((MyWantViewHolder) holder).llLeft.setVisibility(View.GONE);
                ((MyWantViewHolder) holder).llRight.setVisibility(View.GONE);
            }
        }else if(holder instanceof NullViewHolder){
            ((NullViewHolder) holder).tvPublicBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both publish buttons send the same position, so the receiver tells sell from
                    // buy only by the view id.
                    if(transData != null){
                        transData.transData(v.getId(),position);
                    }
                }
            });

            ((NullViewHolder) holder).tvPublicSell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(transData != null){
                        transData.transData(v.getId(),position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Counts every row, including header and text rows, straight from the shared list.
        return list.size();
    }

    /**
     * Inflates one name/value row for a single attribute and appends it to the left column for
     * even indexes or the right column for odd ones, so a list alternates columns starting on the
     * left. The position argument is the attribute index, not the adapter position.
     */
    private void setBeanData(GoodsEsBean.ContentBeanX.ContentBean.AttributeNameBean bean, int position, LinearLayout llLeft, LinearLayout llRight) {

        if (position % 2 == 0) {
            // The row is inflated without a parent and is attached only by the addView call at the
            // end of this branch.
            View leftView = LayoutInflater.from(context).inflate(R.layout.item_layout_goods_left, null);
            TextView tv_name = (TextView) leftView.findViewById(R.id.tv_name);
            TextView tv_value = (TextView) leftView.findViewById(R.id.tv_value);
            tv_name.setText(bean.getAttributeName());
            // A value that is empty or is the literal text "null" is shown as "-", while the name
            // is always set as given.
            if (!TextUtils.isEmpty(bean.getAttributeValue()) && !TextUtils.equals("null", bean.getAttributeValue())) {
                tv_value.setText(bean.getAttributeValue());
            } else {
                tv_value.setText("-");
            }
            llLeft.addView(leftView);

        } else {
            // Odd indexes use the right-hand row layout, with the same name and value rules as the
            // left branch.
            View rightView = LayoutInflater.from(context).inflate(R.layout.item_layout_goods_right, null);
            TextView tv_name = (TextView) rightView.findViewById(R.id.tv_name);
            TextView tv_value = (TextView) rightView.findViewById(R.id.tv_value);
            tv_name.setText(bean.getAttributeName());
            if (!TextUtils.isEmpty(bean.getAttributeValue()) && !TextUtils.equals("null", bean.getAttributeValue())) {
                tv_value.setText(bean.getAttributeValue());
            } else {
                tv_value.setText("-");
            }
            llRight.addView(rightView);
        }
    }


    /**
     * Holder for the header row. It only looks up the sell and buy buttons, whose listeners are
     * set in onBindViewHolder.
     */
    public class NullViewHolder extends RecyclerView.ViewHolder {

        TextView tvPublicSell,tvPublicBuy;
        public NullViewHolder(View itemView) {
            super(itemView);
            tvPublicSell = itemView.findViewById(R.id.tv_public_sell);
            tvPublicBuy = itemView.findViewById(R.id.tv_public_buy);
        }
    }

    /**
     * Holder for type 0 goods cards. All views are looked up once here from goods_info_item and
     * reused on every bind; its tag TextViews are also added to wllTag by addHistoryView during
     * binding.
     */
    public class MyItemViewHolder extends RecyclerView.ViewHolder {
        ImageView market_goods_icon;
        ImageView market_goods_owner_icon;
        ImageView iv_authentication;
        TextView market_goods_name;
        TextView market_goods_price;
        TextView market_goods_visit;
        TextView market_goods_owner_name;
        TextView tv_unit;
        LinearLayout llUserInfo;
        LinearLayout llItem;
        LinearLayout llLeft, llRight;
        TextView ivChangePrice;
        WarpLinearLayout wllTag;
        TextView tvRenZheng;
        TextView ivghf;

        public MyItemViewHolder(View itemView) {
            super(itemView);
            market_goods_icon = itemView.findViewById(R.id.market_goods_icon);
            market_goods_owner_icon = itemView.findViewById(R.id.market_goods_owner_icon);
            iv_authentication = itemView.findViewById(R.id.iv_authentication);
            market_goods_name = itemView.findViewById(R.id.market_goods_name);
            market_goods_price = itemView.findViewById(R.id.market_tv_goods_price);
            market_goods_visit = itemView.findViewById(R.id.market_goods_visit);
            market_goods_owner_name = itemView.findViewById(R.id.market_goods_owner_name);
            tv_unit = itemView.findViewById(R.id.tv_unit);
            llUserInfo = (LinearLayout) itemView.findViewById(R.id.user_info_ll);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            llLeft = (LinearLayout) itemView.findViewById(R.id.ll_left);
            llRight = (LinearLayout) itemView.findViewById(R.id.ll_right);
            ivChangePrice = (TextView) itemView.findViewById(R.id.iv_change_price);
            wllTag = (WarpLinearLayout) itemView.findViewById(R.id.wll_flag);
            tvRenZheng = (TextView)itemView.findViewById(R.id.tv_reanzheng);
            ivghf = (TextView) itemView.findViewById(R.id.iv_ghf);


        }
    }

    /**
     * Holder for type 1 rows, which show only the bean's name.
     */
    public class MyTextViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        public MyTextViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Holder for type 2 rows. It looks up the same view ids from the same layout as
     * MyItemViewHolder, naming the transfer-fee tag field iv_ghf.
     */
    public class MyWantViewHolder extends RecyclerView.ViewHolder {
        ImageView market_goods_icon;
        ImageView market_goods_owner_icon;
        ImageView iv_authentication;
        TextView market_goods_name;
        TextView market_goods_price;
        TextView market_goods_visit;
        TextView market_goods_owner_name;
        TextView tv_unit;
        LinearLayout llUserInfo;
        LinearLayout llItem;
        LinearLayout llLeft, llRight;
        TextView ivChangePrice;
        WarpLinearLayout wllTag;
        TextView tvRenZheng;
        TextView iv_ghf;

        public MyWantViewHolder(View itemView) {
            super(itemView);
            market_goods_icon = (ImageView) itemView.findViewById(R.id.market_goods_icon);
            market_goods_owner_icon = (ImageView) itemView.findViewById(R.id.market_goods_owner_icon);
            iv_authentication = (ImageView) itemView.findViewById(R.id.iv_authentication);

            market_goods_name = (TextView) itemView.findViewById(R.id.market_goods_name);
            market_goods_price = itemView.findViewById(R.id.market_tv_goods_price);
            market_goods_visit = itemView.findViewById(R.id.market_goods_visit);
            market_goods_owner_name = (TextView) itemView.findViewById(R.id.market_goods_owner_name);
            tv_unit = (TextView) itemView.findViewById(R.id.tv_unit);
            llUserInfo = itemView.findViewById(R.id.user_info_ll);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            llLeft = (LinearLayout) itemView.findViewById(R.id.ll_left);
            llRight = (LinearLayout) itemView.findViewById(R.id.ll_right);
            ivChangePrice = (TextView) itemView.findViewById(R.id.iv_change_price);
            wllTag = (WarpLinearLayout) itemView.findViewById(R.id.wll_flag);
            tvRenZheng = (TextView) itemView.findViewById(R.id.tv_reanzheng);
            iv_ghf = (TextView) itemView.findViewById(R.id.iv_ghf);
        }
    }

    /**
     * Clears the strip and refills it, first with the given tag TextViews in list order and then
     * with one inflated item_iamge view per URL, each loaded through ImageLoadHelper. A null URL
     * list adds no images, and an empty tag list adds no text tags.
     */
    private void addHistoryView(WarpLinearLayout warpLinearLayout, List<TextView> tagList, List<String> iconUrls) {
        // Clearing first keeps a recycled holder from accumulating tags and icons from earlier
        // rows.
        warpLinearLayout.removeAllViews();
        for (TextView textView : tagList) {
            warpLinearLayout.addView(textView);
        }
        if (iconUrls != null) {
            for (int i = 0; i < iconUrls.size(); i++) {
                String url = iconUrls.get(i);
                View tagView = LayoutInflater.from(context).inflate(R.layout.item_iamge, null);
                ImageView ivTag = tagView.findViewById(R.id.iv_tag);
                ImageLoadHelper.glideShowImageWithUrl(context,url,ivTag);
                warpLinearLayout.addView(tagView);
            }
        }
    }


}

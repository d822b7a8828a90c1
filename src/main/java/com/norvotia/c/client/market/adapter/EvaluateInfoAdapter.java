/*
 * Binds a list of evaluations, each labeled with the same fixed role text. A row shows the
 * reviewer's name and icon, the goods name, price and thumbnail, the date and a memo, two
 * horizontal tag lists split from comma-separated strings, and two five-star ratings for the score
 * and the platform score. Every bind builds new layout managers and new TagsValueAdapter instances
 * for the row's two inner RecyclerViews. The two RecyclerView fields only ever point at the lists
 * of the row bound last. Scores are cast to int before setHerStar draws them, so if a score has a
 * fraction it is dropped, e.g. 4.7 shows four stars.
 */
package com.norvotia.c.client.market.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvotia.c.client.R;
import com.norvotia.c.client.market.bean.EvaluateInfoBean;
import com.norvotia.c.client.market.utils.ImageLoadHelper;
import com.norvotia.c.client.uilts.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class EvaluateInfoAdapter extends BaseQuickAdapter<EvaluateInfoBean.ContentBean,BaseViewHolder> {

    /**
     * Overwritten on each bind with the current row's lists; nothing else in the adapter reads
     * them after convert returns.
     */
    private RecyclerView buyRecyclerView;
    private RecyclerView soldRecyclerView;

    public EvaluateInfoAdapter(int layoutResId, @Nullable List<EvaluateInfoBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateInfoBean.ContentBean item) {
        // A null item returns early and leaves the recycled row showing whatever it showed before.
        if (item == null) {
            return;
        }
        // Every row gets the same fixed role label, regardless of the item.
        helper.setText(R.id.person_role,"收到的评价");
        // The price is turned into text with String.valueOf and passed through
        // StringUtils.unitConver before the currency suffix is appended.
        helper.setText(R.id.evaluate_info_userName,item.getUserName())
                .setText(R.id.evaluate_info_goods_name,item.getTrademarkName())
                .setText(R.id.evaluate_info_time,item.getDate())
                .setText(R.id.evaluate_info_goods_price,StringUtils.unitConver(String.valueOf(item.getTrademarkPrice())) + "元")
                .setText(R.id.evaluate_info_bz,item.getMemo());
        ImageLoadHelper.glideShowCornerImageWithUrl(mContext,item.getTrademarkThumbnail(),(ImageView) helper.getView(R.id.evaluate_info_goods_icon));
        //人员图标
        if(!TextUtils.isEmpty(item.getUserIcon())){
            ImageLoadHelper.glideShowCornerImageWithUrl(mContext,item.getUserIcon(),(ImageView) helper.getView(R.id.evaluate_info_icon));
        }else{
            // Without an icon URL the default avatar is set explicitly, so a recycled row does not
            // keep the previous user's picture.
            helper.setImageResource(R.id.evaluate_info_icon, R.drawable.default_header_cycle_1);

        }

        buyRecyclerView = helper.getView(R.id.buy_rv);
        soldRecyclerView = helper.getView(R.id.sold_rv);

        // 设置RecycleView的布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // A new manager is made for each list on each bind because one LayoutManager cannot be
        // attached to two RecyclerViews at once.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        buyRecyclerView.setLayoutManager(layoutManager);

        LinearLayoutManager herLayoutmanager = new LinearLayoutManager(mContext);
        herLayoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        soldRecyclerView.setLayoutManager(herLayoutmanager);


        // 买家标签
        List<String>  mListTagBuyer = new ArrayList<>();
        String[] strTagBuyer;
        // An empty or null tag string gives an empty array instead of split's single empty entry,
        // so no blank tag appears; "a,b" gives two tags.
        if(TextUtils.isEmpty(item.getTagsValue())){
            strTagBuyer = new String[0];
        }else{
            strTagBuyer = item.getTagsValue().split(",");
        }
        for (int i = 0; i < strTagBuyer.length; i++) {
            mListTagBuyer.add(strTagBuyer[i]);
        }

        // The nested adapter is replaced on every bind rather than updated, so a recycled row
        // cannot show the previous item's tags; the seller list below works the same way.
        TagsValueAdapter tagsValueAdapter = new TagsValueAdapter(R.layout.tags_value_info,mListTagBuyer);
        // 加载动画
        tagsValueAdapter.openLoadAnimation();
        buyRecyclerView.setAdapter(tagsValueAdapter);

        // 卖家标签
        List<String>  mListTagSold = new ArrayList<>();
        String[] mListSold;
        // Platform tags use the same empty check and split as the buyer tags and feed the second
        // list.
        if(TextUtils.isEmpty(item.getPlatformTagsValue())){
            mListSold= new String[0];
        }else{
            mListSold = item.getPlatformTagsValue().split(",");
        }
        for (int i = 0; i < mListSold.length; i++) {
            mListTagSold.add(mListSold[i]);
        }
        // 实例化适配器
        TagsValueAdapter tagsValueAdapterSold = new TagsValueAdapter(R.layout.tags_value_info,mListTagSold);
        // 加载动画
        tagsValueAdapterSold.openLoadAnimation();
        soldRecyclerView.setAdapter(tagsValueAdapterSold);

        // 评分
        setHerStar((int) item.getScore(), (ImageView) helper.getView(R.id.star_her_1),
                 (ImageView) helper.getView(R.id.star_her_2),
                 (ImageView) helper.getView(R.id.star_her_3),
                 (ImageView) helper.getView(R.id.star_her_4),
                 (ImageView) helper.getView(R.id.star_her_5));

        // 平台评分
        setHerStar((int) item.getPlatformScore(), (ImageView) helper.getView(R.id.star_buy_1),
                 (ImageView) helper.getView(R.id.star_buy_2),
                 (ImageView) helper.getView(R.id.star_buy_3),
                 (ImageView) helper.getView(R.id.star_buy_4),
                 (ImageView) helper.getView(R.id.star_buy_5));
    }

    /**
     * Fills the first score stars and empties the rest. Scores outside 1 to 5, including 0, empty
     * all five stars.
     */
    private void setHerStar(int score, ImageView star_buy_1, ImageView star_buy_2, ImageView star_buy_3, ImageView star_buy_4, ImageView star_buy_5) {

        // Every case sets all five images because the ImageViews are recycled; for a score of 3,
        // stars one to three are filled and four and five are emptied.
        switch (score){
            case 1:
                star_buy_1.setImageResource(R.drawable.comment_star_selected);
                star_buy_2.setImageResource(R.drawable.comment_star_unselected);
                star_buy_3.setImageResource(R.drawable.comment_star_unselected);
                star_buy_4.setImageResource(R.drawable.comment_star_unselected);
                star_buy_5.setImageResource(R.drawable.comment_star_unselected);
                break;
            case 2:
                star_buy_1.setImageResource(R.drawable.comment_star_selected);
                star_buy_2.setImageResource(R.drawable.comment_star_selected);
                star_buy_3.setImageResource(R.drawable.comment_star_unselected);
                star_buy_4.setImageResource(R.drawable.comment_star_unselected);
                star_buy_5.setImageResource(R.drawable.comment_star_unselected);
                break;
            case 3:
                star_buy_1.setImageResource(R.drawable.comment_star_selected);
                star_buy_2.setImageResource(R.drawable.comment_star_selected);
                star_buy_3.setImageResource(R.drawable.comment_star_selected);
                star_buy_4.setImageResource(R.drawable.comment_star_unselected);
                star_buy_5.setImageResource(R.drawable.comment_star_unselected);
                break;
            case 4:
                star_buy_1.setImageResource(R.drawable.comment_star_selected);
                star_buy_2.setImageResource(R.drawable.comment_star_selected);
                star_buy_3.setImageResource(R.drawable.comment_star_selected);
                star_buy_4.setImageResource(R.drawable.comment_star_selected);
                star_buy_5.setImageResource(R.drawable.comment_star_unselected);
                break;
            case 5:
                star_buy_1.setImageResource(R.drawable.comment_star_selected);
                star_buy_2.setImageResource(R.drawable.comment_star_selected);
                star_buy_3.setImageResource(R.drawable.comment_star_selected);
                star_buy_4.setImageResource(R.drawable.comment_star_selected);
                star_buy_5.setImageResource(R.drawable.comment_star_selected);
                break;
            default:
                star_buy_1.setImageResource(R.drawable.comment_star_unselected);
                star_buy_2.setImageResource(R.drawable.comment_star_unselected);
                star_buy_3.setImageResource(R.drawable.comment_star_unselected);
                star_buy_4.setImageResource(R.drawable.comment_star_unselected);
                star_buy_5.setImageResource(R.drawable.comment_star_unselected);
                break;
        }
    }
}

/*
 * Holds the market client's service addresses as constants: a base address and a file-upload
 * address as full URLs, plus endpoint paths for orders, chat sessions, blacklists, listings,
 * categories, favourites, browsing history, comments, refunds, inspection, invoices, contracts and
 * advertising. Every field is a public static final String, and the only method reads baseUrl and
 * nothing else. Endpoint paths begin with a slash and carry no host, so a caller has to combine
 * them with a base address, such as the value from getBaseUrl, before a request can go out.
 * Several constants hold identical path strings, noted below, so editing one leaves its twin
 * unchanged.
 */
package com.norvotia.c.client.market.utils;

import com.norvotia.c.client.net.BaseServicesAPI;

/**
 * Nothing here holds state or needs setup. Any code can read the constants directly without
 * creating an instance, and the class keeps the default public constructor.
 */
public class MarketBaseServicesAPI {

    //交易市场接口根地址
    public static final String baseUrl ="https://api.example/getwap";
    //文件上传地址
    public static final String baseFileUrl = "https://files.example/filemanage/uploadForm";

    /**
     * Only baseUrl has an accessor. baseFileUrl is already a complete address and is not passed
     * through any method here.
     */
    public static String getBaseUrl() {
        // The returned address is whatever BaseServicesAPI.server gives back for baseUrl. The raw
        // constant is not returned directly, so a caller that needs the effective base should use
        // this method rather than read baseUrl.
        return BaseServicesAPI.server(baseUrl);
    }

    //订单支付;
    public static final String orderPay = "/trade/order/pay";
    //获取退款规则;
    public static final String orderCancel = "/trade/order/getRefundRule";
    //买家订单详情接口;
    public static final String orderBuyListDetail = "/trade/order/consumer/getOrderDetail";
    /**
     * The chat session paths below use the /session prefix. The contact and blacklist paths
     * further down use /chatUser instead.
     */
    public final static String queryConversationByUserCode = "/session/getConversationInfoByUserCode";     //聊天 获取会话列表
    /**
     * The identifier is spelled deleteConvertion. Renaming it means updating every reference to
     * this constant.
     */
    public final static String deleteConvertion = "/session/deleteConversationByUserCode";                 //删除会话
    /**
     * The path segment updateChatMsgByColse must match the server exactly as written, so its
     * spelling cannot be changed on the client side alone.
     */
    public final static String updateLastConversation = "/session/updateChatMsgByColse";                   //更新单个最后一条聊天室最后一条消息

    //聊天;
    public final static String hxRegister = "/chatUser/addNewIMUserSingle";
    //拉黑成功后调用添加黑名单;
    public final static String addBlack = "/chatUser/addToBlackList";
    //黑名单列表;
    public final static String blackList = "/chatUser/getBlackList";
    //删除黑名单;
    public final static String deleteBlack = "/chatUser/deleteFromBlack";
    //获取是否拉黑;
    public final static String getIsOprateBlack = "/chatUser/getIsOperate";
    //聊天添加新聊天室会话接口;
    public final static String addNewConversation = "/session/addConversationInfo";


    //获取商标的转让服务费;
    public static final String getServiceCharge = "/mark/price/priceCompute";

    //校验订单金额;
    public static final String validateOrderAmount = "/trade/order/validateOrderAmount";

    //检查订单信息;
    public static final String orderCheckMarkStatus = "/trade/order/checkMarkStatus";

    //买家结算校验;
    public static final String orderSettle = "/trade/order/settlebatches/consumer/check";

    //取消订单;
    public static final String cancelOrderByBuyer = "/trade/order/consumer/cancel";
    /**
     * Seller-side counterpart of cancelOrderByBuyer. The two paths differ only in the consumer
     * versus seller segment, so the caller picks the path that matches its role in the order.
     */
    public static final String cancelOrderBySaler = "/trade/order/seller/cancel";

    //生成订单；
    public static final String orderCreate = "/trade/order/consumer/create";

    //查询商标属性;
    public static final String queryCategoryAttribute = "/mark/tradeCategory/queryCategoryAttribute";
    //查询必填属性;
    public static final String AttributeIsMust = "/mark/tradeCategory/queryCategoryAttributeIsMust";

    // 查询商标属性选项钱列表;
    public static final String AttributeMoneyList = "/mark/tradeCategory/getAttributeMoneyList";

    //首页模块的接口;
    //首页广告列表;
    public static final String homeBanner = "/advert/queryAdvertList";
    //首页推荐(按多个一级分类);
    public static final String homeRecommendGoods = "/mark/trademarkSell/getListByFirstCategorys";
    //首页推荐(按一级分类编号);
    public static final String homeRecommendGoods2 = "/mark/trademarkSell/getListByFirstCategoryNo";

    //商标交易-买家-新增求购;
    public static final String buyAdd = "/mark/tradeMarkBuy/save";
    //商标交易-买家-修改求购状态;
    public static final String editStatus = "/mark/tradeMarkBuy/editStatus";
    //商标交易-买家-查看求购记录;
    public static final String buyDetail = "/mark/tradeMarkBuy/findTrademarkBuy";

    //商标交易-首页-标题分类跳转搜索页;
    public static final String marketSearch = "/mark/tradeCategory/querySearchTradeCategorysByLabel";
    //分类搜索页-获取一级分类列表;
    public static final String queryFirstCategory = "/mark/tradeCategory/queryFirstCategory";
    //分类搜索页-获取二级分类列表(根据一级分类编号获取二级分类);
    public static final String querySecondCategory = "/mark/tradeCategory/querySecondCategory";

    //查询热门分类;
    public static final String queryHotCategorys = "/mark/tradeCategory/queryHotCategorys";
    //查询易被认定为疑似的商品分类列表;
    public static final String getQuestion = "/tradeSuspectMark/getTradeSuspectMarkList";
    /**
     * Sits under the /mark/trademarkSell prefix with the other listing queries. The comment above
     * it describes getQuestion, not this path.
     */
    public static final String getListBySellOut = "/mark/trademarkSell/getListBySellOut";
    //按分类查询常见问题;
    public static final String getListByCategoryNo = "/mark/trouble/getListByCategoryNo";

    //查询当前用户发布的商标;
    public static final String userReleased = "/mark/trademarkSell/getListByUser";


    //按分类查询求购;
    public static final String getListCategory = "/mark/tradeMarkBuy/query/list/category";
    //举报;
    public static final String newJubao = "/tradComplain/insertTradComplain";

    //会员详情;
    public static final String getUserInfoByUserCode = "/user/trade/getUserInfoByOtherUserCode";
    /**
     * The field names and path names cross over here. getUserInfoByUserCode points to
     * getUserInfoByOtherUserCode, while this field points to the path named getUserInfoByUserCode.
     * Choose by the path, not by the field name.
     */
    public static final String getSelfInfoByUserCode = "/user/trade/getUserInfoByUserCode";

    //收藏取消收藏接口;
    public static final String shouCangCancel = "/trade/mark/collection/cancel";
    //查询商品详情;
    public static final String lookDetail = "/mark/trademarkSell/findTradeMarkSell";
    /**
     * Differs from lookDetail only by the Show suffix on the last path segment. The two are
     * separate server paths, and nothing in this class links them.
     */
    public static final String lookDetail2 = "/mark/trademarkSell/findTradeMarkSellShow";
    //添加收藏;
    public static final String shouCangAdd = "/trade/mark/collection/add";
    //清空浏览历史;
    public static final String clearBrowse = "/trade/mark/browse/clear";
    //查询浏览历史;
    public static final String marketBrowse = "/trade/mark/browse/list";
    //添加浏览记录;
    public static final String browseUrl = "/trade/browse/add";
    //查询商品市场分享文案信息;
    public static final String shareInfoByNo = "/mark/share/getShareCopywritingByNo";
    //判断当前商品是否收藏中;
    public static final String shouCangStatus = "/trade/mark/collection/flag";
    //查询收藏的商标列表;
    public static final String shouCangListForUser = "/trade/mark/collection/list";

    //编辑商品信息;
    public static final String editGoods = "/mark/trademarkSell/editPCSell";

    //根据大分类提取出来的所有商品;
    public static final String esGoodsList = "/tradeSell/getTradeSellList";
    //推荐商品接口;
    public static final String esGoodsRecommend = "/tradeSell/getIndexData";
    // 交易筛选以及关键词搜索商品列表;
    public static final String esKeywordSearch = "/tradeSell/getTradeSellKeyword";
    //求购列表;
    public static final String esBuysList = "/tradeBuy/getTradeBuyList";
    /**
     * Keyword variant of esBuysList. Both use the /tradeBuy prefix, which is separate from the
     * /mark/tradeMarkBuy paths used for creating and editing purchase requests.
     */
    public static final String esBuysListByKeyword = "/tradeBuy/getTradeBuyKeyword";

    //申请退款;
    public static final String applyRefund = "/trade/order/refund/consumer/applyrefund/create";
    //取消退款;
    public static final String cancelRefund = "/trade/order/refund/consumer/applyrefund/cancel";

    //申请验货;
    public static final String applyCheck = "/trade/order/acceptance/seller/create";
    //同意验货;
    public static final String applyCheckAgree = "/trade/order/acceptance/consumer/update";

    //买家确认完成;
    public static final String completeOrder = "/trade/order/consumer/complete";

    //提交评论;
    public static final String releaseComment = "/trade/order/evaluate/update";

    //我的求购列表;
    public static final String mineBuyList = "/mark/tradeMarkBuy/queryListByUser";

    //订单金额信息;
    public static final String orderAmountInfo = "/trade/order/amount/info";

    //发票;
    public static final String invoiceAdd = "/trade/invoice/add";
    /**
     * Shares the /trade/invoice prefix with invoiceAdd. One path lists invoices and the other adds
     * them.
     */
    public static final String invoiceList = "/trade/invoice/list";

    //默认联系人
    public static final String getOrderContactsDefault = "/trade/order/contacts/default";

    /**
     * 消息留言接口
     */
    //获取列表
    public static final String messageQuery = "/stay/queryMarkStayMessageList";

    //消息留言提交;
    public static final String messageAdd = "/stay/addMarkStayMessage";

    //商品详情页-删除留言;
    public static final String messageDelete = "/stay/deleteMarkMessage";
    //回复列表;
    public static final String messageReplyList = "/stay/queryMarkReplyMessageList";
    //回复留言新增;
    public static final String messageReply = "/stay/addMarkReplyMessage";

    //商标出售;
    public static final String goodsAdd = "/mark/trademarkSell/add";
    //商标出售(PC);
    public static final String goodsAddPC = "/mark/trademarkSell/addPc";

    //查询出售商标;
    public static final String wholeGoods = "/mark/trademarkSell/queryTradeMarkSell";

    //买家签合同;
    public static final String consumerLookHT = "/trade/order/contract/consumer/sign";
    //卖家签合同;
    public static final String sellerLookHT = "/trade/order/contract/seller/sign";

    //得到用户偏好;
    public static final String getUserPerference = "/user/preference/getUserPreference";
    //设置用户偏好;
    public static final String setUserPerferenceSetting = "/user/preference/setting";

    //更新最后登录时间;
    public static final String lastLoginTime = "/user/v2/updateUserLastLoginTime";

    /**
     * 评论相关接口
     */
    //用户评价(买家/卖家)
    public static final String queryCommentTag = "/trade/order/evaluate/tag";
    //我的评论(买家/卖家)
    public static final String queryCommentByUser = "/trade/order/evaluate/person/list";
    /**
     * Holds the same path as queryCommentByUser, so both names reach one endpoint. Changing the
     * value of one of them leaves the other unchanged.
     */
    public static final String getUserEvaluate = "/trade/order/evaluate/person/list";
    //查看评论详情
    public static final String queryCommentDetail = "/trade/order/evaluate/person/detail";


    /**
     * 平台评价
     */
    //买家对平台评价
    public static final String consumerToPlat = "/trade/order/evaluate/consumer/detail";
    //卖家对平台评价
    public static final String sellerToPlat = "/trade/order/evaluate/seller/detail";

    /**
     *修改商品属性
     */
    //获取当前商标属性列表(默认值、已选值)
    public static final String screenGoods = "/categoryAttr/getAttributeByCategory";
    //根据参数来获取商标列表筛选;
    public static final String wholeGoodsByParams = "/mark/trademarkSell/getListByParam";
    //交易市场三级列表;
    public static final String marketTypeList = "/tradeSell/getThreeTradeSellList";
    //编辑商标信息;
    public static final String modifyGoodsBaseInfo = "/mark/trademarkSell/editTradeMarkSell";
    //编辑商标属性;
    public static final String modifyAttribute = "/mark/trademarkSell/editAttribute";
    //编辑商标价格;
    public static final String modifyPrice = "/mark/trademarkSell/editPrice";
    //卖家修改订单价格;
    public static final String maijiaModifyPrice = "/trade/order/seller/updateprice";
    //查询他人发布的商标列表;
    public static final String getUserReleased = "/mark/trademarkSell/getListByOtherUser";
    //查询用户的售卖中的商标数量;
    public static final String getUserReleaseGoodsNumber = "/mark/trademarkSell/getCountByUser";
    //查询他人的售卖中的商标数量;
    public static final String getOtherReleaseGoodsNumber = "/mark/trademarkSell/getCountByOtherUser";

    /**
     * 退款相关接口
     */
    //卖家回复退款申请
    public static final String replyRefund = "/trade/order/refund/seller/applyrefund/update";
    /**
     * Same path as selectOffline further down. The two constants are independent copies of one
     * string.
     */
    public static final String changeWayOffline = "/trade/order/updateoffline";

    /**
     * 修改商标图片接口
     */
    //修改商标图片
    public static final String modifyGoodsImgs = "/mark/trademarkSell/editImg";
    // 交易广播列表
    public static final String getBroadcastListForTradeString = "/notice/getBroadcastListForTrade";

    //首页广告商标列表;
    public static final String getHomeAdvertSellList = "/mark/trademarkSell/getHomeAdvertSellList";

    //卖家订单列表;
    public static final String orderSellList = "/trade/order/selllist";
    //买家订单列表;
    public static final String orderBuyList = "/trade/order/buylist";

    //订单商标详情;
    public static final String orderPayDetail = "/trade/order/consumer/mark/detail";
    /**
     * Seller-side counterpart of orderBuyListDetail. The two paths differ in both the
     * seller/consumer segment and their placement under /trade/order.
     */
    public static final String orderSellListDetail = "/trade/order/seller/getOrderDetail";

    //广告投放接口;
    public static final String addAdvertisingOrder = "/advertising/webOrder/addAdvertisingOrder";

    //查询用户是否可出售;
    public static final String getUserSellEnable = "/mark/trademarkSell/getUserSellEnable";

    //切换线上/线下交易;
    public static final String selectOnline = "/trade/order/updateonline";
    /**
     * Shares its path with changeWayOffline. selectOnline, just above, differs only in the
     * updateonline segment.
     */
    public static final String selectOffline = "/trade/order/updateoffline";

    //查询商标分类下是否有设置按月投放;
    public static final String getLaunchingEnabled = "/advertising/webLaunchDate/getLaunchingEnabled";

    //查询按月投放日期年月;
    public static final String getLaunchDateListByMonth = "/advertising/webLaunchDate/getLaunchDateListByMonth";
    //根据投放日期查询价格;
    public static final String getPriceListByLaunchDate = "/advertising/webLaunchDate/getPriceListByLaunchDate";

    //查询广告规格,广告类型;
    public static final String getSpecificationsList = "/advertising/spaceInfo/getSpecificationsList";
    /**
     * Sits beside getSpecificationsList under /advertising/spaceInfo. The comment above it covers
     * both the spec path and this one.
     */
    public static final String getAdvertisingNameList = "/advertising/spaceInfo/getAdvertisingNameList";

    //推广数据接口;
    public static final String getTrademarkEffect = "/advertising/webOrder/getTrademarkEffect";

    //查询广告投放订单;
    public static final String getAdvertisingOrderList = "/advertising/webOrder/getAdvertisingOrderList";

    //取消广告订单;
    public static final String cancelAdvertisementOrder = "/advertising/webOrder/deletetAdOrderByOrderNo";

    //查看推广列表;
    public static final String getAdLaunchEffectByUserCode = "/advertising/webOrder/getAdLaunchEffectByUserCode";

    //提醒卖家支付;
    public static final String remindBaozhengjin = "/trade/order/remindSellerPay";

    /**
     * The field name ends in OrderNo, but the path ends in getQifuOrderParam. Go by the path when
     * tracing which server call this makes.
     */
    public static final String getQifuOrderNo = "/trade/order/getQifuOrderParam";

    //所有分类列表
    public static final String gainFirstCategory = "/mark/tradeCategory/queryFirstCategory";

    /**
     * Another /advertising/spaceInfo path, grouped with the specification and name list paths
     * above.
     */
    public static final String selectPageList = "/advertising/spaceInfo/selectPageList";

    /**
     * Single-order query under /advertising/webOrder, next to getAdvertisingOrderList, which
     * returns the list form.
     */
    public static final String getAdOrderSingleByOrderNo = "/advertising/webOrder/getAdOrderSingleByOrderNo";

    //查询用户自己的所有售卖;
    public static final String getSellByUser = "/trade/advert/getSellByUser";

    //一级分类(含广告);
    public static final String gainFirstCategory2 = "/mark/tradeCategory/getFirstCategoryWithAdvert";

    //按订单号更新推广商标;
    public static final String updateTrademarkByOrderNo = "/advertising/webOrder/updateTrademarkByOrderNo";

    //修改出售状态;
    public static final String editSellStatus = "/mark/trademarkSell/editStatus";

    //卖家修改验货;
    public static final String modifyCheckDetail = "/trade/order/acceptance/seller/update";

    //验货详情;
    public static final String applyCheckDetail = "/trade/order/acceptance/detail";

    /**
     * The path is identical to the ones in queryFirstCategory and gainFirstCategory, so all three
     * names reach the same first-level category endpoint despite this field's name.
     */
    public static final String editUserLike = "/mark/tradeCategory/queryFirstCategory";

    /**
     * 电子合同;
     */
    public static final String getSubjectList = "/trade/contract/setting/subject/list";
    /**
     * Electronic contract settings live under /trade/contract/setting. Preview and signing paths
     * use /trade/order/contract instead.
     */
    public static final String saveHT = "/trade/contract/setting/save";
    /**
     * The path segment is spelled comsumer, unlike the consumer segment used elsewhere in this
     * class, and it must stay as the server expects.
     */
    public static final String comsumersaveHT = "/trade/contract/setting/comsumer/update";
    /**
     * Sits under /trade/order/contract with the sign paths, not under the contract setting prefix
     * used just above.
     */
    public static final String previewHT = "/trade/order/contract/preview";

    //我的合同;
    public static final String contractList = "/trade/order/contract/page";
    /**
     * The field is named as a detail query, but its path ends in signUrl under
     * /trade/order/contract.
     */
    public static final String contractDetail = "/trade/order/contract/signUrl";
    /**
     * This is a different path from remindBaozhengjin, which ends in remindSellerPay. The two
     * reminder constants are not interchangeable.
     */
    public static final String remindSalerPayBaozhengjin = "/trade/order/remind";

    //分类区域;
    public static final String getCategoryArea = "/mark/tradeCategory/getCategoryArea";

    //买家确认完成;
    public static final String orderSubmitComplete = "/trade/order/consumer/complete";
}

/*
 * Holds the client's server endpoints as string constants, mostly relative paths with a few full
 * URLs. Some paths are built by prefixing version, while others carry a version segment as literal
 * text. Three host URLs, for the gateway, the file service and sharing, come from static methods
 * when the class is initialized. The gateway and file hosts pass through server(), which lets the
 * server.url system property replace their scheme and host with one local server while keeping the
 * path.
 */
package com.norvotia.c.client.net;

public class BaseServicesAPI {
    /**
     * 环境状态，2:生产环境
     */
    public static final int ENVIRONMENT_STATUS = 2;


    /**
     * Joined at compile time into each version + path field below, giving for example
     * /v1/sendValidateCode. Those fields are constant expressions, so Java copies their values
     * into every class that reads them, and those classes must be recompiled after a change here.
     * Paths written with a literal /v1 or /v2 do not follow this field.
     */
    public static final String version = "/v1";


    // 获取H5链接
    public static final String safetyrules = "/session/getH5Link";


    // 统计渠道 交易流水
    public static final String stat_tradingCount = "/stat/tradingCount";

    /**
     * A complete https URL rather than a path, returned as written: it never passes through
     * server(), so the server.url property does not redirect it.
     */
    public static final String appInit = "https://package.vendor-app.example/app/appInit.json";
    // 注册用户获取验证码
    public static final String send_validate_code = version + "/sendValidateCode";
    /**
     * Resolves to /v1/user/validateCode/send, a separate endpoint from send_validate_code, though
     * both carry the version prefix.
     */
    public static final String send_validate_code2 = version + "/user/validateCode/send";

    // 校验验证码
    public static final String check_validate_code = version + "/checkValidateCode";
    /**
     * Resolves to /v1/user/validateCode/check, the counterpart of send_validate_code2.
     */
    public static final String check_validate_code2 = version + "/user/validateCode/check";
    // 个人用户注册
    public static final String personalUserRegister = version + "/regUser";
    /**
     * Its /v2 segment is literal text, so it stays the same when version changes.
     */
    public static final String userRegister = "/user/v2/user/reg";
    // 获取访问的盐值
    public static final String getSaltCodeByAccount = version + "/getSaltCodeByAccount";
    /**
     * Has no version prefix, unlike getSaltCodeByAccount, which resolves to
     * /v1/getSaltCodeByAccount.
     */
    public static final String userSaltUser = "/user/salt/user";
    // 登录接口
    public static final String login = version + "/login";
    // 手机号快捷登陆
    public static final String fastLogin = version + "/user/login/sms";
    // 扫码登录
    public static final String qrCodeLogin = "/user/scan/qr";
    // 查询二维码登录状态
    public static final String getQrCodeStatus = "/user/login/qr/status";
    // 用户登出接口
    public static final String logout = version + "/logout";
    // 获取用户详细信息
    public static final String getUserInfo = version + "/getUserInfo";
    public static final String getUserInviteStatus = "/inviteAlert/getUserInviteStatus";
    // 判断用户个人认证
    public static final String judgeUserAuth = "/user/v2/getUserRealAuditStatus";

    /**
     * Resolves to /v1/user/auth/info, while judgeUserAuth and getUserRealAuthInfo are different
     * /user/v2 paths.
     */
    public static final String getUserAuthInfo = version + "/user/auth/info";

    public static final String personalUserAuth = "/user/persional/auth";
    // 判断用户技能认证
    public static final String getSvcuserAuthInfo = "/user/v2/getSvcuserAuthInfo";
    public static final String svcuserInfoAuth = "/user/v2/svcuserInfoAuth";
    //判断用户企业认证信息
    public static final String getCompanyUserInfo = "/user/trade/getCompanyUserInfo";
    // 更新服务区域
    public static final String updateAreaInfo = "/user/v2/svc/area/update";
    // 更新用户意向
    public static final String updateUserIntention = "/user/v2/updateUserIntention";
    // 企业用户注册
    public static final String register = version + "/regEnterpriseUser";
    // 验证企业信用代码
    public static final String validateCreditCode = version + "/validateCreditCode";
    // 验证账号是否可注册
    public static final String validateAccount = version + "/validateAccount";
    // 企业用户实名认证
    public static final String companyUserAuth = version + "/companyUserAuth";
    /**
     * Has the same final segment as companyUserAuth, but that one resolves to /v1/companyUserAuth
     * while this one sits under /user/trade, so they are distinct endpoints.
     */
    public static final String marketCompanyUserAuth = "/user/trade/companyUserAuth";
    // 关联企业用户认证
    public static final String relationCompanyUserAuth = "/user/trade/relationCompanyUserAuth";
    // 上传文件
    public static final String file_filemanage_uploadForm = "/filemanage/uploadForm";
    // 申请充值
    public static final String fqm_pay_recharge_request = "/fqm/pay/recharge/request";
    //获取充值渠道H5链接地址
    public static final String getHtml = "/fqm/pay/recharge/mobile";
    // 查询余额记录列表
    public static final String getBalanceRecordList = "/fa/acnt/selectUsrOperPageList";
    // 银行卡列表查询
    public static final String getBankList = "/fa/bank/list";
    // 解绑银行卡
    public static final String unBankList = "/fa/bind/bank/un";
    // 发送短信
    public static final String fa_common_sendSms = "/fa/common/sendSms";
    // 提现
    public static final String fa_execute_with_draw = "/fa/execute/with/draw";
    // 用户的银行卡信息
    public static final String getUserCatInfo = "/fa/user/cat/info";
    // 忘记支付密码
    public static final String fa_acnt_forgetPayPassword = "/fa/acnt/forgetPayPassword";

    //绑定银行卡发送短信验证码
    public static final String getKuanqianVerifyCode = "/fa/vant/bind/bank/sms/send";
    // 查询公告
    public static final String notice_getNoticeInfo = "/notice/getNoticeInfo";
    /**
     * A separate path from notice_getNoticeInfo; the V2 suffix is part of the literal path, not
     * produced by version.
     */
    public static final String getNoticeInfoV2 = "/notice/getNoticeInfoV2";
    public static final String queryServerStrategyResult = "/products/queryServerStrategyResult";
    /**
     * 校验支付密码
     */
    public static final String validatePayPassword = "/fa/pay/password/validate";
    /**
     * 设置支付密码
     */
    public static final String setPayPassword = "/fa/pay/password/update";

    // 个人用户实名认证
    public static final String userRealInfoAuth = "/user/v2/userRealInfoAuth";
    public static final String getUserRealAuthInfo = "/user/v2/getUserRealAuthInfo";
    // 订单区域简称
    public static final String getAreaOf1and2OrderAreaShort = "/area/order/area/short";

    // 所有消息分类 未读消息数接口
    public static final String get_fenlei_no_read_msg = "/mail/message/type/noread/count";

    /**************地址管理 接口*******************/

    // 添加收货地址接口
    public static final String addAdress = version + "/addMailingAddress";
    // 根据地址id 查询详情接口
    public static final String getAdressDetail = version + "/getMailingAddress";
    // 修改地址信息接口
    public static final String updateAdressDetail = version + "/updateMailingAddress";
    // 删除地址
    public static final String delAdress = version + "/deleteMailingAddress";
    // 查询地址列表的
    public static final String getAdressList = version + "/queryMailingAddressList";

    // 获取企业信息
    public static final String getCompanyInfo = version + "/getCompanyInfo";


    /**************公用查询 接口*******************/

    // 公用获取省市联动地址
    public static final String getAreaDictionaryList = "/getAreaDictionaryList";
    // 获取全部地区列表
    public static final String getAllAreaList = "/getAllAreaList";
    /**************问答 接口*******************/
    public static final String category_getCategory = "/category/getCategory";
    // 热门问题查询
    public static final String catQuestionList = "/forum/nu/questions/search";
    // 分类搜索
    public static final String catForumSearch = "/forum/nu/category/search";
    // 点赞
    public static final String catThumb = "/forum/answer/find/great";
    //我要提问
    public static final String forumQuestionAdd = "/forum/question/add";
    //问题搜索
    public static final String forumNuKeywordSearch = "/forum/nu/keyword/search";
    //问题详情
    public static final String forumNuQuestionDetail = "/forum/nu/question/detail";
    //我来回答问题
    public static final String forumAnswerQuestion = "/forum/answer/question";
    //回答详情
    public static final String forumNuAnswerDetail = "/forum/nu/answer/detail";
    public static final String forumNuCommentByAnswer = "/forum/nu/comment/by/answer";
    //删除回答
    public static final String deleteAnswer = "/forum/answer/del";
    //添加评论
    public static final String commentAddComment = "/forum/comment/add";
    //删除评论
    public static final String forumCommentDel = "/forum/comment/del";
    //删除回答
    public static final String forumAnswerDel = "/forum/answer/del";
    //我的问题
    public static final String getForumListSearch = "/forum/user/list/search";
    //删除问题
    public static final String deleteQuestions = "/forum/question/del";
    //收藏问题
    public static final String collectQuestion = "/forum/question/collect";
    //回答列表
    public static final String forumNuAnswerList = "/forum/nu/answer/list";
    //推荐分类
    public static final String forumNuCategoryRecommend = "/forum/nu/category/recommend";

    /**************服务方 接口*******************/
    public static final String getGoodServiceList = "/user/v2/getServerUserList";


    /**************下单 接口*******************/
    // 根据产品编号获取产品详情
    public static final String findProductById = "/getProductBaseDetailByProductNo?productNo=";
    // 保存订单
    public static final String createBindding = "/order/saveOrders";
    // 查询报价统计列表
    public static final String getStayOrderList = "/order/getQuoteStaticList";


    /**************新闻广告 接口*******************/
    //获取新闻类型列表
    public static final String getBackNewsType = "/news/backNewsType/list";
    //新闻列表
    public static final String newlist = "/news/webNews/getNewsListOfNewsType";
    //获取广告列表
    public static final String getAdvertList = "/content/advert/list";
    //轮播图
    public static final String getBannerList = "/banner/list";

    /**************订单 接口*******************/
    // 根据订单号查询该订单的报价列表接口
    public static final String getGWList = "/order/getOrderQuoteListByOrderNo";
    //根据订单号查询报价列表
    public static final String order_getOrderQuoteListByOrderNo = "/order/getOrderQuoteListByOrderNo";

    // 确认选标
    public static final String selectGW = "/order/choiceQuote";
    // 根据订单查询订单的详情接口
    public static final String getOrderDetail = "/order/getOrderDetails4Customer";
    //根据订单明细号获取订单详情
    public static final String order_getOrdersDetailByOrderDetailNo = "/order/getOrdersDetailByOrderDetailNo";
    // 查询订单的状态
    public static final String getOrderStatus = "/order/status/orderNo";
    // 查询订单支付信息
    public static final String getOrdersInfoForPay = "/order/getOrdersInfoForPay";
    // 删除订单
    public static final String order_delete = "/order/delete";
    // 验收检查
    public static final String getCheckAcceptance = "/order/check/acceptance";
    // 提交验收
    public static final String getCommitAcceptance = "/order/orderCheckAcceptance";

    //创建订单
    public static final String order_create = "/order/v2/createOrder";
    //我的竞标
    public static final String order_my_bidding_list = "/order/getQuotePageList";
    //保存报价
    public static final String order_saveOrdersQuote = "/order/saveOrdersQuote";
    //提醒服务方开工
    public static final String order_remindStartServer = "/order/remindStartServer";
    //获取评价列表
    public static final String getEvaList = "/eva/list/customer";
    //获取评价标签
    public static final String getEvaTagList = "/eva/un/tag/list";
    //获取评价详情
    public static final String getEvaDetail = "/eva/nu/detail/customer/";
    //获取订单列表
    public static final String getOrderList = "/order/getOrderList4Customer";
    //新获取订单列表
    public static final String getOrderListNew = "/order/customer/center/list";
    //获取订单详情
    public static final String getOrderDetails4Customer = "/order/getOrderDetails4Customer";
    //新获取订单详情
    public static final String getOrderDetailNew = "/order/customer/center/detail";
    //获取网关订单详情
    public static final String getOrderDetailBc = "/order/detail/bc";
    /**
     * Differs from getOrderDetailBc only in the last segment, sbc against bc, so the two are easy
     * to swap by mistake.
     */
    public static final String ORDER_DETAIL_SBC = "/order/detail/sbc";
    //查询订单最新操作角色
    public static final String getJumpPage = "/trade/order/latestOperatorRole";
    //根据订单编号查询事件列表
    public static final String getOrderEventBc = "/order/event/bc";
    //选标详情
    public static final String getGWOrderDetailNew = "/order/quote/detail/customer/center";
    /**
     * Holds the same path as getGWOrderDetailNew; the two constants are independent, so editing
     * one leaves the other unchanged.
     */
    public static final String getQuoteDetail = "/order/quote/detail/customer/center";
    /**
     * Despite the similar name, this is a different path from getQuoteDetail:
     * /order/getQuoteDetail rather than the customer center one.
     */
    public static final String getGWOrderDetail = "/order/getQuoteDetail";
    //取消订单
    public static final String requestCancelOrder = "/order/cancel/customer";
    //获取退款进度
    public static final String getRefundProcess = "/order/refund/status/by/order/no";
    public static final String getRefundList = "/order/refund/extend/list";
    //获取企业列表
    public static final String getCompanyList = "/user/trade/queryUserCompanyList";
    //获取交付列表
    public static final String getDeliverList = "/vant/off/deliver/list";

    /**************合同 接口*******************/
    // 获取合同
    public static final String getContractUrl = "/order/contract/getContractUrl";
    /**
     * Unlike getContractUrl, which lives under /order/contract, this path sits under
     * /trade/order/contract.
     */
    public static final String getHeTong = "/trade/order/contract/resourceUrl";
    // 中标服务方
    public static final String getOrderBidService = "/order/quote/win/bid/server/bc";
    // 判断是否可以报价
    public static final String isOrderCanBid = "/order/quote/server/check";
    /**
     * Begins with /orders, plural, while many order endpoints begin with /order; the two prefixes
     * are not interchangeable.
     */
    public static final String getOrderCheckInfo = "/orders/information/check";

    // 生成授权书
    public static final String createAuthImg = "/filemanage/warrant/make";

    // 发送授权书邮件
    public static final String sendSQSEmail = "/orders/authoriztion/email/send";

    /**************找活 接口*******************/


    // 产品搜索更多
    public static final String getBinddingZizhi = "/product/search/more";

    //根据编号获取产品详情
    public static final String getBiddingZyqk = "/products/detail/by/no/v2";

    // 搜索全部产品新接口
    public static final String search_keyword_category = "/search/keyword/category";

    // 搜索全部产品旧接口 products/search
    public static final String products_search = "/products/search";
    // 搜索全部产品-产品名称传产品编码
    public static final String products_name_by_no_v2 = "/products/name/by/no/v2";
    //关键字搜索
    public static final String big_search = "/search/keyword";

    //产品中心列表
    public static final String productCenter_list = "/productCenter/list";

    // 热门商品列表
    public static final String getHotProductList = "/commodity/hot/list/pc";


    /**************联系人 接口*******************/
    // 查询联系人列表
    public static final String getContactUserList = "/contacts/user/list";

    // 查询默认联系人
    public static final String getDefaultLianxiren = "/contacts/user/default/get";
    // 添加联系人
    public static final String addContact = "/contacts/add";

    /**
     * The update path has a /user segment that addContact and deleteContact lack.
     */
    public static final String updateContact = "/contacts/user/update";

    public static final String deleteContact = "/contacts/delete";

    public static final String contactsCheckPhone = "/contacts/check/phone";
    // 查询联系人信息

    public static final String getContactInfo = "/user/contact/info";


    // 关注
    public static final String v1_follow = "/v1/follow";
    // 取消关注
    public static final String v1_cancelfollow = "/v1/cancelfollow";
    // 我关注的订单
    public static final String v1_myFollowOrders = "/orders/concerned/list";

    //分包部分

    // 查询分包中心订单列表
    public static final String getHomeBidsCenterList = "/search/small/program/list";

    // 获取结束日期
    public static final String getEndDate = "/tools/date/get/end/";

    // 查询项目中心首页
    public static final String getHomeBidsCenterListPC = "/search/project/center/home/pc";
    /**
     * Holds the same path as getHomeBidsCenterListPC, and each constant has to be edited on its
     * own to keep them in step.
     */
    public static final String getProjectCenterHome = "/search/project/center/home/pc";
    // 查询项目中心列表
    public static final String searchProjectCenterList = "/search/project/center/list";

    // 服务评价相关接口

    public static final String saveOrderEvaluate = "/order/evaluate/save";
    /**
     * 评价选项
     */
    public static final String orderEvaluateSelect = "/order/evaluate/select";

    /**********云服务***************/
    /**
     * 查询用户技能
     */
    public static final String getUserSkill = version + "/user/skill/info";

    /**
     * 查询服务方信息
     */
    public static final String getServerDetail = "/user/svc/info";


    /**
     * 订单统计数据
     */
    public static final String getOrderStatistics = "/order/getOrderStatistics";

    /**
     * A separate path from getOrderStatistics, under /order/statistics.
     */
    public static final String getOrderStatisticsNew = "/order/statistics/cc";

    /**
     * 商标出售列表
     */

    public static final String queryTradeMarkSell = "/mark/trademarkSell/getListBySecondCategoryNo";
    public static final String getListBySellOut = "/mark/trademarkSell/getListBySellOut";
    // 商标求购列表
    public static final String getMarketBuyListCategory = "/mark/tradeMarkBuy/query/list/category";
    /**
     * Filled from a method call, so unlike the literal fields it is not a compile-time constant:
     * it is set once when this class is initialized and read from here at run time. It does not go
     * through server(), so the server.url property leaves it unchanged.
     */
    public static final String shareUrl = getShareUrl();
    /**
     * A relative path, while shareUrl above is a full URL.
     */
    public static final String getShareLink = "/share/getShareLink";

    /**
     * 网关地址
     */
    public static final String baseUrl = getBaseUrl();
    /**
     * 文件服务地址
     */
    public static final String baseUrlImage = getBaseUrlImage();

    /**
     * Ends in a slash, so appending a segment such as x gives /geocoder/v2/x.
     */
    public static final String geocoder_v2 = "/geocoder/v2/";

    /**
     * The /v2 prefix is literal text, independent of version.
     */
    public static final String agreement_list = "/v2/agreement/list";

    /**
     * Holds the same path as orderEvaluateSelect, and each constant must be changed separately.
     */
    public static final String order_evaluate_select = "/order/evaluate/select";//评价选项

    public static final String order_pay_customer = "/order/pay/customer";//客户支付

    public static final String order_pay_server = "/order/pay/server";//服务方支付

    public static final String queryHotCategorys = "/mark/tradeCategory/queryHotCategorys";

    public static final String queryMarkHotCategorys = "/mark/tradeCategory/getSecondCategoryNoWithAdvert";

    public static final String addBank = "/fa/bank/add";//添加银行卡

    /**
     * 获取在线分享信息
     */
    public static final String getShareInfoOnline = "/getShareInfoOnline";

    /**
     * 获取访客分享信息
     */
    public static final String getShareInfo4Visitor = "/getShareInfo4Visitor";

    /**
     * 订单验收项
     */
    public static final String orderAcceptItem = "/order/accept/item";

    public static final String getSubjectUserList = "/subject/user/list";//查询主体列表

    public static final String getSubjectById = "/subject/user/detail";//查询主体详情

    public static final String deleteSubject = "/subject/delete";//删除主体

    /**
     * Update and add carry a /v2 segment that the other subject paths lack.
     */
    public static final String updateSubject = "/subject/v2/updateUserSubject";//修改主体

    public static final String addSubject = "/subject/v2/addUserSubject";//添加主体

    public static final String getSubjectCompanyInfo = "/subject/company/info";//查询企业信息

    public static final String getDefaultSubject = "/subject/user/default/get";//获取默认主体

    public static final String updateUserSubjectDefault = "/subject/user/default/update";//更新默认主体

    public static final String evaluateQuery = "/evaluateQuery";//查询评价

    public static final String checkVersion = "/version/new";//检查新版本

    public static final String user_v2_user_head_pic = "/user/v2/user/head/pic";//用户头像

    public static final String getNotifyMsgList = "/mail/queryMessage";//查询消息

    public static final String mailMessageCount = "/mail/message/count";//查询信息未读数量
    public static final String updateMsg = "/mail/update/message";//更新信息

    /**
     * Written with a literal /v1, so changing version does not move it; the same holds for the
     * invoice, password and phone paths further down.
     */
    public static final String sendMail = "/v1/mail/sendMail";//发送邮件

    public static final String getOrderAcceptanceList = "/order/work/acceptance/list";//查询待验收列表

    public static final String apprExpandServiceTime = "/orders/v2/apprExpandServiceTime";//申请延期

    public static final String getBusinessList = "/business/list";//获取业务

    /**
     * All six auto-reply endpoints share the /tradeAutoReplayMessage prefix; modifyReplayList maps
     * to its add path and updateReplayList to its update path.
     */
    public static final String checkReplayStatus = "/tradeAutoReplayMessage/isEnabledTradeAutoReplayMessage";//自动回复业务开关
    public static final String closeReplayList = "/tradeAutoReplayMessage/batch/close";//批量关闭自动回复
    public static final String openReplayList = "/tradeAutoReplayMessage/batch/open";//批量开启自动回复
    public static final String updateReplayList = "/tradeAutoReplayMessage/update";//更新自动回复消息
    public static final String modifyReplayList = "/tradeAutoReplayMessage/add";//添加自动回复消息
    public static final String autoReplayList = "/tradeAutoReplayMessage/getTradeAutoReplayMessageList";//自动回复列表

    /**
     * Uses the same /session prefix as safetyrules.
     */
    public static final String chatQuickReply = "/session/getQuickReplyList";//快捷回复

    public static final String getReceiptList = "/order/receipt/list/customer/center";//获取领款列表

    public static final String getOrderPayInfo = "/order/pay/info";//获取订单支付信息

    public static final String getOrderInvoiceInfo = "/v1/order/invoice/info";//查询订单的申请发票
    public static final String addOrderInvoice = "/v1/order/invoice/add";//添加订单发票


    public static final String getUserPaymentInfo = "/user/invite/v1/getUserPaymentInfo";//查询用户付款信息

    public static final String getInviteList = "/promotion/user/invite/list";//邀请列表

    public static final String COUPON_EXCHANGE = "/coupon/exchange";//兑换优惠券

    /**
     * Holds the same path as couponUserList below, but they are separate constants.
     */
    public static final String COUPON_USER_LIST = "/coupon/user/list";//用户优惠券列表

    public static final String couponUserList = "/coupon/user/list";//用户优惠券列表

    public static final String GET_ACTIVITY_INFO = "/promotion/activity/info";//活动信息

    public static final String promotion_assist_doAssistByOrderNo = "/promotion/assist/doAssistByOrderNo";//根据订单号助力

    public static final String promotion_assist_getAssistInfoByOrderNo = "/promotion/assist/getAssistInfoByOrderNo";//根据订单号获取助力信息

    public static final String promotion_assist_selectAssistFriendList = "/promotion/assist/selectAssistFriendList";//助力好友列表

    public static final String promotion_assist_selectAssistMaxAccount = "/promotion/assist/selectAssistMaxAccount";//助力最大金额

    public static final String promotion_assist_selectRollAssistList = "/promotion/assist/selectRollAssistList";//滚动助力列表

    public static final String promotion_share_record = "/promotion/share/record";//分享记录

    public static final String promotion_task_exist_complete = "/promotion/task/exist/complete";//是否存在已完成任务

    public static final String promotion_task_reward = "/promotion/task/reward";//任务奖励

    public static final String platformUserGet = "/user/v2/platform/user/get";

    public static final String platformUnionGet = "/user/v2/platform/union/get";

    public static final String platformUserBind = "/user/v2/bind";

    /**
     * The unbind path is the bind path with /un appended, the same pattern unBankList uses.
     */
    public static final String platformUnBind = "/user/v2/bind/un";

    public static final String updatePassword = "/v1/updatePassword";

    /**
     * A /user/v2 path, separate from the /v1/updatePassword held by updatePassword.
     */
    public static final String updatePassword2 = "/user/v2/password/update";

    public static final String forgotPassword = "/v1/forgotPassword";

    public static final String modifyPhone = "/v1/updateAuthPhone";

    public static final String user_v2_getUserBaseInfo = "/user/v2/getUserBaseInfo";

    public static final String user_v2_validatePhone = "/user/v2/validatePhone";

    public static final String user_v2_updatePhone = "/user/v2/updatePhone";

    public static final String getServicePlaneList = "/svc/plan/list/new";//查询服务计划列表

    public static final String searchNearServer = "/search/map/server/list";//查询附近服务

    public static final String getServerOderPlanList = "/svc/plan/query/list/user";//查询服务方订单计划

    /**
     * Each call asks server() again, so it follows the current server.url. The baseUrl field keeps
     * the result from class initialization and does not change if the property is set later. With
     * the property set, only the /getwap path of this URL survives, appended to the property
     * value.
     */
    public static String getBaseUrl() {
        return server("https://nzuul.vendor-app.example/getwap"); // 线上
    }


    /**
     * The file host URL has no path, so with server.url set the result is exactly the property
     * value; when the property is unset, the host URL comes back unchanged.
     */
    public static String getBaseUrlImage() {
        return server("https://file.vendor-app.example");//正式环境
    }


    /**
     * Returns a fixed URL ending in a slash without calling server(), so the server.url property
     * never redirects the share host.
     */
    public static String getShareUrl() {
        return "https://m.vendor-share.example/";
    }

    /**
     * The system property "server.url" (e.g. http://127.0.0.1:8089) points every host at one server:
     * the URL's scheme and host are replaced by it, its path stays. Unset, the URL is returned as it is.
     */
    public static String server(String url) {
        // Read on every call rather than cached, so each result follows the property as it stands
        // at that moment.
        String server = System.getProperty("server.url");
        // The pattern matches http or https, then the host and any port up to the first slash, and
        // replaceFirst removes only that prefix. For the gateway URL the host is stripped and
        // /getwap is appended to the property value. A property that ends in a slash gives a
        // doubled slash before the path. A url without an http or https scheme does not match, so
        // it is kept whole and the property is simply put in front of it.
        return server == null ? url : server + url.replaceFirst("^https?://[^/]+", "");
    }

}

/*
 * Holds a list of product entries and derives three summaries from them. getYanshouBiaozhun joins
 * each entry's lastCheckResult into text, getDeposit takes a bond amount parsed from biddingBond,
 * and getTemp builds one flat list of service templates. Each ContentBean carries flags, prices
 * kept as text, category and department levels, templates, attribute relations and image records,
 * held in nested static classes that only get and set fields. The three derived methods read
 * content without changing it and fall back to null or 0 while content is null, so setContent, or
 * whatever fills the field, must run first. Only the template chain (template, constant attribute
 * and attribute value beans) implements Serializable.
 */
package com.norvotia.c.client.mvp.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Adds the content list and its summaries on top of whatever BaseDataModleBean carries. No
 * constructor is declared, so content starts as null and every derived method returns its null or
 * 0 fallback until the field is filled.
 */
public class BiddingZyqkResponse extends BaseDataModleBean {


    /**
     * Shared input of all three derived methods. Element order changes results: getDeposit keeps
     * the bond of the last qualifying entry, and getTemp keeps entries in list order.
     */
    private List<ContentBean> content;

    /**
     * Returns the stored reference itself, so adding or removing entries through it changes what
     * the derived methods compute on their next call.
     */
    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Stores the given list without copying it, so later edits to that list by the caller show up
     * here. Passing null puts all derived methods back on their null or 0 fallback.
     */
    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * 验收标准(每条一行)
     */
    public String getYanshouBiaozhun() {
        // Null content gives null, while an empty list, or one where every result is null or "",
        // gives the empty string. Callers therefore see two different empty values and must check
        // for both.
        if (content == null) return null;
        // Grows by string concatenation, which builds a new String on each appended line.
        String s = "";
        for (ContentBean datas : content) {
            // TextUtils.isEmpty is true for both null and "", so entries without a result are
            // skipped and leave no blank line. For example, results "A", null, "B" build "A\n" and
            // then "A\nB\n", keeping the trailing newline after the last line.
            if (!TextUtils.isEmpty(datas.getLastCheckResult()))
                s += datas.getLastCheckResult() + "\n";

        }
        // When any line was added, the text ends with "\n", so a caller that shows it directly
        // gets an empty last line.
        return s;
    }
    /**
     * Picks the bond of the last entry whose biddingBond is non-empty rather than adding them up.
     * For bonds "100", null, "250", bond becomes 100.0, stays, then becomes 250.0, and 250.0 is
     * returned.
     */
    public double getDeposit(){
        // Null content returns 0, the same value as a list where no entry has a bond, so the
        // result alone can't tell these cases apart.
        if (content == null) return 0;
        double bond=0;
        for (ContentBean datas : content) {
            // Only null and "" are filtered out. Any other text that Double.valueOf can't parse,
            // such as "abc", throws NumberFormatException out of getDeposit, because nothing here
            // catches it.
            if (!TextUtils.isEmpty(datas.getBiddingBond()))
                bond=Double.valueOf(datas.getBiddingBond());

        }
        // Stays 0 when the loop assigned nothing. Otherwise it holds the last parsed value, so an
        // earlier larger bond is lost.
        return bond;
    }
    /**
     * Concatenates every entry's productServiceTemplateList into one new list, in content order
     * and then in template order within each entry.
     */
    public List<ContentBean.ProductServiceTemplateListBean> getTemp(){
        // Null content gives null here, but content whose entries have no templates gives an empty
        // list. Callers need to handle both.
        if (content == null) return null;
        // A fresh list is built on each call, so adding to or removing from it leaves content
        // untouched. The template objects inside are the same instances, though, so editing one
        // changes the entry it came from.
        List<ContentBean.ProductServiceTemplateListBean> list=new ArrayList<>();
        for (ContentBean datas : content) {
            // Skips entries with a null list, which addAll would reject with a
            // NullPointerException. An empty list adds nothing either way.
            if(datas.getProductServiceTemplateList()==null||datas.getProductServiceTemplateList().size()==0){
                continue;
            }else {
                // For entries holding [t1, t2], null and [t3], the loop appends t1 and t2, skips
                // the null one, then appends t3, giving [t1, t2, t3].
                list.addAll(datas.getProductServiceTemplateList());
            }
        }

        return list;
    }

    /**
     * One product entry of the response. Of its many fields, only lastCheckResult, biddingBond and
     * productServiceTemplateList are read by the outer class. The rest pass through unchanged for
     * callers, and several use Object because their value type isn't fixed here.
     */
    public static class ContentBean {
        /**
         * 产品编号
         */

        private String productNo;

        /**
         * 商品名称
         */

        private String productName;

        /**
         * 商品分级（字典表）
         */

        private String productLevel;

        /**
         * 商品类型（字典表）
         */

        private String productType;

        /**
         * 商品状态（字典表）
         */

        private int productStatus;

        /**
         * 商品标签(多标签用 , 隔开)
         */

        private String productLabel;
        /**
         * 服务标签(多标签用 , 隔开)
         */

        private String serviceLabel;


        /**
         * 是否在线 (1 在线 2 线下)
         */

        private int isReceipt;


        /**
         * 是否验证码0否1是
         */

        private int isValidateCode;

        /**
         * 是否有日期
         */

        private Object isServiceDate;

        /**
         * 是否阶梯价
         */

        private int isSectionPrice;

        /**
         * 是否接受个人客户(0否.1是)
         */

        private int isPersonal;


        /**
         * 是否更多服务
         */

        private int isMore;

        /**
         * Sets the text that getYanshouBiaozhun collects. Null or "" makes that method skip this
         * entry.
         */
        public void setLastCheckResult(String lastCheckResult) {
            this.lastCheckResult = lastCheckResult;
        }

        /**
         * Read once per entry by getYanshouBiaozhun, once for the emptiness test and once more for
         * the value being appended.
         */
        public String getLastCheckResult() {
            return lastCheckResult;
        }

        /**
         * Declared after its accessors, which Java allows. Field order has no effect on how the
         * class behaves.
         */
        private String lastCheckResult;

        /**
         * 服务宣言
         */

        private String serviceSlogan;

        /**
         * 流程介绍
         */

        private String productSketch;

        /**
         * 流程图片
         */

        private String processImg;

        /**
         * 详情图片
         */

        private String detailsImg;

        /**
         * 商品描述(描述框)
         */

        private String productDescribe;

        /**
         * 政府类目编号
         */

        private String govDeptNo;

        /**
         * 商品类目编号
         */

        private String categoryNo;

        /**
         * 商品关键字
         */

        private Object goodsKeyword;

        /**
         * 适用范围 0 全国 1 地区(0全国，1地区)
         */

        private int applyArea;

        /**
         * 商品类目
         */

        private Object categoryName;

        /**
         * 加急天数
         */

        private int fastDay;

        /**
         * 是否收藏 0 未收藏 1 已收藏
         */

        private int isCollection;

        /**
         * 商品主图
         */

        private Object mainImgPath;

        /**
         * 点击数量
         */
        private Object clicktotal;

        /**
         * 商品销量
         */
        private Object saleTotal;

        /**
         * 类目等级信息表
         */

        private CategorysAllVoBean categorysAllVo;

        /**
         * 服务保证金(投标用)
         */

        private String serviceBond;

        /**
         * 投标保证金(默认：0)(采购单元使用)
         */

        private String throwBond;

        /**
         * 招标保证金(默认：0)(采购单元使用)
         */

        private String biddingBond;

        /**
         * 服务期间最低价格
         */

        private String serviceMinPrice;

        /**
         * 服务期间最高价格
         */

        private String serviceMaxPrice;

        /**
         * 是否一次性付清
         */

        private String isWhiteBar;

        /**
         * 服务条件（阶梯价为列表，非阶梯价为单条数据）
         */
        private Object productBarSuitList;

        /**
         * 不寻常说明
         */

        private Object unusualDesc;

        /**
         * 模板信息
         */

        private Object productServpiceTemplateVo;
        /**
         * 政府部门信息(品牌商:所属部门，终端客户:服务地点)
         */

        private GovDeptAllVoBean govDeptAllVo;

        /**
         * 公司服务模板商品列表2
         */

        private List<ProductServiceTemplateListBean> productServiceTemplateList;

        /**
         * 公司商品属性关联属性值列表
         */

        private List<ProductAttributeRelationVosBean> productAttributeRelationVos;

        /**
         * 商品图片关联列表
         */

        private List<ProductImgRelationsBean> productImgRelations;

        /**
         * The same productNo name also appears in ProductServiceTemplateListBean,
         * ProductAttributeRelationVosBean and ProductImgRelationsBean. No shown code compares
         * these values or checks that they match.
         */
        public String getProductNo() {
            return productNo;
        }

        public void setProductNo(String productNo) {
            this.productNo = productNo;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductLevel() {
            return productLevel;
        }

        public void setProductLevel(String productLevel) {
            this.productLevel = productLevel;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        /**
         * Held as int, so a bean whose status was never set reads 0, and that can't be told apart
         * from a real 0.
         */
        public int getProductStatus() {
            return productStatus;
        }

        public void setProductStatus(int productStatus) {
            this.productStatus = productStatus;
        }

        /**
         * Returns the raw label string. Nothing here splits it on its separator, so callers that
         * need single labels must split it themselves and handle null.
         */
        public String getProductLabel() {
            return productLabel;
        }

        public void setProductLabel(String productLabel) {
            this.productLabel = productLabel;
        }

        public String getServiceLabel() {
            return serviceLabel;
        }

        public void setServiceLabel(String serviceLabel) {
            this.serviceLabel = serviceLabel;
        }

        /**
         * The documented codes are 1 and 2, so the int default of 0 matches neither. Callers
         * reading 0 should treat it as unset rather than as either mode.
         */
        public int getIsReceipt() {
            return isReceipt;
        }

        public void setIsReceipt(int isReceipt) {
            this.isReceipt = isReceipt;
        }

        /**
         * An unset flag reads 0, which matches the documented "no" code, so absent and "no" look
         * the same.
         */
        public int getIsValidateCode() {
            return isValidateCode;
        }

        public void setIsValidateCode(int isValidateCode) {
            this.isValidateCode = isValidateCode;
        }

        /**
         * Kept as Object although its neighbouring flags are int, so callers must check the
         * runtime type before comparing it with a number or a string.
         */
        public Object getIsServiceDate() {
            return isServiceDate;
        }

        public void setIsServiceDate(Object isServiceDate) {
            this.isServiceDate = isServiceDate;
        }

        /**
         * Its value decides the documented shape of productBarSuitList, a list or a single record,
         * which is why that field is typed Object.
         */
        public int getIsSectionPrice() {
            return isSectionPrice;
        }

        public void setIsSectionPrice(int isSectionPrice) {
            this.isSectionPrice = isSectionPrice;
        }

        public int getIsPersonal() {
            return isPersonal;
        }

        public void setIsPersonal(int isPersonal) {
            this.isPersonal = isPersonal;
        }

        public int getIsMore() {
            return isMore;
        }

        public void setIsMore(int isMore) {
            this.isMore = isMore;
        }

        /**
         * Plain display text. Nothing in this class reads or checks it.
         */
        public String getServiceSlogan() {
            return serviceSlogan;
        }

        public void setServiceSlogan(String serviceSlogan) {
            this.serviceSlogan = serviceSlogan;
        }

        public String getProductSketch() {
            return productSketch;
        }

        public void setProductSketch(String productSketch) {
            this.productSketch = productSketch;
        }

        /**
         * Held as a plain String. Nothing here checks its format or resolves it against
         * productImgRelations, which keeps image records separately.
         */
        public String getProcessImg() {
            return processImg;
        }

        public void setProcessImg(String processImg) {
            this.processImg = processImg;
        }

        public String getDetailsImg() {
            return detailsImg;
        }

        public void setDetailsImg(String detailsImg) {
            this.detailsImg = detailsImg;
        }

        public String getProductDescribe() {
            return productDescribe;
        }

        public void setProductDescribe(String productDescribe) {
            this.productDescribe = productDescribe;
        }

        /**
         * Stored apart from govDeptAllVo. No shown code checks that this number agrees with any
         * number inside that bean.
         */
        public String getGovDeptNo() {
            return govDeptNo;
        }

        public void setGovDeptNo(String govDeptNo) {
            this.govDeptNo = govDeptNo;
        }

        /**
         * Separate from the numbers inside categorysAllVo. Nothing here keeps the two in sync.
         */
        public String getCategoryNo() {
            return categoryNo;
        }

        public void setCategoryNo(String categoryNo) {
            this.categoryNo = categoryNo;
        }

        public Object getGoodsKeyword() {
            return goodsKeyword;
        }

        public void setGoodsKeyword(Object goodsKeyword) {
            this.goodsKeyword = goodsKeyword;
        }

        /**
         * 0 is both the int default and the first documented code, so an unset value reads as that
         * first scope.
         */
        public int getApplyArea() {
            return applyArea;
        }

        public void setApplyArea(int applyArea) {
            this.applyArea = applyArea;
        }

        public Object getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(Object categoryName) {
            this.categoryName = categoryName;
        }

        /**
         * Held as int, so an entry with no value reads 0.
         */
        public int getFastDay() {
            return fastDay;
        }

        public void setFastDay(int fastDay) {
            this.fastDay = fastDay;
        }

        /**
         * Reads 0, the documented "not collected" code, when never set. Setting it here changes
         * only this bean.
         */
        public int getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }

        /**
         * Held as Object even though the image-related fields beside it are Strings. A caller that
         * needs a path must check the type and cast.
         */
        public Object getMainImgPath() {
            return mainImgPath;
        }

        public void setMainImgPath(Object mainImgPath) {
            this.mainImgPath = mainImgPath;
        }

        /**
         * Both counters are Object rather than numbers, so arithmetic on them needs a cast or
         * parse by the caller.
         */
        public Object getClicktotal() {
            return clicktotal;
        }

        public void setClicktotal(Object clicktotal) {
            this.clicktotal = clicktotal;
        }

        public Object getSaleTotal() {
            return saleTotal;
        }

        public void setSaleTotal(Object saleTotal) {
            this.saleTotal = saleTotal;
        }

        /**
         * May be null when the entry has no category block. Callers should check before reading
         * its level fields.
         */
        public CategorysAllVoBean getCategorysAllVo() {
            return categorysAllVo;
        }

        public void setCategorysAllVo(CategorysAllVoBean categorysAllVo) {
            this.categorysAllVo = categorysAllVo;
        }

        /**
         * Kept as text and not parsed anywhere in this class. Only biddingBond feeds a numeric
         * result through getDeposit.
         */
        public String getServiceBond() {
            return serviceBond;
        }

        public void setServiceBond(String serviceBond) {
            this.serviceBond = serviceBond;
        }

        public String getThrowBond() {
            return throwBond;
        }

        public void setThrowBond(String throwBond) {
            this.throwBond = throwBond;
        }

        /**
         * getDeposit parses this with Double.valueOf, so a non-empty value must be numeric text
         * such as "100" or "12.5", or that call throws.
         */
        public String getBiddingBond() {
            return biddingBond;
        }

        public void setBiddingBond(String biddingBond) {
            this.biddingBond = biddingBond;
        }

        /**
         * Minimum and maximum are both Strings, and nothing here parses them or checks that the
         * minimum is not above the maximum.
         */
        public String getServiceMinPrice() {
            return serviceMinPrice;
        }

        public void setServiceMinPrice(String serviceMinPrice) {
            this.serviceMinPrice = serviceMinPrice;
        }

        public String getServiceMaxPrice() {
            return serviceMaxPrice;
        }

        public void setServiceMaxPrice(String serviceMaxPrice) {
            this.serviceMaxPrice = serviceMaxPrice;
        }

        /**
         * A flag kept as String, unlike the int flags above, so callers compare text rather than
         * numbers.
         */
        public String getIsWhiteBar() {
            return isWhiteBar;
        }

        public void setIsWhiteBar(String isWhiteBar) {
            this.isWhiteBar = isWhiteBar;
        }

        /**
         * Typed Object because its documented shape varies between a list and a single record.
         * Callers must test its runtime type before iterating.
         */
        public Object getProductBarSuitList() {
            return productBarSuitList;
        }

        public void setProductBarSuitList(Object productBarSuitList) {
            this.productBarSuitList = productBarSuitList;
        }

        public Object getUnusualDesc() {
            return unusualDesc;
        }

        public void setUnusualDesc(Object unusualDesc) {
            this.unusualDesc = unusualDesc;
        }

        /**
         * An untyped holder separate from productServiceTemplateList. getTemp ignores it and reads
         * only the typed list.
         */
        public Object getProductServpiceTemplateVo() {
            return productServpiceTemplateVo;
        }

        public void setProductServpiceTemplateVo(Object productServpiceTemplateVo) {
            this.productServpiceTemplateVo = productServpiceTemplateVo;
        }

        /**
         * May be null. It shares its field names with categorysAllVo, but it is a separate type,
         * so values can't be assigned across.
         */
        public GovDeptAllVoBean getGovDeptAllVo() {
            return govDeptAllVo;
        }

        public void setGovDeptAllVo(GovDeptAllVoBean govDeptAllVo) {
            this.govDeptAllVo = govDeptAllVo;
        }

        /**
         * Read by getTemp, which skips the entry when this is null or empty and otherwise appends
         * all its templates in order.
         */
        public List<ProductServiceTemplateListBean> getProductServiceTemplateList() {
            return productServiceTemplateList;
        }

        public void setProductServiceTemplateList(List<ProductServiceTemplateListBean> productServiceTemplateList) {
            this.productServiceTemplateList = productServiceTemplateList;
        }

        /**
         * Returns the stored list reference. Nothing in ContentBean reads it, and it may be null.
         */
        public List<ProductAttributeRelationVosBean> getProductAttributeRelationVos() {
            return productAttributeRelationVos;
        }

        public void setProductAttributeRelationVos(List<ProductAttributeRelationVosBean> productAttributeRelationVos) {
            this.productAttributeRelationVos = productAttributeRelationVos;
        }

        /**
         * Returns the stored list reference, which may be null. No shown code filters it by
         * imgType or dataStatus.
         */
        public List<ProductImgRelationsBean> getProductImgRelations() {
            return productImgRelations;
        }

        public void setProductImgRelations(List<ProductImgRelationsBean> productImgRelations) {
            this.productImgRelations = productImgRelations;
        }

        /**
         * Flattens up to three category levels into numbered fields 1 to 3 instead of nested
         * objects. Each level has a number, name, parent number and level, and nothing here checks
         * that the parents link up.
         */
        public static class CategorysAllVoBean {
            /**
             * 一级类目编号
             */

            private String categoryNo1;

            /**
             * 类目名称
             */

            private String categoryName1;

            /**
             * 父类目编号
             */

            private String categoryParent1;

            /**
             * 类目层级0.1.2.3
             */

            private int categoryLevel1;

            /**
             * 二级类目编号
             */

            private String categoryNo2;

            /**
             * 类目名称
             */

            private String categoryName2;

            /**
             * 父类目编号
             */

            private String categoryParent2;

            /**
             * 类目层级0.1.2.3
             */

            private int categoryLevel2;

            /**
             * 三级类目编号
             */

            private String categoryNo3;

            /**
             * 类目名称
             */

            private String categoryName3;

            /**
             * 父类目编号
             */

            private String categoryParent3;

            /**
             * 类目层级0.1.2.3
             */

            private int categoryLevel3;

            /**
             * The level-1 number. Whether categoryParent2 equals it isn't checked anywhere in this
             * class.
             */
            public String getCategoryNo1() {
                return categoryNo1;
            }

            public void setCategoryNo1(String categoryNo1) {
                this.categoryNo1 = categoryNo1;
            }

            public String getCategoryName1() {
                return categoryName1;
            }

            public void setCategoryName1(String categoryName1) {
                this.categoryName1 = categoryName1;
            }

            public String getCategoryParent1() {
                return categoryParent1;
            }

            public void setCategoryParent1(String categoryParent1) {
                this.categoryParent1 = categoryParent1;
            }

            /**
             * An int, so a missing level reads 0, the same as a genuine level 0.
             */
            public int getCategoryLevel1() {
                return categoryLevel1;
            }

            public void setCategoryLevel1(int categoryLevel1) {
                this.categoryLevel1 = categoryLevel1;
            }

            public String getCategoryNo2() {
                return categoryNo2;
            }

            public void setCategoryNo2(String categoryNo2) {
                this.categoryNo2 = categoryNo2;
            }

            public String getCategoryName2() {
                return categoryName2;
            }

            public void setCategoryName2(String categoryName2) {
                this.categoryName2 = categoryName2;
            }

            public String getCategoryParent2() {
                return categoryParent2;
            }

            public void setCategoryParent2(String categoryParent2) {
                this.categoryParent2 = categoryParent2;
            }

            /**
             * Reads 0 when this level is absent, so 0 alone doesn't show that the level exists.
             */
            public int getCategoryLevel2() {
                return categoryLevel2;
            }

            public void setCategoryLevel2(int categoryLevel2) {
                this.categoryLevel2 = categoryLevel2;
            }

            public String getCategoryNo3() {
                return categoryNo3;
            }

            public void setCategoryNo3(String categoryNo3) {
                this.categoryNo3 = categoryNo3;
            }

            public String getCategoryName3() {
                return categoryName3;
            }

            public void setCategoryName3(String categoryName3) {
                this.categoryName3 = categoryName3;
            }

            public String getCategoryParent3() {
                return categoryParent3;
            }

            public void setCategoryParent3(String categoryParent3) {
                this.categoryParent3 = categoryParent3;
            }

            /**
             * The deepest level held. The type has no fourth set of fields, so anything deeper
             * can't be stored.
             */
            public int getCategoryLevel3() {
                return categoryLevel3;
            }

            public void setCategoryLevel3(int categoryLevel3) {
                this.categoryLevel3 = categoryLevel3;
            }
        }

        /**
         * Has exactly the same field names and types as CategorysAllVoBean but is a separate
         * class, so moving data between the two means copying field by field.
         */
        public static class GovDeptAllVoBean {
            /**
             * 一级类目编号
             */

            private String categoryNo1;

            /**
             * 类目名称
             */

            private String categoryName1;

            /**
             * 父类目编号
             */

            private String categoryParent1;

            /**
             * 类目层级0.1.2.3
             */

            private int categoryLevel1;

            /**
             * 二级类目编号
             */

            private String categoryNo2;

            /**
             * 类目名称
             */

            private String categoryName2;

            /**
             * 父类目编号
             */

            private String categoryParent2;

            /**
             * 类目层级0.1.2.3
             */

            private int categoryLevel2;

            /**
             * 三级类目编号
             */

            private String categoryNo3;

            /**
             * 类目名称
             */

            private String categoryName3;

            /**
             * 父类目编号
             */

            private String categoryParent3;

            /**
             * 类目层级0.1.2.3
             */

            private int categoryLevel3;

            public String getCategoryNo1() {
                return categoryNo1;
            }

            public void setCategoryNo1(String categoryNo1) {
                this.categoryNo1 = categoryNo1;
            }

            public String getCategoryName1() {
                return categoryName1;
            }

            public void setCategoryName1(String categoryName1) {
                this.categoryName1 = categoryName1;
            }

            public String getCategoryParent1() {
                return categoryParent1;
            }

            public void setCategoryParent1(String categoryParent1) {
                this.categoryParent1 = categoryParent1;
            }

            /**
             * Reads 0 when unset, the same as a real level 0.
             */
            public int getCategoryLevel1() {
                return categoryLevel1;
            }

            public void setCategoryLevel1(int categoryLevel1) {
                this.categoryLevel1 = categoryLevel1;
            }

            public String getCategoryNo2() {
                return categoryNo2;
            }

            public void setCategoryNo2(String categoryNo2) {
                this.categoryNo2 = categoryNo2;
            }

            public String getCategoryName2() {
                return categoryName2;
            }

            public void setCategoryName2(String categoryName2) {
                this.categoryName2 = categoryName2;
            }

            public String getCategoryParent2() {
                return categoryParent2;
            }

            public void setCategoryParent2(String categoryParent2) {
                this.categoryParent2 = categoryParent2;
            }

            public int getCategoryLevel2() {
                return categoryLevel2;
            }

            public void setCategoryLevel2(int categoryLevel2) {
                this.categoryLevel2 = categoryLevel2;
            }

            public String getCategoryNo3() {
                return categoryNo3;
            }

            public void setCategoryNo3(String categoryNo3) {
                this.categoryNo3 = categoryNo3;
            }

            public String getCategoryName3() {
                return categoryName3;
            }

            public void setCategoryName3(String categoryName3) {
                this.categoryName3 = categoryName3;
            }

            public String getCategoryParent3() {
                return categoryParent3;
            }

            public void setCategoryParent3(String categoryParent3) {
                this.categoryParent3 = categoryParent3;
            }

            /**
             * Last of the three numbered levels, with the same 0 default as the others.
             */
            public int getCategoryLevel3() {
                return categoryLevel3;
            }

            public void setCategoryLevel3(int categoryLevel3) {
                this.categoryLevel3 = categoryLevel3;
            }
        }

        /**
         * One service template attached to a product, and the element type that getTemp flattens.
         * It implements Serializable with no serialVersionUID, so the JVM derives one from the
         * class shape. Changing its fields changes that id, and data serialized before the change
         * no longer reads back.
         */
        public static class ProductServiceTemplateListBean implements Serializable {
            /**
             * 主键
             */

            private int id;

            /**
             * 模板编号
             */

            private String serviceTemplateNo;

            /**
             * 商品编号
             */

            private String productNo;

            /**
             * 模板名称
             */

            private String serviceTemplateName;

            /**
             * 服务对象(0他人,1自己)
             */

            private int serviceObject;

            /**
             * 服务序号(从1递增)
             */

            private int serviceIndex;

            /**
             * 模板类型(0通用,1扩展)
             */

            private int templateType;

            /**
             * 商品附加属性列表
             */

            private List<ProductConstantAttributeVosBean> productConstantAttributeVos;

            /**
             * Declared before getId, which has no effect. The template number is a String, while
             * id is an int.
             */
            public String getServiceTemplateNo() {
                return serviceTemplateNo;
            }

            public void setServiceTemplateNo(String serviceTemplateNo) {
                this.serviceTemplateNo = serviceTemplateNo;
            }

            /**
             * Reads 0 when unset, so 0 can't be told apart from a missing id.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getProductNo() {
                return productNo;
            }

            public void setProductNo(String productNo) {
                this.productNo = productNo;
            }

            public String getServiceTemplateName() {
                return serviceTemplateName;
            }

            public void setServiceTemplateName(String serviceTemplateName) {
                this.serviceTemplateName = serviceTemplateName;
            }

            /**
             * Reads 0 when unset, the same as the first documented code.
             */
            public int getServiceObject() {
                return serviceObject;
            }

            public void setServiceObject(int serviceObject) {
                this.serviceObject = serviceObject;
            }

            /**
             * ProductConstantAttributeVosBean also has a serviceIndex, but no shown code matches
             * the two.
             */
            public int getServiceIndex() {
                return serviceIndex;
            }

            public void setServiceIndex(int serviceIndex) {
                this.serviceIndex = serviceIndex;
            }

            public int getTemplateType() {
                return templateType;
            }

            public void setTemplateType(int templateType) {
                this.templateType = templateType;
            }

            /**
             * Part of the Serializable chain. When a template is serialized, this list and every
             * element in it go too, so the list's runtime type must also be serializable.
             */
            public List<ProductConstantAttributeVosBean> getProductConstantAttributeVos() {
                return productConstantAttributeVos;
            }

            public void setProductConstantAttributeVos(List<ProductConstantAttributeVosBean> productConstantAttributeVos) {
                this.productConstantAttributeVos = productConstantAttributeVos;
            }

            /**
             * An attribute attached to a template. It is Serializable so that serializing its
             * template also covers it, and it carries its own list of value beans.
             */
            public static class ProductConstantAttributeVosBean implements Serializable {
                /**
                 * 主键
                 */

                private String constantNo;

                /**
                 * 附加属性编号
                 */

                private String attributeNo;

                /**
                 * 属性名称
                 */

                private String attributeName;

                /**
                 * 属性组（字典表）
                 */

                private Object attributeGroup;

                /**
                 * 录入方式(0手动、1下拉单选、2下拉多选)
                 */

                private int attributeType;

                /**
                 * 属性值
                 */

                private String attributeValue;

                /**
                 * 服务序号
                 */

                private int serviceIndex;

                /**
                 * 是否自定义(1自定、0非自定)
                 */

                private int isCustom;

                /**
                 * 服务对象(0他人,1自己)
                 */

                private int serviceObject;

                /**
                 * 属性说明(属性说明)
                 */

                private String attributeDescribe;

                /**
                 * 商品属性关联属性值列表
                 */

                private List<ProductAttributeValueListBean> productAttributeValueList;

                /**
                 * A String key, unlike the int id used by the template and value beans.
                 */
                public String getConstantNo() {
                    return constantNo;
                }

                public void setConstantNo(String constantNo) {
                    this.constantNo = constantNo;
                }

                /**
                 * A String here, while ProductAttributeRelationVosBean stores attributeNo as an
                 * int, so comparing the two needs a conversion.
                 */
                public String getAttributeNo() {
                    return attributeNo;
                }

                public void setAttributeNo(String attributeNo) {
                    this.attributeNo = attributeNo;
                }

                public String getAttributeName() {
                    return attributeName;
                }

                public void setAttributeName(String attributeName) {
                    this.attributeName = attributeName;
                }

                /**
                 * An Object field inside a Serializable class. Whatever value it holds at
                 * serialization time must itself be serializable, or writeObject throws
                 * NotSerializableException.
                 */
                public Object getAttributeGroup() {
                    return attributeGroup;
                }

                public void setAttributeGroup(Object attributeGroup) {
                    this.attributeGroup = attributeGroup;
                }

                /**
                 * 0 is both the int default and the first documented entry mode, so an unset
                 * attribute reads as that mode.
                 */
                public int getAttributeType() {
                    return attributeType;
                }

                public void setAttributeType(int attributeType) {
                    this.attributeType = attributeType;
                }

                /**
                 * Stored as one String. Nothing here splits it when several values are chosen.
                 */
                public String getAttributeValue() {
                    return attributeValue;
                }

                public void setAttributeValue(String attributeValue) {
                    this.attributeValue = attributeValue;
                }

                public int getServiceIndex() {
                    return serviceIndex;
                }

                public void setServiceIndex(int serviceIndex) {
                    this.serviceIndex = serviceIndex;
                }

                /**
                 * An int in this class, while ProductAttributeValueListBean keeps its isCustom as
                 * Object, so the two can't be compared directly.
                 */
                public int getIsCustom() {
                    return isCustom;
                }

                public void setIsCustom(int isCustom) {
                    this.isCustom = isCustom;
                }

                public int getServiceObject() {
                    return serviceObject;
                }

                public void setServiceObject(int serviceObject) {
                    this.serviceObject = serviceObject;
                }

                public String getAttributeDescribe() {
                    return attributeDescribe;
                }

                public void setAttributeDescribe(String attributeDescribe) {
                    this.attributeDescribe = attributeDescribe;
                }

                /**
                 * Serialized along with this bean, so its runtime list type and elements must be
                 * serializable as well.
                 */
                public List<ProductAttributeValueListBean> getProductAttributeValueList() {
                    return productAttributeValueList;
                }

                public void setProductAttributeValueList(List<ProductAttributeValueListBean> productAttributeValueList) {
                    this.productAttributeValueList = productAttributeValueList;
                }

                /**
                 * A single attribute value in the template chain, and Serializable with it. Its
                 * fields typed Object must hold serializable values when written, or serialization
                 * fails with NotSerializableException.
                 */
                public static class ProductAttributeValueListBean implements Serializable {
                    /**
                     * 主键
                     */

                    private int id;

                    /**
                     * 商品属性值名字
                     */

                    private String proAttributeValueName;

                    /**
                     * 属性类型
                     */

                    private Object proAttributeType;

                    /**
                     * 是否自定义（1：自定义；0：非自定义）
                     */

                    private Object isCustom;

                    /**
                     * 商品类目属性值编号(属性值编号，)
                     */

                    private Object categoryAttributeValueNo;

                    /**
                     * 创建时间
                     */

                    private String createTime;

                    /**
                     * 创建人
                     */

                    private Object createUser;

                    /**
                     * 更新时间
                     */

                    private String updateTime;

                    /**
                     * 更新人
                     */

                    private Object updateUser;

                    /**
                     * 0:删除1:正常
                     */

                    private int dataStatus;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getProAttributeValueName() {
                        return proAttributeValueName;
                    }

                    public void setProAttributeValueName(String proAttributeValueName) {
                        this.proAttributeValueName = proAttributeValueName;
                    }

                    /**
                     * Typed Object here but int in ProductAttributeValueListBeanX, so code shared
                     * by both types needs a cast or conversion.
                     */
                    public Object getProAttributeType() {
                        return proAttributeType;
                    }

                    public void setProAttributeType(Object proAttributeType) {
                        this.proAttributeType = proAttributeType;
                    }

                    /**
                     * Object-typed, so a caller testing the documented 0/1 codes must check
                     * whether it holds a number or text first.
                     */
                    public Object getIsCustom() {
                        return isCustom;
                    }

                    public void setIsCustom(Object isCustom) {
                        this.isCustom = isCustom;
                    }

                    public Object getCategoryAttributeValueNo() {
                        return categoryAttributeValueNo;
                    }

                    public void setCategoryAttributeValueNo(Object categoryAttributeValueNo) {
                        this.categoryAttributeValueNo = categoryAttributeValueNo;
                    }

                    /**
                     * Kept as a String. Nothing here parses it into a date or checks its format.
                     */
                    public String getCreateTime() {
                        return createTime;
                    }

                    public void setCreateTime(String createTime) {
                        this.createTime = createTime;
                    }

                    /**
                     * Object-typed here but String in ProductImgRelationsBean, so both can't be
                     * handled with one typed path.
                     */
                    public Object getCreateUser() {
                        return createUser;
                    }

                    public void setCreateUser(Object createUser) {
                        this.createUser = createUser;
                    }

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }

                    public Object getUpdateUser() {
                        return updateUser;
                    }

                    public void setUpdateUser(Object updateUser) {
                        this.updateUser = updateUser;
                    }

                    /**
                     * 0 is the int default and also the documented deleted code, so a never-set
                     * bean reads as deleted.
                     */
                    public int getDataStatus() {
                        return dataStatus;
                    }

                    public void setDataStatus(int dataStatus) {
                        this.dataStatus = dataStatus;
                    }
                }
            }
        }

        /**
         * A product-level attribute link, separate from the template attributes. It isn't
         * Serializable, unlike the template chain, so it can't be written with Java serialization
         * as it stands.
         */
        public static class ProductAttributeRelationVosBean {
            /**
             * 主键
             */

            private int id;

            /**
             * 商品编号
             */

            private String productNo;

            /**
             * 属性编号(所选属性编号)
             */

            private int attributeNo;

            /**
             * 属性类型
             */

            private Object attributeValueType;

            /**
             * 属性值(属性值自定义为默认值)
             */

            private String attributeValue;

            /**
             * 录入方式(0手动,1下拉单选,2下拉多选)
             */

            private int attributeType;

            /**
             * 属性名字(来自属性表)
             */

            private String attributeName;

            /**
             * 所属属性组名(属性组为0时该设置)
             */

            private String attributeGroupName;

            /**
             * 所属属性组(来自属性表0未分组)
             */

            private int attributeGroup;

            /**
             * 单位描述
             */

            private Object unitDescribe;

            /**
             * 是否必填(0否1是)
             */

            private int isMust;

            /**
             * 属性值(使用，分割)
             */

            private String attributeValueStr;

            /**
             * 商品属性关联属性值列表
             */

            private List<ProductAttributeValueListBeanX> productAttributeValueList;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getProductNo() {
                return productNo;
            }

            public void setProductNo(String productNo) {
                this.productNo = productNo;
            }

            /**
             * An int here, while ProductConstantAttributeVosBean keeps its attributeNo as a
             * String.
             */
            public int getAttributeNo() {
                return attributeNo;
            }

            public void setAttributeNo(int attributeNo) {
                this.attributeNo = attributeNo;
            }

            public Object getAttributeValueType() {
                return attributeValueType;
            }

            public void setAttributeValueType(Object attributeValueType) {
                this.attributeValueType = attributeValueType;
            }

            public String getAttributeValue() {
                return attributeValue;
            }

            public void setAttributeValue(String attributeValue) {
                this.attributeValue = attributeValue;
            }

            public int getAttributeType() {
                return attributeType;
            }

            public void setAttributeType(int attributeType) {
                this.attributeType = attributeType;
            }

            public String getAttributeName() {
                return attributeName;
            }

            public void setAttributeName(String attributeName) {
                this.attributeName = attributeName;
            }

            /**
             * Per its own note, this matters when attributeGroup is 0. Nothing in the class checks
             * that pairing.
             */
            public String getAttributeGroupName() {
                return attributeGroupName;
            }

            public void setAttributeGroupName(String attributeGroupName) {
                this.attributeGroupName = attributeGroupName;
            }

            /**
             * 0 is the default and also the documented "ungrouped" value, so an unset group reads
             * as ungrouped.
             */
            public int getAttributeGroup() {
                return attributeGroup;
            }

            public void setAttributeGroup(int attributeGroup) {
                this.attributeGroup = attributeGroup;
            }

            public Object getUnitDescribe() {
                return unitDescribe;
            }

            public void setUnitDescribe(Object unitDescribe) {
                this.unitDescribe = unitDescribe;
            }

            /**
             * Reads 0, the documented "not required" code, when unset. Nothing here checks that
             * attributeValue is present when it is 1.
             */
            public int getIsMust() {
                return isMust;
            }

            public void setIsMust(int isMust) {
                this.isMust = isMust;
            }

            /**
             * A joined string of values. Nothing here splits it or keeps it in step with
             * productAttributeValueList.
             */
            public String getAttributeValueStr() {
                return attributeValueStr;
            }

            public void setAttributeValueStr(String attributeValueStr) {
                this.attributeValueStr = attributeValueStr;
            }

            /**
             * Returns the stored reference, which may be null. Its element type is
             * ProductAttributeValueListBeanX, not the template-chain value bean.
             */
            public List<ProductAttributeValueListBeanX> getProductAttributeValueList() {
                return productAttributeValueList;
            }

            public void setProductAttributeValueList(List<ProductAttributeValueListBeanX> productAttributeValueList) {
                this.productAttributeValueList = productAttributeValueList;
            }

            /**
             * Has the same field names as ProductAttributeValueListBean, but proAttributeType and
             * isCustom are int, and the class isn't Serializable, so the two types can't stand in
             * for each other.
             */
            public static class ProductAttributeValueListBeanX {
                /**
                 * 主键
                 */

                private int id;

                /**
                 * 商品属性值名字
                 */

                private String proAttributeValueName;

                /**
                 * 属性类型
                 */

                private int proAttributeType;

                /**
                 * 是否自定义（1：自定义；0：非自定义）
                 */

                private int isCustom;

                /**
                 * 商品类目属性值编号(属性值编号，)
                 */

                private Object categoryAttributeValueNo;

                /**
                 * 创建时间
                 */

                private String createTime;

                /**
                 * 创建人
                 */

                private Object createUser;

                /**
                 * 更新时间
                 */

                private String updateTime;

                /**
                 * 更新人
                 */

                private Object updateUser;

                /**
                 * 0:删除1:正常
                 */

                private int dataStatus;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getProAttributeValueName() {
                    return proAttributeValueName;
                }

                public void setProAttributeValueName(String proAttributeValueName) {
                    this.proAttributeValueName = proAttributeValueName;
                }

                /**
                 * An int here, so an unset type reads 0. The twin class keeps this as Object.
                 */
                public int getProAttributeType() {
                    return proAttributeType;
                }

                public void setProAttributeType(int proAttributeType) {
                    this.proAttributeType = proAttributeType;
                }

                /**
                 * An int in this class, so 0 covers both "not custom" and unset.
                 */
                public int getIsCustom() {
                    return isCustom;
                }

                public void setIsCustom(int isCustom) {
                    this.isCustom = isCustom;
                }

                public Object getCategoryAttributeValueNo() {
                    return categoryAttributeValueNo;
                }

                public void setCategoryAttributeValueNo(Object categoryAttributeValueNo) {
                    this.categoryAttributeValueNo = categoryAttributeValueNo;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public Object getCreateUser() {
                    return createUser;
                }

                public void setCreateUser(Object createUser) {
                    this.createUser = createUser;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public Object getUpdateUser() {
                    return updateUser;
                }

                public void setUpdateUser(Object updateUser) {
                    this.updateUser = updateUser;
                }

                /**
                 * 0 is both the int default and the documented deleted code, so callers filtering
                 * out deleted values will also drop beans where this was never set.
                 */
                public int getDataStatus() {
                    return dataStatus;
                }

                public void setDataStatus(int dataStatus) {
                    this.dataStatus = dataStatus;
                }
            }
        }

        /**
         * One image record of a product. No shown code orders or filters these records, and,
         * unlike the value beans, its creator and updater fields are Strings.
         */
        public static class ProductImgRelationsBean {
            /**
             * 主键
             */

            private int id;

            /**
             * 商品编号
             */


            private String productNo;

            /**
             * 商品图片属性值编号
             */

            private Object imgId;

            /**
             * 商品图片编号
             */

            private String imgNo;

            /**
             * 商品图片路径
             */

            private String imgPath;

            /**
             * 图片来源(0服务模板传建,1商品详情创建)
             */

            private int imgSource;

            /**
             * 图片类型(0流程,1商品)
             */

            private int imgType;

            /**
             * 图片原始名称
             */

            private String imgOriginalName;

            /**
             * 创建时间
             */

            private String createTime;

            /**
             * 创建人
             */

            private String createUser;

            /**
             * 更新时间
             */

            private String updateTime;

            /**
             * 更新人
             */

            private String updateUser;

            /**
             * 数据状态(0:删除1:正常)
             */

            private int dataStatus;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getProductNo() {
                return productNo;
            }

            public void setProductNo(String productNo) {
                this.productNo = productNo;
            }

            /**
             * Typed Object, while imgNo beside it is a String, so a caller using it as a key must
             * check its type first.
             */
            public Object getImgId() {
                return imgId;
            }

            public void setImgId(Object imgId) {
                this.imgId = imgId;
            }

            public String getImgNo() {
                return imgNo;
            }

            public void setImgNo(String imgNo) {
                this.imgNo = imgNo;
            }

            /**
             * A plain String. Nothing here checks whether it is a relative or an absolute path.
             */
            public String getImgPath() {
                return imgPath;
            }

            public void setImgPath(String imgPath) {
                this.imgPath = imgPath;
            }

            /**
             * Reads 0, the first documented source code, when unset.
             */
            public int getImgSource() {
                return imgSource;
            }

            public void setImgSource(int imgSource) {
                this.imgSource = imgSource;
            }

            /**
             * 0 is both the int default and the first documented image type, so an unset record
             * reads as that type.
             */
            public int getImgType() {
                return imgType;
            }

            public void setImgType(int imgType) {
                this.imgType = imgType;
            }

            public String getImgOriginalName() {
                return imgOriginalName;
            }

            public void setImgOriginalName(String imgOriginalName) {
                this.imgOriginalName = imgOriginalName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCreateUser() {
                return createUser;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getUpdateUser() {
                return updateUser;
            }

            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }

            /**
             * Same convention as the other beans: 0 is the default and the documented deleted
             * code, so an unset record reads as deleted.
             */
            public int getDataStatus() {
                return dataStatus;
            }

            public void setDataStatus(int dataStatus) {
                this.dataStatus = dataStatus;
            }
        }
    }
}

/*
 * Models an order detail payload as a nested tree of plain objects. The outer bean holds one
 * ContentBean, which carries the order-level fields, a company block, a contacts block and a list
 * of item records. Each item holds a list of template groups, and each group holds a list of
 * attribute records. Data moves only downward through getters and setters, with no state shared
 * between instances and no call order needed beyond setting fields before reading them. A few
 * getters replace null with "", "0" or -1, or parse quoteStatus to an int, and getDownTime derives
 * the milliseconds from now until tenderDeadlineStr, floored at 0.
 */
package com.norvotia.c.client.mvp.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * Top-level holder whose only own field is content; it stays null until setContent is called, so
 * callers must check getContent() before descending into the tree.
 */
public class ProductOrderDetailNewBean extends BaseDataModleBean {
	private ContentBean content;

	public ContentBean getContent() {
		return content;
	}

	public void setContent(ContentBean content) {
		this.content = content;
	}

	/**
	 * Order-level record; the companyInfo, ordersContracts and ordersDetailVos fields are declared
	 * further down, after the getters, but belong to this same object like the fields above.
	 */
	public static class ContentBean extends BaseJsonEntity {
		private String bidEnsurePayTime; // 保证金支付结束时间
		private String commissionRate; // 佣金比例
		private String createTime;
		private String createTimeStr;
		/**
		 * Primitive flag, false until set; the nested CompanyInfoBean and OrdersContractsBean each
		 * keep their own sensitive flag, stored independently of this one.
		 */
		private boolean desensitization;
		private String enterpriseId;
		private String enterpriseName;
		private String enterpriseNo;
		/**
		 * These int fields read as 0 until set, so a 0 cannot be told apart from a value that was
		 * never supplied.
		 */
		private int finance;
		private int isChosen;
		private int isPersonal;
		private String orderBeginTime;
		private String orderBeginTimeStr;
		private int orderKind; // 采购方法
		private String orderMemo;
		private String orderName;
		private String orderNo;
		/**
		 * Kept as a String and returned unchanged, unlike quoteStatus, whose getter parses it to
		 * an int.
		 */
		private String orderStatus;
		private int orderType;
		private int productSaleTotal;
		private int quoteCount;
		private String sendAddress;
		private int tenderDays;
		/**
		 * tenderDeadline and tenderDeadlineStr are stored side by side; only tenderDeadlineStr
		 * feeds getDownTime, which reads it as epoch milliseconds.
		 */
		private String tenderDeadline;
		private String tenderDeadlineStr;
		/**
		 * Stored as text; getQuoteStatus converts it on every call rather than once when it is
		 * set.
		 */
		private String quoteStatus;
		private String isCare; // 是否已关注
		private String winBidTime; // 中标时间
		private String deposit;//保证金
		private String dealAddress;//交易地址

		private String acceptanceTimeStr;//验收截止时间

		public String getBidEnsurePayTime() {
			return this.bidEnsurePayTime;
		}

		public void setBidEnsurePayTime(String bidEnsurePayTime) {
			this.bidEnsurePayTime = bidEnsurePayTime;
		}

		public String getWinBidTime() {
			return this.winBidTime;
		}

		public void setWinBidTime(String winBidTime) {
			this.winBidTime = winBidTime;
		}

		/**
		 * Returns -1 when the text is null, otherwise Integer.parseInt of it, so "2" gives 2; an
		 * empty or non-numeric string makes parseInt throw NumberFormatException, which propagates
		 * to the caller.
		 */
		public int getQuoteStatus() {
			if (quoteStatus == null) {
				return -1;
			}
			return Integer.parseInt(quoteStatus);
		}

		public void setQuoteStatus(String quoteStatus) {
			this.quoteStatus = quoteStatus;
		}

		/**
		 * A null isCare is reported as "0", so callers never receive null; any value that was set
		 * is returned as is.
		 */
		public String getIsCare() {
			return isCare == null ? "0" : isCare;
		}

		public void setIsCare(String isCare) {
			this.isCare = isCare;
		}

		public String getAcceptanceTimeStr() {
			return acceptanceTimeStr;
		}

		public void setAcceptanceTimeStr(String acceptanceTimeStr) {
			this.acceptanceTimeStr = acceptanceTimeStr;
		}

		public String getCommissionRate() {
			return commissionRate;
		}

		public void setCommissionRate(String commissionRate) {
			this.commissionRate = commissionRate;
		}

		public CompanyInfoBean getCompanyInfo() {
			return companyInfo;
		}

		public void setCompanyInfo(CompanyInfoBean companyInfo) {
			this.companyInfo = companyInfo;
		}

		public String getCreateTime() {
			return createTime;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public String getCreateTimeStr() {
			return createTimeStr;
		}

		public void setCreateTimeStr(String createTimeStr) {
			this.createTimeStr = createTimeStr;
		}

		public String getDealAddress() {
			return dealAddress;
		}

		public void setDealAddress(String dealAddress) {
			this.dealAddress = dealAddress;
		}

		public String getDeposit() {
			return deposit;
		}

		public void setDeposit(String deposit) {
			this.deposit = deposit;
		}

		public boolean isDesensitization() {
			return this.desensitization;
		}

		public void setDesensitization(boolean desensitization) {
			this.desensitization = desensitization;
		}

		public String getEnterpriseId() {
			return enterpriseId;
		}

		public void setEnterpriseId(String enterpriseId) {
			this.enterpriseId = enterpriseId;
		}

		/**
		 * Null becomes "", so the name can be displayed or concatenated without a null check;
		 * enterpriseId and enterpriseNo have no such default.
		 */
		public String getEnterpriseName() {
			return enterpriseName == null ? "" : enterpriseName;
		}

		public void setEnterpriseName(String enterpriseName) {
			this.enterpriseName = enterpriseName;
		}

		public String getEnterpriseNo() {
			return enterpriseNo;
		}

		public void setEnterpriseNo(String enterpriseNo) {
			this.enterpriseNo = enterpriseNo;
		}

		public int getFinance() {
			return finance;
		}

		public void setFinance(int finance) {
			this.finance = finance;
		}

		public int getIsChosen() {
			return isChosen;
		}

		public void setIsChosen(int isChosen) {
			this.isChosen = isChosen;
		}

		public int getIsPersonal() {
			return isPersonal;
		}

		public void setIsPersonal(int isPersonal) {
			this.isPersonal = isPersonal;
		}

		public String getOrderBeginTime() {
			return orderBeginTime;
		}

		public void setOrderBeginTime(String orderBeginTime) {
			this.orderBeginTime = orderBeginTime;
		}

		public String getOrderBeginTimeStr() {
			return orderBeginTimeStr;
		}

		public void setOrderBeginTimeStr(String orderBeginTimeStr) {
			this.orderBeginTimeStr = orderBeginTimeStr;
		}

		public int getOrderKind() {
			return orderKind;
		}

		public void setOrderKind(int orderKind) {
			this.orderKind = orderKind;
		}

		public String getOrderMemo() {
			return orderMemo;
		}

		public void setOrderMemo(String orderMemo) {
			this.orderMemo = orderMemo;
		}

		public String getOrderName() {
			return orderName;
		}

		public void setOrderName(String orderName) {
			this.orderName = orderName;
		}

		public String getOrderNo() {
			return orderNo;
		}

		public void setOrderNo(String orderNo) {
			this.orderNo = orderNo;
		}

		public String getOrderStatus() {
			return orderStatus;
		}

		public void setOrderStatus(String orderStatus) {
			this.orderStatus = orderStatus;
		}

		public int getOrderType() {
			return orderType;
		}

		public void setOrderType(int orderType) {
			this.orderType = orderType;
		}

		public OrdersContractsBean getOrdersContracts() {
			return ordersContracts;
		}

		public void setOrdersContracts(OrdersContractsBean ordersContracts) {
			this.ordersContracts = ordersContracts;
		}

		/**
		 * Order-level total; each OrdersDetailVosBean keeps its own productSaleTotal, and nothing
		 * in these classes sums the items into this one.
		 */
		public int getProductSaleTotal() {
			return productSaleTotal;
		}

		public void setProductSaleTotal(int productSaleTotal) {
			this.productSaleTotal = productSaleTotal;
		}

		public int getQuoteCount() {
			return quoteCount;
		}

		public void setQuoteCount(int quoteCount) {
			this.quoteCount = quoteCount;
		}

		public String getSendAddress() {
			return sendAddress;
		}

		public void setSendAddress(String sendAddress) {
			this.sendAddress = sendAddress;
		}

		public int getTenderDays() {
			return tenderDays;
		}

		public void setTenderDays(int tenderDays) {
			this.tenderDays = tenderDays;
		}

		public String getTenderDeadline() {
			return tenderDeadline;
		}

		public void setTenderDeadline(String tenderDeadline) {
			this.tenderDeadline = tenderDeadline;
		}

		public String getTenderDeadlineStr() {
			return tenderDeadlineStr;
		}

		public void setTenderDeadlineStr(String tenderDeadlineStr) {
			this.tenderDeadlineStr = tenderDeadlineStr;
		}

		public List<OrdersDetailVosBean> getOrdersDetailVos() {
			return ordersDetailVos;
		}

		public void setOrdersDetailVos(List<OrdersDetailVosBean> ordersDetailVos) {
			this.ordersDetailVos = ordersDetailVos;
		}

		/**
		 * Description: 计算截标倒计时间
		 */

		public long getDownTime() {
			// A null or empty deadline means no countdown, so 0 is returned before any parsing is
			// tried.
			if (TextUtils.isEmpty(tenderDeadlineStr)) {
				return 0;
			}
			try {
				// The string must hold whole epoch milliseconds; anything else throws
				// NumberFormatException and lands in the catch below.
				long deadline = Long.parseLong(tenderDeadlineStr);
				// A deadline that has already passed is clamped to 0 instead of yielding a
				// negative value.
				if (deadline < System.currentTimeMillis()) {
					return 0;
				}
				// Remaining milliseconds: with a deadline of 1,000,060,000 and a current time of
				// 1,000,000,000 this yields 60,000, one minute; the clock is read again here, so
				// the result reflects this second reading.
				return deadline - System.currentTimeMillis();
			} catch (Exception e) {
				// Parse failures are only printed; execution then falls through to return 0, so a
				// malformed deadline gives the same result as an expired one.
				e.printStackTrace();
			}
			return 0;
		}


		/**
		 * Nested blocks of this order; each stays null until set, and their getters return them
		 * with no default, so callers must null-check before reading into them.
		 */
		private CompanyInfoBean companyInfo;

		private OrdersContractsBean ordersContracts;

		/**
		 * Items of the order, kept in list order; getOrdersDetailVos hands back this same list
		 * reference, so changes made through it are seen by this object.
		 */
		private List<OrdersDetailVosBean> ordersDetailVos;

		/**
		 * Company block of an order with plain accessors and no defaults, so getCompanyName and
		 * getUserId may return null.
		 */
		public static class CompanyInfoBean extends BaseJsonEntity {
			private String companyName;
			private boolean sensitive;
			private String userId;

			public String getCompanyName() {
				return companyName;
			}

			public void setCompanyName(String companyName) {
				this.companyName = companyName;
			}

			public boolean isSensitive() {
				return sensitive;
			}

			public void setSensitive(boolean sensitive) {
				this.sensitive = sensitive;
			}

			public String getUserId() {
				return userId;
			}

			public void setUserId(String userId) {
				this.userId = userId;
			}
		}

		/**
		 * Contacts block; getContacts, getContactsAddr and getContactsPhone return "" when null,
		 * while the other string getters return values as stored, possibly null.
		 */
		public static class OrdersContractsBean extends BaseJsonEntity {
			private String certificateAuthorization;
			private String contacts;
			private String contactsAddr;
			private String contactsNo;
			private String contactsPhone;
			private String contactsPost;
			/**
			 * Stored as an int code, 0 until set.
			 */
			private int contactsSex;
			/**
			 * A separate copy of the order number; nothing in this file keeps it equal to
			 * ContentBean's orderNo.
			 */
			private String orderNo;
			private boolean sensitive;

			public String getCertificateAuthorization() {
				return certificateAuthorization;
			}

			public void setCertificateAuthorization(
					String certificateAuthorization) {
				this.certificateAuthorization = certificateAuthorization;
			}

			public String getContacts() {
				return contacts == null ? "" : contacts;
			}

			public void setContacts(String contacts) {
				this.contacts = contacts;
			}

			public String getContactsAddr() {
				return contactsAddr == null ? "" : contactsAddr;
			}

			public void setContactsAddr(String contactsAddr) {
				this.contactsAddr = contactsAddr;
			}

			public String getContactsNo() {
				return contactsNo;
			}

			public void setContactsNo(String contactsNo) {
				this.contactsNo = contactsNo;
			}

			public String getContactsPhone() {
				return contactsPhone == null ? "" : contactsPhone;
			}

			public void setContactsPhone(String contactsPhone) {
				this.contactsPhone = contactsPhone;
			}

			public String getContactsPost() {
				return contactsPost;
			}

			public void setContactsPost(String contactsPost) {
				this.contactsPost = contactsPost;
			}

			public int getContactsSex() {
				return contactsSex;
			}

			public void setContactsSex(int contactsSex) {
				this.contactsSex = contactsSex;
			}

			public String getOrderNo() {
				return orderNo;
			}

			public void setOrderNo(String orderNo) {
				this.orderNo = orderNo;
			}

			public boolean isSensitive() {
				return sensitive;
			}

			public void setSensitive(boolean sensitive) {
				this.sensitive = sensitive;
			}
		}

		/**
		 * One item of the order: product identifiers and total, the deposit template texts, the
		 * acceptance standard text, a list of template groups and the expland flag, each reached
		 * through its own accessor pair.
		 */
		public static class OrdersDetailVosBean extends BaseJsonEntity {
			/**
			 * Read and written through getAcceptanceStandards and setAcceptanceStandards, whose
			 * names differ from this field's; the getter turns null into "".
			 */
			private String acceptanceStandard;

			private String detailNo;

			private String productCategory;
			private String productName;
			private String productNo;
			private int productSaleTotal;

			/**
			 * Boxed Boolean that starts as false, so getIsExpland returns false until changed;
			 * passing null to setIsExpland makes the getter return null, and unboxing that into a
			 * boolean throws NullPointerException.
			 */
			private Boolean expland = false;// 是否展开其他规格

			/**
			 * Template groups of this item, reached only through getOTCAttributes and
			 * setOTCAttributes, and null until set.
			 */
			private List<OTCABean> ordersTemplateContainsAttributes;

			private String acceptanceStandardSummary; // 验收标准
			private String serverEnsureCash; // 服务保证金模板
			private String userEnsureCash; // 供应商保证金模板
			private String bidEnsureCash; // 竞价保证金模板

			public String getServerEnsureCash() {
				return this.serverEnsureCash;
			}

			public void setServerEnsureCash(String serverEnsureCash) {
				this.serverEnsureCash = serverEnsureCash;
			}

			public String getUserEnsureCash() {
				return this.userEnsureCash;
			}

			public void setUserEnsureCash(String userEnsureCash) {
				this.userEnsureCash = userEnsureCash;
			}

			public String getBidEnsureCash() {
				return this.bidEnsureCash;
			}

			public void setBidEnsureCash(String bidEnsureCash) {
				this.bidEnsureCash = bidEnsureCash;
			}

			public Boolean getIsExpland() {
				return this.expland;
			}

			public void setIsExpland(Boolean expland) {
				this.expland = expland;
			}

			public String getAcceptanceStandardSummary() {
				return acceptanceStandardSummary;
			}

			public void setAcceptanceStandardSummary(
					String acceptanceStandardSummary) {
				this.acceptanceStandardSummary = acceptanceStandardSummary;
			}

			public String getDetailNo() {
				return detailNo;
			}

			public void setDetailNo(String detailNo) {
				this.detailNo = detailNo;
			}

			public String getProductCategory() {
				return productCategory;
			}

			public void setProductCategory(String productCategory) {
				this.productCategory = productCategory;
			}

			public String getProductName() {
				return productName;
			}

			public void setProductName(String productName) {
				this.productName = productName;
			}

			public String getProductNo() {
				return productNo;
			}

			public void setProductNo(String productNo) {
				this.productNo = productNo;
			}

			public int getProductSaleTotal() {
				return productSaleTotal;
			}

			public void setProductSaleTotal(int productSaleTotal) {
				this.productSaleTotal = productSaleTotal;
			}

			public String getAcceptanceStandards() {
				return acceptanceStandard == null ? "" : acceptanceStandard;
			}

			public void setAcceptanceStandards(String acceptanceStandard) {
				this.acceptanceStandard = acceptanceStandard;
			}

			public List<OTCABean> getOTCAttributes() {
				return ordersTemplateContainsAttributes;
			}

			public void setOTCAttributes(
					List<OTCABean> ordersTemplateContainsAttributes) {
				this.ordersTemplateContainsAttributes = ordersTemplateContainsAttributes;
			}

			/**
			 * One template group: order, product and template numbers, a serviceIndex and a
			 * template name, plus the attribute records under it.
			 */
			public static class OTCABean extends BaseJsonEntity {

				private String orderNo;
				private String productNo;
				private int serviceIndex;
				private String serviceTemplateName;
				private String templateNo;

				/**
				 * Attributes of this group, exposed as getOAVos and setOAVos and returned with no
				 * null default.
				 */
				private List<OAVosBean> ordersAttributeVos;

				public String getOrderNo() {
					return orderNo;
				}

				public void setOrderNo(String orderNo) {
					this.orderNo = orderNo;
				}

				public String getProductNo() {
					return productNo;
				}

				public void setProductNo(String productNo) {
					this.productNo = productNo;
				}

				public int getServiceIndex() {
					return serviceIndex;
				}

				public void setServiceIndex(int serviceIndex) {
					this.serviceIndex = serviceIndex;
				}

				public String getServiceTemplateName() {
					return serviceTemplateName;
				}

				public void setServiceTemplateName(String serviceTemplateName) {
					this.serviceTemplateName = serviceTemplateName;
				}

				public String getTemplateNo() {
					return templateNo;
				}

				public void setTemplateNo(String templateNo) {
					this.templateNo = templateNo;
				}

				public List<OAVosBean> getOAVos() {
					return ordersAttributeVos;
				}

				public void setOAVos(List<OAVosBean> ordersAttributeVos) {
					this.ordersAttributeVos = ordersAttributeVos;
				}

				/**
				 * One attribute record: name and value, several int codes and a sortNo, plus the
				 * order and template numbers it belongs to.
				 */
				public static class OAVosBean extends BaseJsonEntity {
					private String attributeName;
					private String attributeNo;
					private String attributePs;
					private int attributeSource;
					private int attributeType;
					private String attributeValue;

					private String orderNo;
					/**
					 * Stored only; no code in this file orders attributes by it.
					 */
					private int sortNo;
					private String templateNo;

					/**
					 * Name and value both fall back to "" when null so they can be shown directly;
					 * attributeNo and attributePs have no such default.
					 */
					public String getAttributeName() {
						return attributeName == null ? "" : attributeName;
					}

					public void setAttributeName(String attributeName) {
						this.attributeName = attributeName;
					}

					public String getAttributeNo() {
						return attributeNo;
					}

					public void setAttributeNo(String attributeNo) {
						this.attributeNo = attributeNo;
					}

					public String getAttributePs() {
						return attributePs;
					}

					public void setAttributePs(String attributePs) {
						this.attributePs = attributePs;
					}

					public int getAttributeSource() {
						return attributeSource;
					}

					public void setAttributeSource(int attributeSource) {
						this.attributeSource = attributeSource;
					}

					public int getAttributeType() {
						return attributeType;
					}

					public void setAttributeType(int attributeType) {
						this.attributeType = attributeType;
					}

					public String getAttributeValue() {
						return attributeValue == null ? "" : attributeValue;
					}

					public void setAttributeValue(String attributeValue) {
						this.attributeValue = attributeValue;
					}

					public String getOrderNo() {
						return orderNo;
					}

					public void setOrderNo(String orderNo) {
						this.orderNo = orderNo;
					}

					public int getSortNo() {
						return sortNo;
					}

					public void setSortNo(int sortNo) {
						this.sortNo = sortNo;
					}

					public String getTemplateNo() {
						return templateNo;
					}

					public void setTemplateNo(String templateNo) {
						this.templateNo = templateNo;
					}

				}
			}

			/**
			 * Holds a lastCheckResult together with the productName and productNo it refers to, as
			 * plain strings with no defaults.
			 */
			public static class AcceptanceStandardsBean extends
					BaseJsonEntity {
				private String lastCheckResult;
				private String productName;
				private String productNo;

				public String getLastCheckResult() {
					return lastCheckResult;
				}

				public void setLastCheckResult(String lastCheckResult) {
					this.lastCheckResult = lastCheckResult;
				}

				public String getProductName() {
					return productName;
				}

				public void setProductName(String productName) {
					this.productName = productName;
				}

				public String getProductNo() {
					return productNo;
				}

				public void setProductNo(String productNo) {
					this.productNo = productNo;
				}

			}

		}
	}
}

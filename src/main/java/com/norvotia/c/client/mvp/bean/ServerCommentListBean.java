/*
 * Holds a set of comment records. The outer bean wraps one ContentBean, which carries summary
 * counts, an average score and a list of DataBean entries, each a comment with its order fields.
 * Most accessors are plain. Several DataBean getters replace null with a default: "" for text, and
 * "0.0" for customerScore and priceTotal, so those numeric strings can be shown without checks.
 * Nothing is computed here, and the counts are stored as given.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class ServerCommentListBean extends BaseDataModleBean {

	/**
	 * content : {"avgScore":0,"data":[{"bidderCount":0,"createTime":"2017-05-24","customerContent":"测试","customerScore":5,"depositTime":"2017-05-25","enterpriseName":"测试公司001","evaluateTag":["态度不好","环境    差"],"finishPeriod":0,"orderKind":0,"orderName":"测试服务二零一七年二月二十三   13:34:10","orderNo":"428df9c952ac43e5b2d32c7572624679","priceTotal":0,"serverEndTime":"2017-05-25","serverNo":"745ab97c1775408195717e122414c8bf"}],"middleComment":0,"totle":1}
	 */

	private ContentBean content;

	/**
	 * Returns null until setContent is called.
	 */
	public ContentBean getContent() {
		return content;
	}

	public void setContent(ContentBean content) {
		this.content = content;
	}

	/**
	 * Summary of the comments; the counts and avgScore are stored as given, and no code here
	 * checks that the three counts add up to totle or that totle matches the size of data.
	 */
	public static class ContentBean {
		/**
		 * avgScore : 0
		 * data : [{"bidderCount":0,"createTime":"2017-05-24","customerContent":"测试","customerScore":5,"depositTime":"2017-05-25","enterpriseName":"测试公司001","evaluateTag":["态度不好","环境    差"],"finishPeriod":0,"orderKind":0,"orderName":"测试服务二零一七年二月二十三   13:34:10","orderNo":"428df9c952ac43e5b2d32c7572624679","priceTotal":0,"serverEndTime":"2017-05-25","serverNo":"745ab97c1775408195717e122414c8bf"}]
		 * middleComment : 0
		 * totle : 1
		 */

		private double avgScore;        // 评价平均分
		private int badCommentCount;    // 差评数
		private int bestCommentCount;   // 好评数
		private int middleComment;      // 中评数
		private int totle;              // 总评数
		/**
		 * Comment entries; null until set, and getData returns the list with no empty-list
		 * default, so iterate only after a null check.
		 */
		private List<DataBean> data;


		public double getAvgScore() {
			return avgScore;
		}

		public void setAvgScore(double avgScore) {
			this.avgScore = avgScore;
		}

		public int getBadCommentCount() {
			return badCommentCount;
		}

		public void setBadCommentCount(int badCommentCount) {
			this.badCommentCount = badCommentCount;
		}

		public int getBestCommentCount() {
			return bestCommentCount;
		}

		public void setBestCommentCount(int bestCommentCount) {
			this.bestCommentCount = bestCommentCount;
		}

		public int getMiddleComment() {
			return middleComment;
		}

		public void setMiddleComment(int middleComment) {
			this.middleComment = middleComment;
		}

		public int getTotle() {
			return totle;
		}

		public void setTotle(int totle) {
			this.totle = totle;
		}

		public List<DataBean> getData() {
			return data;
		}

		public void setData(List<DataBean> data) {
			this.data = data;
		}

		/**
		 * One comment record with its order fields, reviewer text, score, tag lists and time
		 * strings; times and amounts are kept as strings.
		 */
		public static class DataBean {

			private int bidderCount;        // 投标数量
			private String createTime;
			private String customerContent;
			/**
			 * customerScore and priceTotal are Strings whose getters fall back to "0.0", so an
			 * unset value still parses as a number, giving 0.0.
			 */
			private String customerScore;
			private String depositTime;
			private String enterpriseName;
			private int finishPeriod;
			private int orderKind;
			private String orderName;
			private String orderNo;
			private String priceTotal;
			private String serverEndTime;
			private String serverNo;
			/**
			 * evaContent and evaCreateTime sit beside customerContent and createTime; the getters
			 * for the first three of these turn null into "", but getCreateTime returns the value
			 * as stored.
			 */
			private String evaContent;
			private String evaCreateTime;
			/**
			 * Two separate tag lists, evaluateTag and tagValue, each returned as stored and null
			 * until set; nothing here merges them.
			 */
			private List<String> evaluateTag;
			private List<String> tagValue;

			public List<String> getTagValue() {
				return tagValue;
			}

			public void setTagValue(List<String> tagValue) {
				this.tagValue = tagValue;
			}

			public int getBidderCount() {
				return bidderCount;
			}

			public void setBidderCount(int bidderCount) {
				this.bidderCount = bidderCount;
			}

			public String getCreateTime() {
				return createTime;
			}

			public void setCreateTime(String createTime) {
				this.createTime = createTime;
			}

			public String getCustomerContent() {
				return customerContent == null ? "" : customerContent;
			}

			public void setCustomerContent(String customerContent) {
				this.customerContent = customerContent;
			}

			/**
			 * The "0.0" fallback makes an unset score read as zero, so it cannot be told apart
			 * from a real zero score.
			 */
			public String getCustomerScore() {
				return customerScore == null ? "0.0" : customerScore;
			}

			public void setCustomerScore(String customerScore) {
				this.customerScore = customerScore;
			}

			public String getDepositTime() {
				return depositTime;
			}

			public void setDepositTime(String depositTime) {
				this.depositTime = depositTime;
			}

			public String getEnterpriseName() {
				return enterpriseName;
			}

			public void setEnterpriseName(String enterpriseName) {
				this.enterpriseName = enterpriseName;
			}

			public int getFinishPeriod() {
				return finishPeriod;
			}

			public void setFinishPeriod(int finishPeriod) {
				this.finishPeriod = finishPeriod;
			}

			public int getOrderKind() {
				return orderKind;
			}

			public void setOrderKind(int orderKind) {
				this.orderKind = orderKind;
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

			/**
			 * An unset total reads as "0.0", like customerScore, not as an empty string.
			 */
			public String getPriceTotal() {
				return priceTotal == null ? "0.0" : priceTotal;
			}

			public void setPriceTotal(String priceTotal) {
				this.priceTotal = priceTotal;
			}

			public String getServerEndTime() {
				return serverEndTime;
			}

			public void setServerEndTime(String serverEndTime) {
				this.serverEndTime = serverEndTime;
			}

			public String getServerNo() {
				return serverNo;
			}

			public void setServerNo(String serverNo) {
				this.serverNo = serverNo;
			}

			public String getEvaContent() {
				return evaContent == null ? "" : evaContent;
			}

			public void setEvaContent(String evaContent) {
				this.evaContent = evaContent;
			}

			public String getEvaCreateTime() {
				return evaCreateTime == null ? "" : evaCreateTime;
			}

			public void setEvaCreateTime(String evaCreateTime) {
				this.evaCreateTime = evaCreateTime;
			}

			/**
			 * Returned as stored and possibly null; unlike the text getters, it has no empty
			 * default.
			 */
			public List<String> getEvaluateTag() {
				return evaluateTag;
			}

			public void setEvaluateTag(List<String> evaluateTag) {
				this.evaluateTag = evaluateTag;
			}
		}
	}
}

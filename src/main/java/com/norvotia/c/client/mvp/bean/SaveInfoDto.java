/*
 * Carries a user's profile and identity fields as public strings, plus two lists of nested records
 * for areas and categories; with no accessors or checks, callers read and write the fields
 * directly.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.ArrayList;
import java.util.List;

public class SaveInfoDto {
	public String userName;
	public String cardNo;
	public String cardFrontPic;
	public String cardBackPic;
	public String cardHoldPic;
	public String headPic;
	public String cityId;
	public String districtId;
	public String cityName;
	public String districtName;
	public String provinceId;
	public String provinceName;
	public String introduce;
	public String jobTime;
	public String showPic;
	public String email;
	public String sex;
	public String mailingAddress; //邮寄地址
	public String isSubmit; //是否提交标识

	//接单区域
	public List<AreaListBean> areaList = new ArrayList<>();
	/**
	 * Like areaList, starts as an empty ArrayList rather than null, so entries can be added right
	 * away.
	 */
	public List<CateTagBean> categ = new ArrayList<>();


	public static class CateTagBean {
		public String categoryNo;
		public int techType;
		public String categoryName;
	}

	public static class AreaListBean {
		public String cityId;
		public String cityName;
		public String districtId;
		public String districtName;
		public String provinceId;
		public String provinceName;
	}
}

/*
 * Holds an order detail reply: a message plus two row lists, result of ResultBean and results of
 * ResultsBean, each row carrying order, customer, goods and payment values. The two row types
 * declare the same nineteen fields with the same types, only in a different order. They are still
 * distinct classes, so a List<ResultBean> cannot be used where a List<ResultsBean> is expected
 * without copying each row field by field. Every member is a plain getter or setter that stores or
 * returns its value unchanged.
 */
package com.veldalor.wms.bean;

import java.util.List;

/**
 * 未结算订单详情实体类
 */

public class UnsettledDetailsBean {

	/**
	 * msg, result and results start as null. The two lists are independent, so filling one leaves
	 * the other null.
	 */
	private String msg;

	private List<ResultBean> result;

	private List<ResultsBean> results;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public List<ResultBean> getResult() {
		return result;
	}

	/**
	 * Stores the given list reference, not a copy, and setResults does the same, so the caller and
	 * this bean share one list.
	 */
	public void setResult(List<ResultBean> result) {
		this.result = result;
	}

	public List<ResultsBean> getResults() {
		return results;
	}

	public void setResults(List<ResultsBean> results) {
		this.results = results;
	}

	/**
	 * Because this is a static nested class, a row can be created with new
	 * UnsettledDetailsBean.ResultBean() and needs no outer instance.
	 */
	public static class ResultBean {

		/**
		 * CREATE_DATE is kept as plain text with no parsing or format check.
		 */
		private String CREATE_DATE;

		private String GOODS_NAME;

		/**
		 * GOODS_NUM defaults to 0, so an unset quantity reads the same as a real zero.
		 */
		private int GOODS_NUM;

		/**
		 * The amounts are float, which keeps about seven significant digits. For example,
		 * 123456.78 is stored as 123456.78125, so compare these values and their sums with a
		 * tolerance rather than ==.
		 */
		private float SHOPPRICE;

		/**
		 * ORDER_ID is a String here, while UnsalableReportInfo.Result holds its ORDER_ID as
		 * Object, so moving the value between them needs a conversion.
		 */
		private String ORDER_ID;

		private String CUSTOMERNAME;

		private String CUSTOMERPHONE;

		private String CUSTOMERADDRESS;

		private String PAYMENT_METHOD;

		private float PREPAID_PRICE;

		private float GOODS_PRICE;

		private float ACTUAL_PRICE;

		private float NEED_PAY_PRICE;

		private float SUM_PAYMENT_PRICE;

		private String Pt_id;

		/**
		 * PAY_AMOUT is spelled this way in the field, its getter and its setter. Renaming only one
		 * of them breaks the match between the three.
		 */
		private float PAY_AMOUT;

		private String SHOPORDERID;

		private float MALLCURRENCY;

		/**
		 * PAYCOUNT is a float like the amounts, not an int like GOODS_NUM, so it can carry a
		 * fractional value.
		 */
		private float PAYCOUNT;

		public String getCREATE_DATE() {
			return CREATE_DATE;
		}

		public void setCREATE_DATE(String CREATE_DATE) {
			this.CREATE_DATE = CREATE_DATE;
		}

		public String getGOODS_NAME() {
			return GOODS_NAME;
		}

		public void setGOODS_NAME(String GOODS_NAME) {
			this.GOODS_NAME = GOODS_NAME;
		}

		public int getGOODS_NUM() {
			return GOODS_NUM;
		}

		public void setGOODS_NUM(int GOODS_NUM) {
			this.GOODS_NUM = GOODS_NUM;
		}

		public float getSHOPPRICE() {
			return SHOPPRICE;
		}

		public void setSHOPPRICE(float SHOPPRICE) {
			this.SHOPPRICE = SHOPPRICE;
		}

		public String getORDER_ID() {
			return ORDER_ID;
		}

		public void setORDER_ID(String ORDER_ID) {
			this.ORDER_ID = ORDER_ID;
		}

		public String getCUSTOMERNAME() {
			return CUSTOMERNAME;
		}

		public void setCUSTOMERNAME(String CUSTOMERNAME) {
			this.CUSTOMERNAME = CUSTOMERNAME;
		}

		public String getCUSTOMERPHONE() {
			return CUSTOMERPHONE;
		}

		public void setCUSTOMERPHONE(String CUSTOMERPHONE) {
			this.CUSTOMERPHONE = CUSTOMERPHONE;
		}

		public String getCUSTOMERADDRESS() {
			return CUSTOMERADDRESS;
		}

		public void setCUSTOMERADDRESS(String CUSTOMERADDRESS) {
			this.CUSTOMERADDRESS = CUSTOMERADDRESS;
		}

		public String getPAYMENT_METHOD() {
			return PAYMENT_METHOD;
		}

		public void setPAYMENT_METHOD(String PAYMENT_METHOD) {
			this.PAYMENT_METHOD = PAYMENT_METHOD;
		}

		public float getPREPAID_PRICE() {
			return PREPAID_PRICE;
		}

		public void setPREPAID_PRICE(float PREPAID_PRICE) {
			this.PREPAID_PRICE = PREPAID_PRICE;
		}

		public float getGOODS_PRICE() {
			return GOODS_PRICE;
		}

		public void setGOODS_PRICE(float GOODS_PRICE) {
			this.GOODS_PRICE = GOODS_PRICE;
		}

		public float getACTUAL_PRICE() {
			return ACTUAL_PRICE;
		}

		public void setACTUAL_PRICE(float ACTUAL_PRICE) {
			this.ACTUAL_PRICE = ACTUAL_PRICE;
		}

		public float getNEED_PAY_PRICE() {
			return NEED_PAY_PRICE;
		}

		public void setNEED_PAY_PRICE(float NEED_PAY_PRICE) {
			this.NEED_PAY_PRICE = NEED_PAY_PRICE;
		}

		public float getSUM_PAYMENT_PRICE() {
			return SUM_PAYMENT_PRICE;
		}

		public void setSUM_PAYMENT_PRICE(float SUM_PAYMENT_PRICE) {
			this.SUM_PAYMENT_PRICE = SUM_PAYMENT_PRICE;
		}

		public String getPt_id() {
			return Pt_id;
		}

		public void setPt_id(String Pt_id) {
			this.Pt_id = Pt_id;
		}

		public float getPAY_AMOUT() {
			return PAY_AMOUT;
		}

		public void setPAY_AMOUT(float PAY_AMOUT) {
			this.PAY_AMOUT = PAY_AMOUT;
		}

		public String getSHOPORDERID() {
			return SHOPORDERID;
		}

		public void setSHOPORDERID(String SHOPORDERID) {
			this.SHOPORDERID = SHOPORDERID;
		}

		public float getMALLCURRENCY() {
			return MALLCURRENCY;
		}

		public void setMALLCURRENCY(float MALLCURRENCY) {
			this.MALLCURRENCY = MALLCURRENCY;
		}

		public float getPAYCOUNT() {
			return PAYCOUNT;
		}

		public void setPAYCOUNT(float PAYCOUNT) {
			this.PAYCOUNT = PAYCOUNT;
		}
	}

	/**
	 * Holds the same fields and types as ResultBean in another declaration order. The two classes
	 * are edited separately, so a field added to one is not present in the other until it is added
	 * there too.
	 */
	public static class ResultsBean {

		private String Pt_id;

		private String CREATE_DATE;

		private String GOODS_NAME;

		private int GOODS_NUM;

		private float PAY_AMOUT;

		private String SHOPORDERID;

		private float MALLCURRENCY;

		private float SHOPPRICE;

		private String ORDER_ID;

		private String CUSTOMERNAME;

		private String CUSTOMERPHONE;

		private String CUSTOMERADDRESS;

		private String PAYMENT_METHOD;

		private float PREPAID_PRICE;

		private float GOODS_PRICE;

		private float ACTUAL_PRICE;

		private float PAYCOUNT;

		private float NEED_PAY_PRICE;

		private float SUM_PAYMENT_PRICE;

		public String getPt_id() {
			return Pt_id;
		}

		public void setPt_id(String Pt_id) {
			this.Pt_id = Pt_id;
		}

		public String getCREATE_DATE() {
			return CREATE_DATE;
		}

		public void setCREATE_DATE(String CREATE_DATE) {
			this.CREATE_DATE = CREATE_DATE;
		}

		public String getGOODS_NAME() {
			return GOODS_NAME;
		}

		public void setGOODS_NAME(String GOODS_NAME) {
			this.GOODS_NAME = GOODS_NAME;
		}

		public int getGOODS_NUM() {
			return GOODS_NUM;
		}

		public void setGOODS_NUM(int GOODS_NUM) {
			this.GOODS_NUM = GOODS_NUM;
		}

		public float getPAY_AMOUT() {
			return PAY_AMOUT;
		}

		public void setPAY_AMOUT(float PAY_AMOUT) {
			this.PAY_AMOUT = PAY_AMOUT;
		}

		public String getSHOPORDERID() {
			return SHOPORDERID;
		}

		public void setSHOPORDERID(String SHOPORDERID) {
			this.SHOPORDERID = SHOPORDERID;
		}

		public float getMALLCURRENCY() {
			return MALLCURRENCY;
		}

		public void setMALLCURRENCY(float MALLCURRENCY) {
			this.MALLCURRENCY = MALLCURRENCY;
		}

		public float getSHOPPRICE() {
			return SHOPPRICE;
		}

		public void setSHOPPRICE(float SHOPPRICE) {
			this.SHOPPRICE = SHOPPRICE;
		}

		public String getORDER_ID() {
			return ORDER_ID;
		}

		public void setORDER_ID(String ORDER_ID) {
			this.ORDER_ID = ORDER_ID;
		}

		public String getCUSTOMERNAME() {
			return CUSTOMERNAME;
		}

		public void setCUSTOMERNAME(String CUSTOMERNAME) {
			this.CUSTOMERNAME = CUSTOMERNAME;
		}

		public String getCUSTOMERPHONE() {
			return CUSTOMERPHONE;
		}

		public void setCUSTOMERPHONE(String CUSTOMERPHONE) {
			this.CUSTOMERPHONE = CUSTOMERPHONE;
		}

		public String getCUSTOMERADDRESS() {
			return CUSTOMERADDRESS;
		}

		public void setCUSTOMERADDRESS(String CUSTOMERADDRESS) {
			this.CUSTOMERADDRESS = CUSTOMERADDRESS;
		}

		public String getPAYMENT_METHOD() {
			return PAYMENT_METHOD;
		}

		public void setPAYMENT_METHOD(String PAYMENT_METHOD) {
			this.PAYMENT_METHOD = PAYMENT_METHOD;
		}

		public float getPREPAID_PRICE() {
			return PREPAID_PRICE;
		}

		public void setPREPAID_PRICE(float PREPAID_PRICE) {
			this.PREPAID_PRICE = PREPAID_PRICE;
		}

		public float getGOODS_PRICE() {
			return GOODS_PRICE;
		}

		public void setGOODS_PRICE(float GOODS_PRICE) {
			this.GOODS_PRICE = GOODS_PRICE;
		}

		public float getACTUAL_PRICE() {
			return ACTUAL_PRICE;
		}

		public void setACTUAL_PRICE(float ACTUAL_PRICE) {
			this.ACTUAL_PRICE = ACTUAL_PRICE;
		}

		public float getPAYCOUNT() {
			return PAYCOUNT;
		}

		public void setPAYCOUNT(float PAYCOUNT) {
			this.PAYCOUNT = PAYCOUNT;
		}

		public float getNEED_PAY_PRICE() {
			return NEED_PAY_PRICE;
		}

		public void setNEED_PAY_PRICE(float NEED_PAY_PRICE) {
			this.NEED_PAY_PRICE = NEED_PAY_PRICE;
		}

		public float getSUM_PAYMENT_PRICE() {
			return SUM_PAYMENT_PRICE;
		}

		public void setSUM_PAYMENT_PRICE(float SUM_PAYMENT_PRICE) {
			this.SUM_PAYMENT_PRICE = SUM_PAYMENT_PRICE;
		}
	}
}

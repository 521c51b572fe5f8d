/*
 * Builds an all-string payment record from one UnsettledDetailsBean.ResultBean plus a pay type and
 * an amount due chosen by the caller. After the constructor copies those values, each field can be
 * read or replaced through its setter and getter with no further conversion.
 */
package com.veldalor.wms.bean;

public class PayInfo {

	private String ORDER_ID;
	private String SHOPORDERID;
	private String sPtID;
	private String PAY_TYPE;
	private String GOODS_PRICE;
	private String ACTUAL_PRICE;
	private String PREPAID_PRICE;
	private String NEED_PAY_PRICE;
	private String PAY_AMOUT;
	private String pMallCurency;

	/**
	 * Amounts are turned into text by string concatenation, so a float 12.5 becomes "12.5" and a
	 * null object reference becomes the text "null". ORDER_ID, SHOPORDERID and sPtID are assigned
	 * directly and stay null if the source returns null. ACTUAL_PRICE comes from
	 * getSUM_PAYMENT_PRICE and pMallCurency from getMALLCURRENCY. A null resultBean throws
	 * NullPointerException on the first read.
	 */
	public PayInfo(UnsettledDetailsBean.ResultBean resultBean, String price, String payType) {
		this.ORDER_ID = resultBean.getORDER_ID();
		this.SHOPORDERID = resultBean.getSHOPORDERID();
		this.sPtID = resultBean.getPt_id();
		this.PAY_TYPE = payType;
		this.GOODS_PRICE = resultBean.getGOODS_PRICE() + "";
		this.ACTUAL_PRICE = resultBean.getSUM_PAYMENT_PRICE() + "";
		this.PREPAID_PRICE = resultBean.getPREPAID_PRICE() + "";
		// Taken from the price argument as given, not computed from the bean's own prices.
		this.NEED_PAY_PRICE = price;
		this.PAY_AMOUT = resultBean.getPAY_AMOUT() + "";
		this.pMallCurency = resultBean.getMALLCURRENCY() + "";
	}

	public String getORDER_ID() {
		return ORDER_ID;
	}

	public void setORDER_ID(String ORDER_ID) {
		this.ORDER_ID = ORDER_ID;
	}

	public String getSHOPORDERID() {
		return SHOPORDERID;
	}

	public void setSHOPORDERID(String SHOPORDERID) {
		this.SHOPORDERID = SHOPORDERID;
	}

	public String getsPtID() {
		return sPtID;
	}

	public void setsPtID(String sPtID) {
		this.sPtID = sPtID;
	}

	public String getPAY_TYPE() {
		return PAY_TYPE;
	}

	public void setPAY_TYPE(String PAY_TYPE) {
		this.PAY_TYPE = PAY_TYPE;
	}

	public String getGOODS_PRICE() {
		return GOODS_PRICE;
	}

	/**
	 * The string setters accept any text without checking it is numeric.
	 */
	public void setGOODS_PRICE(String GOODS_PRICE) {
		this.GOODS_PRICE = GOODS_PRICE;
	}

	public String getACTUAL_PRICE() {
		return ACTUAL_PRICE;
	}

	public void setACTUAL_PRICE(String ACTUAL_PRICE) {
		this.ACTUAL_PRICE = ACTUAL_PRICE;
	}

	public String getPREPAID_PRICE() {
		return PREPAID_PRICE;
	}

	public void setPREPAID_PRICE(String PREPAID_PRICE) {
		this.PREPAID_PRICE = PREPAID_PRICE;
	}

	public String getNEED_PAY_PRICE() {
		return NEED_PAY_PRICE;
	}

	public void setNEED_PAY_PRICE(String NEED_PAY_PRICE) {
		this.NEED_PAY_PRICE = NEED_PAY_PRICE;
	}

	public String getPAY_AMOUT() {
		return PAY_AMOUT;
	}

	public void setPAY_AMOUT(String PAY_AMOUT) {
		this.PAY_AMOUT = PAY_AMOUT;
	}

	public String getpMallCurency() {
		return pMallCurency;
	}

	public void setpMallCurency(String pMallCurency) {
		this.pMallCurency = pMallCurency;
	}
}

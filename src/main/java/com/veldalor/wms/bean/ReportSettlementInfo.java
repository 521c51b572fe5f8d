/*
 * Holds one row of a settlement report: text fields for currency, count, status, customer and
 * period, float amounts, and an int row number, each behind a plain getter and setter.
 */
package com.veldalor.wms.bean;

/**
 * 结算单报表信息实体类
 * 
 */
public class ReportSettlementInfo {
	private String MALLCURRENCY;
	private String PAYCOUNT;
	private String PAY_STATUS;
	private String CUSTOMERNAME;
	private String YEARMONTHDATE;
	/**
	 * Amounts are primitive floats, so an unset amount reads as 0.0 rather than null, and a float
	 * keeps only about seven significant digits; for example, 16777217 stored here reads back as
	 * 16777216.0.
	 */
	private float GOODS_PRICE;
	private float ACTUAL_PRICE;
	/**
	 * UNPAID_PRICE is set on its own and is not derived from GOODS_PRICE or ACTUAL_PRICE in this
	 * class.
	 */
	private float UNPAID_PRICE;
	/**
	 * ROWNO is a primitive int, so an unset row number reads as 0.
	 */
	private int ROWNO;

	public String getMALLCURRENCY() {
		return MALLCURRENCY;
	}

	public void setMALLCURRENCY(String mALLCURRENCY) {
		MALLCURRENCY = mALLCURRENCY;
	}

	public String getPAYCOUNT() {
		return PAYCOUNT;
	}

	public void setPAYCOUNT(String pAYCOUNT) {
		PAYCOUNT = pAYCOUNT;
	}

	public String getPAY_STATUS() {
		return PAY_STATUS;
	}

	public void setPAY_STATUS(String pAY_STATUS) {
		PAY_STATUS = pAY_STATUS;
	}

	public String getCUSTOMERNAME() {
		return CUSTOMERNAME;
	}

	public void setCUSTOMERNAME(String cUSTOMERNAME) {
		CUSTOMERNAME = cUSTOMERNAME;
	}

	public String getYEARMONTHDATE() {
		return YEARMONTHDATE;
	}

	public void setYEARMONTHDATE(String yEARMONTHDATE) {
		YEARMONTHDATE = yEARMONTHDATE;
	}

	public float getGOODS_PRICE() {
		return GOODS_PRICE;
	}

	public void setGOODS_PRICE(float gOODS_PRICE) {
		GOODS_PRICE = gOODS_PRICE;
	}

	public float getACTUAL_PRICE() {
		return ACTUAL_PRICE;
	}

	public void setACTUAL_PRICE(float aCTUAL_PRICE) {
		ACTUAL_PRICE = aCTUAL_PRICE;
	}

	public float getUNPAID_PRICE() {
		return UNPAID_PRICE;
	}

	public void setUNPAID_PRICE(float uNPAID_PRICE) {
		UNPAID_PRICE = uNPAID_PRICE;
	}

	public int getROWNO() {
		return ROWNO;
	}

	public void setROWNO(int rOWNO) {
		ROWNO = rOWNO;
	}

}

/*
 * Holds a message and a list of order lines. Each line carries an identifier, a goods name, an
 * integer count and a float price, all stored and returned unchanged.
 */
package com.veldalor.wms.bean;

import java.util.List;

public class OrderDetailsInfo {

	private String msg;

	private List<Result> result;

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getMsg() {
		return msg;
	}

	public void setResult(List<Result> result) {
		this.result = result;
	}

	public List<Result> getResult() {
		return result;
	}

	/**
	 * Result is a non-static inner class, so each instance holds a hidden reference to an
	 * OrderDetailsInfo and must be created through one, as in outer.new Result().
	 */
	public class Result {

		private String CK_ID;
		private String GOODS_NAME;
		private int GOODS_NUM;
		private float SHOPPRICE;


		/**
		 * This setter and getSHOPORDERID read and write the CK_ID field; the class declares no
		 * field named SHOPORDERID.
		 */
		public void setSHOPORDERID(String SHOPORDERID) {
			this.CK_ID = SHOPORDERID;
		}

		public String getSHOPORDERID() {
			return CK_ID;
		}

		public void setGOODS_NAME(String GOODS_NAME) {
			this.GOODS_NAME = GOODS_NAME;
		}

		public String getGOODS_NAME() {
			return GOODS_NAME;
		}

		public void setGOODS_NUM(int GOODS_NUM) {
			this.GOODS_NUM = GOODS_NUM;
		}

		public int getGOODS_NUM() {
			return GOODS_NUM;
		}

		public float getSHOPPRICE() {
			return SHOPPRICE;
		}

		public void setSHOPPRICE(float SHOPPRICE) {
			this.SHOPPRICE = SHOPPRICE;
		}
	}
}

/*
 * Carries a user's registration data, including the company, merchant, supplier, group and agent
 * ids the user belongs to, as String fields with plain accessors and no validation.
 */
package com.veldalor.wms.bean;

public class RegisterUserInfo {
	/**
	 * These fields have no access modifier, so any class in com.veldalor.wms.bean can read or
	 * assign them directly without the setters; all start as null.
	 */
	String COM_ID;// 所属电商公司ID
	String STORAGE_ID;// 所属商户id
	String SUPPLIER_ID;// 所属供应商id
	String GROUP_ID;// 所属集团id
	String GENERAL_AGENT;// 总代理id
	String PHONE;
	/**
	 * The password is held as whatever String the setter receives; nothing in this class
	 * transforms or checks it.
	 */
	String PASSWORD;
	String NAME;
	String USER_ID;
	String USER_ENTRY;
	/**
	 * INFO_DATE has no enforced format, and USER_ID and ROLE_ID are strings too, so any numeric or
	 * date meaning must be parsed by the caller.
	 */
	String INFO_DATE;
	String ROLE_ID;

	public String getCOM_ID() {
		return COM_ID;
	}

	public void setCOM_ID(String cOM_ID) {
		COM_ID = cOM_ID;
	}

	public String getSTORAGE_ID() {
		return STORAGE_ID;
	}

	public void setSTORAGE_ID(String sTORAGE_ID) {
		STORAGE_ID = sTORAGE_ID;
	}

	public String getSUPPLIER_ID() {
		return SUPPLIER_ID;
	}

	public void setSUPPLIER_ID(String sUPPLIER_ID) {
		SUPPLIER_ID = sUPPLIER_ID;
	}

	public String getGROUP_ID() {
		return GROUP_ID;
	}

	public void setGROUP_ID(String gROUP_ID) {
		GROUP_ID = gROUP_ID;
	}

	public String getGENERAL_AGENT() {
		return GENERAL_AGENT;
	}

	public void setGENERAL_AGENT(String gENERAL_AGENT) {
		GENERAL_AGENT = gENERAL_AGENT;
	}

	public String getPHONE() {
		return PHONE;
	}

	public void setPHONE(String pHONE) {
		PHONE = pHONE;
	}

	public String getPASSWORD() {
		return PASSWORD;
	}

	public void setPASSWORD(String pASSWORD) {
		PASSWORD = pASSWORD;
	}

	public String getNAME() {
		return NAME;
	}

	public void setNAME(String nAME) {
		NAME = nAME;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}

	public String getUSER_ENTRY() {
		return USER_ENTRY;
	}

	public void setUSER_ENTRY(String uSER_ENTRY) {
		USER_ENTRY = uSER_ENTRY;
	}

	public String getINFO_DATE() {
		return INFO_DATE;
	}

	public void setINFO_DATE(String iNFO_DATE) {
		INFO_DATE = iNFO_DATE;
	}

	public String getROLE_ID() {
		return ROLE_ID;
	}

	public void setROLE_ID(String rOLE_ID) {
		ROLE_ID = rOLE_ID;
	}

}

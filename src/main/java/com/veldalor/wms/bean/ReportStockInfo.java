/*
 * Holds one row of a stock query report, combining stock, storage location, goods, provider and
 * quantity data as private fields behind plain getters and setters. Identifiers, names and dates
 * are Strings, while prices, quantities, PERIOD and ROWNO are primitive doubles that default to
 * 0.0 rather than null. No field is computed from another: totals and available quantities are
 * stored exactly as the setter receives them, so whoever fills the object decides how they relate.
 */
package com.veldalor.wms.bean;

/**
 * 库存查询报表信息实体类
 * 
 */
public class ReportStockInfo {
	/**
	 * STOCK_ID, PUTIN_ID, NOTICE_ID and ORI_BILL are plain text references; nothing here looks
	 * them up or checks that they exist.
	 */
	private String STOCK_ID;
	private String PUTIN_ID;
	private String STORAGE_ID;
	private String STORAGE_NAME;
	private String AREA_ID;
	private String AREA_NAME;
	private String LOCATION_ID;
	private String GOODS_TYPE_ID;
	private String GOODS_TYPENAME;
	private String GOODS_ID;
	private String GOODS_NAME;
	/**
	 * SUM_COST_PRICE is independent of COST_PRICE; setting COST_PRICE to 2.5 leaves SUM_COST_PRICE
	 * at its previous value, or 0.0 if it was never set.
	 */
	private double COST_PRICE;
	private double SUM_COST_PRICE;
	private String BARCODE;
	private String UNIT_NAME;
	/**
	 * PERIOD is a double, so a whole value such as 30 is returned as 30.0; no range is enforced,
	 * and negative values are kept as given.
	 */
	private double PERIOD;
	/**
	 * SHELVES_NUM, OCCUPY_NUM and ABLE_NUM are separate doubles; for example, shelves 10 and
	 * occupied 3 do not make ABLE_NUM 7 unless it is set to 7 explicitly.
	 */
	private double SHELVES_NUM;
	private String UNIT;
	private String REMARK;
	private String VERSION;
	/**
	 * STORAGE_MODE and STORAGE_MODE_NAME are stored independently, so changing the mode does not
	 * refresh its display name.
	 */
	private String STORAGE_MODE;
	private String STORAGE_MODE_NAME;
	private String PROVIDER_ID;
	/**
	 * PRODUCTION_DATE and WARE_DATE are text with no format or ordering check, so a warehousing
	 * date earlier than the production date is kept as given.
	 */
	private String PRODUCTION_DATE;
	private String WARE_DATE;
	private String DOCCTNUMBER;
	private double OCCUPY_NUM;
	private String NOTICE_ID;
	private String ORI_BILL;
	private String PROVIDER_NAME;
	private String GROUP_ID;
	private double ABLE_NUM;
	/**
	 * ROWNO is a double here while ReportSettlementInfo uses an int, so a row number 5 reads back
	 * as 5.0 and needs a cast wherever an int is expected.
	 */
	private double ROWNO;

	public String getSTOCK_ID() {
		return STOCK_ID;
	}

	public void setSTOCK_ID(String sTOCK_ID) {
		STOCK_ID = sTOCK_ID;
	}

	/**
	 * Accessor pairs do not follow field order; this STORAGE_MODE_NAME pair sits next to the
	 * STOCK_ID pair, which has no effect on behaviour.
	 */
	public String getSTORAGE_MODE_NAME() {
		return STORAGE_MODE_NAME;
	}

	public void setSTORAGE_MODE_NAME(String sTORAGE_MODE_NAME) {
		STORAGE_MODE_NAME = sTORAGE_MODE_NAME;
	}

	public String getPUTIN_ID() {
		return PUTIN_ID;
	}

	public void setPUTIN_ID(String pUTIN_ID) {
		PUTIN_ID = pUTIN_ID;
	}

	public String getSTORAGE_ID() {
		return STORAGE_ID;
	}

	public void setSTORAGE_ID(String sTORAGE_ID) {
		STORAGE_ID = sTORAGE_ID;
	}

	public String getSTORAGE_NAME() {
		return STORAGE_NAME;
	}

	public void setSTORAGE_NAME(String sTORAGE_NAME) {
		STORAGE_NAME = sTORAGE_NAME;
	}

	public String getAREA_ID() {
		return AREA_ID;
	}

	public void setAREA_ID(String aREA_ID) {
		AREA_ID = aREA_ID;
	}

	public String getAREA_NAME() {
		return AREA_NAME;
	}

	public void setAREA_NAME(String aREA_NAME) {
		AREA_NAME = aREA_NAME;
	}

	public String getLOCATION_ID() {
		return LOCATION_ID;
	}

	public void setLOCATION_ID(String lOCATION_ID) {
		LOCATION_ID = lOCATION_ID;
	}

	public String getGOODS_TYPE_ID() {
		return GOODS_TYPE_ID;
	}

	public void setGOODS_TYPE_ID(String gOODS_TYPE_ID) {
		GOODS_TYPE_ID = gOODS_TYPE_ID;
	}

	public String getGOODS_TYPENAME() {
		return GOODS_TYPENAME;
	}

	public void setGOODS_TYPENAME(String gOODS_TYPENAME) {
		GOODS_TYPENAME = gOODS_TYPENAME;
	}

	public String getGOODS_ID() {
		return GOODS_ID;
	}

	public void setGOODS_ID(String gOODS_ID) {
		GOODS_ID = gOODS_ID;
	}

	public String getGOODS_NAME() {
		return GOODS_NAME;
	}

	public void setGOODS_NAME(String gOODS_NAME) {
		GOODS_NAME = gOODS_NAME;
	}

	public double getCOST_PRICE() {
		return COST_PRICE;
	}

	public void setCOST_PRICE(double cOST_PRICE) {
		COST_PRICE = cOST_PRICE;
	}

	public double getSUM_COST_PRICE() {
		return SUM_COST_PRICE;
	}

	public void setSUM_COST_PRICE(double sUM_COST_PRICE) {
		SUM_COST_PRICE = sUM_COST_PRICE;
	}

	public String getBARCODE() {
		return BARCODE;
	}

	public void setBARCODE(String bARCODE) {
		BARCODE = bARCODE;
	}

	public String getUNIT_NAME() {
		return UNIT_NAME;
	}

	public void setUNIT_NAME(String uNIT_NAME) {
		UNIT_NAME = uNIT_NAME;
	}

	public double getPERIOD() {
		return PERIOD;
	}

	public void setPERIOD(double pERIOD) {
		PERIOD = pERIOD;
	}

	public double getSHELVES_NUM() {
		return SHELVES_NUM;
	}

	public void setSHELVES_NUM(double sHELVES_NUM) {
		SHELVES_NUM = sHELVES_NUM;
	}

	public String getUNIT() {
		return UNIT;
	}

	public void setUNIT(String uNIT) {
		UNIT = uNIT;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String rEMARK) {
		REMARK = rEMARK;
	}

	public String getVERSION() {
		return VERSION;
	}

	public void setVERSION(String vERSION) {
		VERSION = vERSION;
	}

	public String getSTORAGE_MODE() {
		return STORAGE_MODE;
	}

	public void setSTORAGE_MODE(String sTORAGE_MODE) {
		STORAGE_MODE = sTORAGE_MODE;
	}

	public String getPROVIDER_ID() {
		return PROVIDER_ID;
	}

	public void setPROVIDER_ID(String pROVIDER_ID) {
		PROVIDER_ID = pROVIDER_ID;
	}

	public String getPRODUCTION_DATE() {
		return PRODUCTION_DATE;
	}

	public void setPRODUCTION_DATE(String pRODUCTION_DATE) {
		PRODUCTION_DATE = pRODUCTION_DATE;
	}

	public String getWARE_DATE() {
		return WARE_DATE;
	}

	public void setWARE_DATE(String wARE_DATE) {
		WARE_DATE = wARE_DATE;
	}

	public String getDOCCTNUMBER() {
		return DOCCTNUMBER;
	}

	public void setDOCCTNUMBER(String dOCCTNUMBER) {
		DOCCTNUMBER = dOCCTNUMBER;
	}

	public double getOCCUPY_NUM() {
		return OCCUPY_NUM;
	}

	public void setOCCUPY_NUM(double oCCUPY_NUM) {
		OCCUPY_NUM = oCCUPY_NUM;
	}

	public String getNOTICE_ID() {
		return NOTICE_ID;
	}

	public void setNOTICE_ID(String nOTICE_ID) {
		NOTICE_ID = nOTICE_ID;
	}

	public String getORI_BILL() {
		return ORI_BILL;
	}

	public void setORI_BILL(String oRI_BILL) {
		ORI_BILL = oRI_BILL;
	}

	public String getPROVIDER_NAME() {
		return PROVIDER_NAME;
	}

	public void setPROVIDER_NAME(String pROVIDER_NAME) {
		PROVIDER_NAME = pROVIDER_NAME;
	}

	public String getGROUP_ID() {
		return GROUP_ID;
	}

	public void setGROUP_ID(String gROUP_ID) {
		GROUP_ID = gROUP_ID;
	}

	public double getABLE_NUM() {
		return ABLE_NUM;
	}

	public void setABLE_NUM(double aBLE_NUM) {
		ABLE_NUM = aBLE_NUM;
	}

	public double getROWNO() {
		return ROWNO;
	}

	public void setROWNO(double rOWNO) {
		ROWNO = rOWNO;
	}

}

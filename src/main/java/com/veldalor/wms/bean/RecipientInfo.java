/*
 * Groups recipient, address, order and payment details as private String fields, each read and
 * written through a plain getter and setter with no checks, conversion or defaults. New instances
 * come from the implicit no-argument constructor, so every field is null until its setter runs.
 * Accessor names copy each field's own casing, so tools that derive bean property names from
 * getters see names such as SUPPLIER_ID, Customer_name and supplier_id exactly as written.
 */
package com.veldalor.wms.bean;

public class RecipientInfo {
	/**
	 * Property names seen through reflection come from the accessor names, not from these field
	 * names, so renaming a getter or setter changes the property even when the field stays the
	 * same.
	 */
	private String COM_DPC;
	
	private String Com_id;
	private String GROUP_ID;
	private String STORAGE_ID;// 商户ID
	private String SUPPLIER_ID;
	/**
	 * The date is kept as text with no format enforced; whatever string the setter gets is what
	 * the getter returns.
	 */
	private String CREATE_DATE;
	/**
	 * Customer_name and Telephone are separate from CUSTOMERNAME and CUSTOMERPHONE further down;
	 * setting one never updates the other.
	 */
	private String Customer_name;
	private String PAY_STATUS;
	private String Telephone;
	private String SHOPNAME;
	private String GENERAL_AGENT;
	private String Customerdistrict_Name;
	/**
	 * Goods_Price and Goods_Num are kept as text with no parsing, so a value like "12.50" or "abc"
	 * is stored unchanged and any arithmetic needs the caller to convert it first.
	 */
	private String Goods_Price;
	private String DataSource;
	private String Order_Source;
	private String CK_TYPE;
	private String Customerprovince_Name;
	private String Customercity_Name;
	private String Goods_Num;
	private String Status;
	private String CREATE_MAN;
	private String CUSTOMERNAME;// 收件人名
	private String CUSTOMERADDRESS;// 地址
	private String CUSTOMERPHONE;
	private String REMARK;// 备注

	public String getCustomer_name() {
		return Customer_name;
	}

	public void setCustomer_name(String customer_name) {
		Customer_name = customer_name;
	}

	public String getPAY_STATUS() {
		return PAY_STATUS;
	}

	public void setPAY_STATUS(String pAY_STATUS) {
		PAY_STATUS = pAY_STATUS;
	}

	public String getTelephone() {
		return Telephone;
	}

	public void setTelephone(String telephone) {
		Telephone = telephone;
	}

	public String getSHOPNAME() {
		return SHOPNAME;
	}

	public void setSHOPNAME(String sHOPNAME) {
		SHOPNAME = sHOPNAME;
	}

	/**
	 * This pair and the getSupplier_id/setSupplier_id pair below both read and write SUPPLIER_ID,
	 * so a value set through either pair is returned by both getters.
	 */
	public String getSUPPLIER_ID() {
		return SUPPLIER_ID;
	}

	public void setSUPPLIER_ID(String sUPPLIER_ID) {
		SUPPLIER_ID = sUPPLIER_ID;
	}

	public String getGENERAL_AGENT() {
		return GENERAL_AGENT;
	}

	public void setGENERAL_AGENT(String gENERAL_AGENT) {
		GENERAL_AGENT = gENERAL_AGENT;
	}

	/**
	 * Same SUPPLIER_ID field as the upper-case pair above; for example, setSupplier_id("S1") makes
	 * getSUPPLIER_ID() return "S1" too.
	 */
	public String getSupplier_id() {
		return SUPPLIER_ID;
	}

	public void setSupplier_id(String supplier_id) {
		SUPPLIER_ID = supplier_id;
	}

	public String getCOM_DPC() {
		return COM_DPC;
	}

	public void setCOM_DPC(String cOM_DPC) {
		COM_DPC = cOM_DPC;
	}

	public String getCom_id() {
		return Com_id;
	}

	public void setCom_id(String com_id) {
		Com_id = com_id;
	}

	public String getGROUP_ID() {
		return GROUP_ID;
	}

	public void setGROUP_ID(String gROUP_ID) {
		GROUP_ID = gROUP_ID;
	}

	public String getSTORAGE_ID() {
		return STORAGE_ID;
	}

	public void setSTORAGE_ID(String sTORAGE_ID) {
		STORAGE_ID = sTORAGE_ID;
	}

	public String getCREATE_DATE() {
		return CREATE_DATE;
	}

	public void setCREATE_DATE(String cREATE_DATE) {
		CREATE_DATE = cREATE_DATE;
	}

	public String getCustomerdistrict_Name() {
		return Customerdistrict_Name;
	}

	public void setCustomerdistrict_Name(String customerdistrict_Name) {
		Customerdistrict_Name = customerdistrict_Name;
	}

	public String getGoods_Price() {
		return Goods_Price;
	}

	public void setGoods_Price(String goods_Price) {
		Goods_Price = goods_Price;
	}

	public String getDataSource() {
		return DataSource;
	}

	public void setDataSource(String dataSource) {
		DataSource = dataSource;
	}

	public String getOrder_Source() {
		return Order_Source;
	}

	public void setOrder_Source(String order_Source) {
		Order_Source = order_Source;
	}

	public String getCK_TYPE() {
		return CK_TYPE;
	}

	public void setCK_TYPE(String cK_TYPE) {
		CK_TYPE = cK_TYPE;
	}

	public String getCustomerprovince_Name() {
		return Customerprovince_Name;
	}

	public void setCustomerprovince_Name(String customerprovince_Name) {
		Customerprovince_Name = customerprovince_Name;
	}

	public String getCustomercity_Name() {
		return Customercity_Name;
	}

	public void setCustomercity_Name(String customercity_Name) {
		Customercity_Name = customercity_Name;
	}

	public String getGoods_Num() {
		return Goods_Num;
	}

	public void setGoods_Num(String goods_Num) {
		Goods_Num = goods_Num;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public String getCREATE_MAN() {
		return CREATE_MAN;
	}

	public void setCREATE_MAN(String cREATE_MAN) {
		CREATE_MAN = cREATE_MAN;
	}

	public String getCUSTOMERNAME() {
		return CUSTOMERNAME;
	}

	public void setCUSTOMERNAME(String cUSTOMERNAME) {
		CUSTOMERNAME = cUSTOMERNAME;
	}

	public String getCUSTOMERADDRESS() {
		return CUSTOMERADDRESS;
	}

	public void setCUSTOMERADDRESS(String cUSTOMERADDRESS) {
		CUSTOMERADDRESS = cUSTOMERADDRESS;
	}

	public String getCUSTOMERPHONE() {
		return CUSTOMERPHONE;
	}

	public void setCUSTOMERPHONE(String cUSTOMERPHONE) {
		CUSTOMERPHONE = cUSTOMERPHONE;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String rEMARK) {
		REMARK = rEMARK;
	}

}

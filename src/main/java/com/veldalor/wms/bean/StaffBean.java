/*
 * Holds one staff user record as a mutable set of values: login and identity strings, company,
 * group and supplier links, role and status codes, storage and area scope, work kind, driver
 * details, a pick limit and two selection flags. Each getter returns its field and each setter
 * overwrites it, with no checks, conversion or defaults, so a value comes back exactly as last set
 * and an unset String reads as null. Field declarations are scattered among the accessors. Some,
 * such as IP, the storage fields, IMG and WORKKIND_ID, come after the methods that use them, which
 * Java allows because field order does not affect access from methods.
 */
package com.veldalor.wms.bean;

/**
 * 员工管理的实体类
 *
 */
public class StaffBean {
    private String USER_ID; // 系统编号
    private String USERNAME; // 系统代码
    /**
     * Stored and returned as the same String that was set. Nothing here hashes, masks or compares
     * it, so whatever form it takes is decided by the code that fills and reads it.
     */
    private String PASSWORD; // 系统密码
    private String NAME; // 用户姓名
    /**
     * PHONE, EMAIL and QQ are free text. Their setters accept any String, including null or empty,
     * without checking format.
     */
    private String PHONE;
    private String EMAIL;
    private String QQ;
    /**
     * The setters for Group_id and Supplier_id further down assign without this. because their
     * parameters are lower-cased (group_id, supplier_id), so the parameter does not hide the
     * field.
     */
    private String Group_id; // 集团代码
    private String Supplier_id; // 货主下单 供应商ID
    private String ROLE_ID;
    private String ROLE_NAME;
    /**
     * USRINFO_STATUS and USER_STATUS are independent strings. No code here keeps them in step, so
     * updating one leaves the other unchanged.
     */
    private String USRINFO_STATUS;
    private String USER_STATUS;
    private String USER_NUMBER;
    private String USER_ENTRY;
    private String USER_DRIVING;
    private String INFO_USER;
    private String INFO_DATE;
    private String USER_DESC;

    private String YEWUYUAN_TYPE;  //业务员 类型

    public String getUSER_DESC() {
        return USER_DESC;
    }

    public void setUSER_DESC(String USER_DESC) {
        this.USER_DESC = USER_DESC;
    }

    public String getYEWUYUAN_TYPE() {
        return YEWUYUAN_TYPE;
    }

    public void setYEWUYUAN_TYPE(String YEWUYUAN_TYPE) {
        this.YEWUYUAN_TYPE = YEWUYUAN_TYPE;
    }

    private String Isshangcheng;
    public String getIsshangcheng() {
        return Isshangcheng;
    }

    public void setIsshangcheng(String Isshangcheng) {
        this.Isshangcheng = Isshangcheng;
    }



    private String COM_DPC; // 企业账号

    public String getCOM_DPC() {
        return COM_DPC;
    }

    public void setCOM_DPC(String COM_DPC) {
        this.COM_DPC = COM_DPC;
    }


    //虚拟总代编号
    private String GENERAL_AGENT;
    public String getGENERAL_AGENT() {
        return GENERAL_AGENT;
    }
    public void setGENERAL_AGENT(String GENERAL_AGENT) {
        this.GENERAL_AGENT = GENERAL_AGENT;
    }

    public String getSupplier_id() {
        return Supplier_id;
    }

    /**
     * The parameter differs from the field only in its first letter's case, so this plain
     * assignment writes the field.
     */
    public void setSupplier_id(String supplier_id) {
        Supplier_id = supplier_id;
    }

    public String getGroup_id() {
        return Group_id;
    }

    public void setGroup_id(String group_id) {
        Group_id = group_id;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public void setUSERNAME(String USERNAME) {
        this.USERNAME = USERNAME;
    }

    public String getPASSWORD() {
        return PASSWORD;
    }

    public void setPASSWORD(String PASSWORD) {
        this.PASSWORD = PASSWORD;
    }

    /**
     * A second credential pair kept apart from USERNAME and PASSWORD. Nothing in this class copies
     * values between the two pairs or compares them.
     */
    private String SC_USERID;
    private String SC_PASSWORD;

    public String getSC_USERID() {
        return SC_USERID;
    }

    public void setSC_USERID(String SC_USERID) {
        this.SC_USERID = SC_USERID;
    }

    public String getSC_PASSWORD() {
        return SC_PASSWORD;
    }

    public void setSC_PASSWORD(String SC_PASSWORD) {
        this.SC_PASSWORD = SC_PASSWORD;
    }

    private String COM_ID;
    private String COM_NAME;

    public String getCOM_ID() {
        return COM_ID;
    }

    public void setCOM_ID(String COM_ID) {
        this.COM_ID = COM_ID;
    }

    public String getCOM_NAME() {
        return COM_NAME;
    }

    public void setCOM_NAME(String COM_NAME) {
        this.COM_NAME = COM_NAME;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getPHONE() {
        return PHONE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    /**
     * IP is declared further down in the combined field list. It starts as null like the other
     * fields in that list.
     */
    public String getIP() {
        return IP;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    private String NAMESHORT;

    public String getNAMESHORT() {
        return NAMESHORT;
    }

    public void setNAMESHORT(String NAMESHORT) {
        this.NAMESHORT = NAMESHORT;
    }

    private String DEP_NAME;  //货主名称 网点

    public String getDEP_NAME() {
        return DEP_NAME;
    }

    public void setDEP_NAME(String DEP_NAME) {
        this.DEP_NAME = DEP_NAME;
    }

    public String getROLE_ID() {
        return ROLE_ID;
    }

    public void setROLE_ID(String ROLE_ID) {
        this.ROLE_ID = ROLE_ID;
    }

    public String getROLE_NAME() {
        return ROLE_NAME;
    }

    public void setROLE_NAME(String ROLE_NAME) {
        this.ROLE_NAME = ROLE_NAME;
    }

    public String getUSRINFO_STATUS() {
        return USRINFO_STATUS;
    }

    public void setUSRINFO_STATUS(String USRINFO_STATUS) {
        this.USRINFO_STATUS = USRINFO_STATUS;
    }

    public String getUSER_STATUS() {
        return USER_STATUS;
    }

    public void setUSER_STATUS(String USER_STATUS) {
        this.USER_STATUS = USER_STATUS;
    }

    public String getUSER_NUMBER() {
        return USER_NUMBER;
    }

    public void setUSER_NUMBER(String USER_NUMBER) {
        this.USER_NUMBER = USER_NUMBER;
    }

    public String getUSER_ENTRY() {
        return USER_ENTRY;
    }

    public void setUSER_ENTRY(String USER_ENTRY) {
        this.USER_ENTRY = USER_ENTRY;
    }

    public String getUSER_DRIVING() {
        return USER_DRIVING;
    }

    public void setUSER_DRIVING(String USER_DRIVING) {
        this.USER_DRIVING = USER_DRIVING;
    }

    public String getINFO_USER() {
        return INFO_USER;
    }

    public void setINFO_USER(String INFO_USER) {
        this.INFO_USER = INFO_USER;
    }

    public String getINFO_DATE() {
        return INFO_DATE;
    }

    public void setINFO_DATE(String INFO_DATE) {
        this.INFO_DATE = INFO_DATE;
    }

    public String getSTORAGE_ID() {
        return STORAGE_ID;
    }

    public void setSTORAGE_ID(String STORAGE_ID) {
        this.STORAGE_ID = STORAGE_ID;
    }

    public String getSTORAGE_NAME() {
        return STORAGE_NAME;
    }

    public void setSTORAGE_NAME(String STORAGE_NAME) {
        this.STORAGE_NAME = STORAGE_NAME;
    }

    public String getSTORAGE_AREA_ID() {
        return STORAGE_AREA_ID;
    }

    public void setSTORAGE_AREA_ID(String STORAGE_AREA_ID) {
        this.STORAGE_AREA_ID = STORAGE_AREA_ID;
    }

    public String getSTORAGE_AREA_NAME() {
        return STORAGE_AREA_NAME;
    }

    public void setSTORAGE_AREA_NAME(String STORAGE_AREA_NAME) {
        this.STORAGE_AREA_NAME = STORAGE_AREA_NAME;
    }

    public String getLIST_STORAGE_ID() {
        return LIST_STORAGE_ID;
    }

    public void setLIST_STORAGE_ID(String LIST_STORAGE_ID) {
        this.LIST_STORAGE_ID = LIST_STORAGE_ID;
    }

    public String getLIST_DEP_ID() {
        return LIST_DEP_ID;
    }

    public void setLIST_DEP_ID(String LIST_DEP_ID) {
        this.LIST_DEP_ID = LIST_DEP_ID;
    }

    /**
     * One declaration for seven String fields. Each starts as null and is read and written only
     * through its own getter and setter above.
     */
    private String IP,STORAGE_ID,STORAGE_NAME,STORAGE_AREA_ID,STORAGE_AREA_NAME,LIST_STORAGE_ID,LIST_DEP_ID;

    public String getIMG() {
        return IMG;
    }

    public void setIMG(String IMG) {
        this.IMG = IMG;
    }

    /**
     * Declared after its accessors. Like every object field in this class, it is null until setIMG
     * runs.
     */
    private String IMG;

    public String getWORKKIND_ID() {
        return WORKKIND_ID;
    }

    public void setWORKKIND_ID(String WORKKIND_ID) {
        this.WORKKIND_ID = WORKKIND_ID;
    }

    public String getWORKKIND_NAME() {
        return WORKKIND_NAME;
    }

    public void setWORKKIND_NAME(String WORKKIND_NAME) {
        this.WORKKIND_NAME = WORKKIND_NAME;
    }

    private String WORKKIND_ID;
    private String WORKKIND_NAME;

    public int getPICK_MAX() {
        return PICK_MAX;
    }

    public void setPICK_MAX(int PICK_MAX) {
        this.PICK_MAX = PICK_MAX;
    }

    /**
     * A primitive int, so a record that never had setPICK_MAX called reads 0. That default cannot
     * be told apart from an explicit limit of 0.
     */
    private int PICK_MAX;

    //==========已选
    private boolean isCheck = false;

    /**
     * isCheck() and setCheck() use the lowercase isCheck field, while isIsCheck() and setIsCheck()
     * use the separate IsCheck field. The two flags are never synchronised: after setCheck(true),
     * isIsCheck() still returns false, so callers must read through the same pair they wrote.
     */
    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The parameter is named check, so the bare isCheck on the next line refers to the field.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }
    /**
     * Differs from isCheck only by its capital letter. It defaults to false like any boolean field
     * that is never set.
     */
    private boolean IsCheck;

    public boolean isIsCheck() {
        return IsCheck;
    }

    /**
     * Writes only the capitalised IsCheck field. The parameter shares its spelling with the
     * lowercase isCheck field, but that field is left untouched.
     */
    public void setIsCheck(boolean isCheck) {
        this.IsCheck = isCheck;
    }

    private String DRIVE_ID;
    private String DRIVE_STATUS;
    private String SEX;
    /**
     * A primitive int, unlike the String driver fields around it, so an unset value reads as 0
     * rather than null.
     */
    private int DRIVE_ACTIVE_TIME;
    /**
     * DRIVE_LEVEL and DRIVE_LEVEL_NAME are set separately. Nothing here looks one up from the
     * other or checks that they match.
     */
    private String DRIVE_LEVEL;
    private String DRIVE_LEVEL_NAME;

    public String getDRIVE_ID() {
        return DRIVE_ID;
    }

    public void setDRIVE_ID(String DRIVE_ID) {
        this.DRIVE_ID = DRIVE_ID;
    }

    public String getDRIVE_STATUS() {
        return DRIVE_STATUS;
    }

    public void setDRIVE_STATUS(String DRIVE_STATUS) {
        this.DRIVE_STATUS = DRIVE_STATUS;
    }

    public String getSEX() {
        return SEX;
    }

    public void setSEX(String SEX) {
        this.SEX = SEX;
    }

    public int getDRIVE_ACTIVE_TIME() {
        return DRIVE_ACTIVE_TIME;
    }

    public void setDRIVE_ACTIVE_TIME(int DRIVE_ACTIVE_TIME) {
        this.DRIVE_ACTIVE_TIME = DRIVE_ACTIVE_TIME;
    }

    public String getDRIVE_LEVEL() {
        return DRIVE_LEVEL;
    }

    public void setDRIVE_LEVEL(String DRIVE_LEVEL) {
        this.DRIVE_LEVEL = DRIVE_LEVEL;
    }

    public String getDRIVE_LEVEL_NAME() {
        return DRIVE_LEVEL_NAME;
    }

    public void setDRIVE_LEVEL_NAME(String DRIVE_LEVEL_NAME) {
        this.DRIVE_LEVEL_NAME = DRIVE_LEVEL_NAME;
    }

    public String getISDRIVER() {
        return ISDRIVER;
    }

    public void setISDRIVER(String ISDRIVER) {
        this.ISDRIVER = ISDRIVER;
    }

    /**
     * Kept as a String rather than a boolean, so callers must compare its text. It is set
     * independently of the DRIVE_ fields, and nothing ties it to them.
     */
    private String ISDRIVER;

    public String getSYNCSTATUS() {
        return SYNCSTATUS;
    }

    public void setSYNCSTATUS(String SYNCSTATUS) {
        this.SYNCSTATUS = SYNCSTATUS;
    }

    /**
     * Free-form String. Its setter accepts any value, and no method here reads it except its
     * getter.
     */
    private String SYNCSTATUS;


}

/*
 * Key strings for saved settings, shared so that the code writing a value and the code reading it
 * spell the key the same way. The spellings follow no single pattern (userid, Supplier_id,
 * ROLE_NAME), so always use the constant rather than retyping the text.
 */
package com.veldalor.wms.common;

public class SPData {
    /**
     * Only the string value is stored, not the constant's name; changing a value loses access to
     * data saved under the old one.
     */
    public static final String IS_FIRST = "isFirst";
    public static final String GROUP_ID = "GroupId";
    public static final String SUPPLIER_ID = "Supplier_id";

    public static final String STORAGE_NAME = "StorageName";
    public static final String STORAGE_ID = "StorageID";
    public static final String USER_ID = "userid";
    public static final String ROLE_NAME = "ROLE_NAME";
    public static final String ROLE_ID = "ROLE_ID";
    public static final String COM_ID = "comid";
    public static final String COM_NAME = "COM_NAME";
    public static final String PASSWORD = "userpwd";
    public static final String SYNCSTATUS = "SYNCSTATUS";
    public static final String TOKEN_LOGIN = "tokenlogin";
    public static final String UID_LOGIN = "uidlogin";
    public static final String COM_DPC = "COM_DPC";
    public static final String GENERAL_AGENT = "GENERAL_AGENT";
    public static final String ISSHANGCHENG = "ISSHANGCHENG";
    public static final String SC_PASSWORD = "SC_PASSWORD";
    public static final String SC_USERID = "SC_USERID";
    public static final String USER_DESC = "USER_DESC";
    public static final String NAME = "NAME";
    public static final String INFO_USER = "InfoUser";

}

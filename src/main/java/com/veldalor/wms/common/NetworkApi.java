/*
 * Holds the server addresses and web-method names in one table. The main base URL and the GPS host
 * come from the system properties wms.baseurl and wms.gpsurl, with built-in fallbacks. Every
 * composed URL is built once when the class is initialised, so changing those properties
 * afterwards has no effect. The remaining string constants are method names that fragments pass to
 * OkHttpManager.post, such as SELL_FAST and CHECK_CHUKU.
 */
package com.veldalor.wms.common;

public class NetworkApi {
    public static String WMS_BASEURL = System.getProperty("wms.baseurl", "http://wms.example/");
    public static final String API_VERSION = "v3.3/";
    /**
     * MOBILE_INTERFACE_NAME is declared further down but is a compile-time constant, so it is
     * inlined here rather than read as null; the result is base + "v3.3/" + "WebMobile.asmx".
     */
    public static String REQUESTURL = WMS_BASEURL + API_VERSION + NetworkApi.MOBILE_INTERFACE_NAME;
    /**
     * Drops the final character, which is the trailing slash of the default base; an empty
     * wms.baseurl would make substring throw during class initialisation.
     */
    public static String IMG_BASE_URL = WMS_BASEURL.substring(0, WMS_BASEURL.length() - 1);

    public static final String MOBILE_INTERFACE_NAME = "WebMobile.asmx";

    public static final String GET_GPS="GetGps";
    /** The GPS vendor's host (LogisticsActivity): the system property wms.gpsurl, default the vendor's. */
    public static String GPS_BASEURL = System.getProperty("wms.gpsurl", "http://api.gpsoo.net/");
    /**
     * Built from GPS_BASEURL at class load, so these are not compile-time constants; the caller
     * appends the token after "access_token=".
     */
    public static final String GET_CAR_INFO=GPS_BASEURL + "1/account/monitor?access_token=";
    public static final String GPS_URL=GPS_BASEURL + "1/auth/access_token?";



    /**
     * From here on each value is sent verbatim as the method name in OkHttpManager.post calls.
     */
    public static final String CHECK_CHUKU = "Getorderpage";
    public static final String CHECK_RUKU = "Getnoticelistpage";
    public static final String CHECK_RUKU_DETAILS = "GetWareNoticeTabListStr";
    public static final String CHECK_CHUKU_DETAILS = "GetOrderDetail";
    public static final String SIGN = "SignOrderMobile";

    public static final String SAVE_CHUKU_ORDER = "AddCKOrders";

    public static final String SAVE_RUKU_ORDER = "InsertOrUpdateWareNoticeAndTab";

    public static final String GET_RECIPIENT = "getkehu";

    public static final String GET_PROVIDER = "Getgongyingshang";

    public static final String GET_GOODS_LIST = "GetGoodsList";

    public static final String GET_GOODS_BY_CODE = "GetGoodsByBarcode";

    public static final String SELL_FAST = "GetBestReports";
    public static final String SELL_SLOW = "GetGetExceptionReportGoods";
    public static final String REPORT_NEAR_DATE = "Getlinqishangpin";
    public static final String REPORT_SETTLEMENT = "GetSettlementDetail";
    public static final String REPORT_STOCK = "GetMiStockForLookUp";

    public static final String FEEDBACK = "insertfk";

    public static final String GET_STOCKTAKE_LIST = "CountGetListCounting";

    public static final String GET_STOCKTAKE_DETAILS = "CountInfoGetList";

    public static final String STOCKTAKE_COMMIT = "CountUpdateInfoDetails";

    public static final String STOCKTAKE_FINISH = "getCountT";
}

// Stand-in for the app's backend web service: joins of goods, stock and orders with their names and totals.
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Views {

    private Views() {
    }

    static JsonObject goods(Store store, String goodsId) {
        JsonObject g = store.find("Goods", "GOODS_ID", goodsId);
        return g != null ? g : store.find("Goods", "BARCODE", goodsId);
    }

    static String goodsName(Store store, String goodsId) {
        JsonObject g = goods(store, goodsId);
        return g == null ? "" : Json.str(g, "GOODS_NAME");
    }

    static String providerName(Store store, String id) {
        JsonObject p = store.find("Provider", "PROVIDER_ID", id);
        return p == null ? "" : Json.str(p, "PROVIDER_NAME");
    }

    static String typeName(Store store, String id) {
        JsonObject t = store.find("GoodsType", "GOODS_TYPE_ID", id);
        return t == null ? "" : Json.str(t, "GOODS_TYPE_NAME");
    }

    static String unitName(Store store, String value) {
        for (JsonObject d : store.findAll("Dictionary", "VC_DICTIONARY_TYPE", "单位")) {
            if (Json.str(d, "VC_CHAR_VALUE").equals(value)) {
                return Json.str(d, "VC_DICTIONARY_NAME");
            }
        }
        return value;
    }

    static String areaName(Store store, String id) {
        JsonObject a = store.find("Area", "ID", id);
        return a == null ? "" : Json.str(a, "NAME");
    }

    static String periodUnitName(String unit) {
        return "0".equals(unit) ? "年" : "1".equals(unit) ? "月" : "天";
    }

    /** A goods row joined with its provider, type and unit names and the stock of the org (id may be ""). */
    static JsonObject goodsView(Store store, JsonObject g, String orgId) {
        JsonObject r = g.deepCopy();
        r.addProperty("PROVIDER_NAME", providerName(store, Json.str(g, "PROVIDER_ID")));
        r.addProperty("GOODS_TYPE_NAME", typeName(store, Json.str(g, "GOODS_TYPE_ID")));
        r.addProperty("UNIT_NAME", unitName(store, Json.str(g, "UNIT")));
        r.addProperty("SPDW_NAME", unitName(store, Json.str(g, "UNIT")));
        r.addProperty("BZQ_NAME", periodUnitName(Json.str(g, "PERIODUNIT")));
        r.addProperty("PERIOD", Json.num(g, "PERIOD"));
        r.addProperty("PRICE", Json.num(g, "PRICE"));
        r.addProperty("COST_PRICE", Json.num(g, "COST_PRICE"));
        r.addProperty("STOCK_NUM", stockOf(store, Json.str(g, "GOODS_ID"), orgId));
        return r;
    }

    /** Stock quantity of a goods held by an org (any org level; "" = everywhere). */
    static int stockOf(Store store, String goodsId, String orgId) {
        int n = 0;
        for (JsonObject s : store.findAll("Stock", "GOODS_ID", goodsId)) {
            if (Orgs.any(s, orgId)) {
                n += Json.integer(s, "SHELVES_NUM");
            }
        }
        return n;
    }

    /** The stock lots of a goods in a storage that still hold something, oldest production date first. */
    static List<JsonObject> lots(Store store, String storageId, String goodsId) {
        List<JsonObject> out = new ArrayList<>(store.select("Stock", s -> Json.str(s, "GOODS_ID").equals(goodsId)
                && Json.str(s, "STORAGE_ID").equals(storageId) && Json.integer(s, "SHELVES_NUM") > 0));
        out.sort(Comparator.comparing((JsonObject s) -> String.valueOf(Json.date(Json.str(s, "PRODUCTION_DATE"))))
                .thenComparing(s -> Json.str(s, "WARE_DATE")));
        return out;
    }

    /** Inserts a new stock lot of a goods at an area and location, put in by the document docId. */
    static JsonObject newLot(Store store, String docId, String storage, String areaId, String locationId,
                             String goodsId, String production, int num, double costPrice, String mode) {
        JsonObject lot = new JsonObject();
        lot.addProperty("STOCK_ID", store.nextId("STK"));
        lot.addProperty("PUTIN_ID", docId);
        lot.addProperty("NOTICE_ID", docId);
        lot.addProperty("DOCCTNUMBER", docId);
        lot.addProperty("STORAGE_ID", storage);
        Orgs.stamp(store, lot, storage);
        lot.addProperty("AREA_ID", areaId);
        lot.addProperty("LOCATION_ID", locationId);
        lot.addProperty("GOODS_ID", goodsId);
        lot.addProperty("PRODUCTION_DATE", production);
        lot.addProperty("WARE_DATE", Json.now());
        lot.addProperty("SHELVES_NUM", num);
        lot.addProperty("OCCUPY_NUM", 0);
        lot.addProperty("COST_PRICE", costPrice);
        lot.addProperty("STORAGE_MODE", mode);
        return store.insert("Stock", lot);
    }

    /** Production date plus the goods' shelf life, or null. */
    static LocalDate dueDate(JsonObject goods, String production) {
        LocalDate p = Json.date(production);
        if (p == null || goods == null) {
            return null;
        }
        long n = Json.integer(goods, "PERIOD");
        String unit = Json.str(goods, "PERIODUNIT");
        return "0".equals(unit) ? p.plusYears(n) : "1".equals(unit) ? p.plusMonths(n) : p.plusDays(n);
    }

    /** A stock lot joined with goods, provider, area and storage names. */
    static JsonObject stockView(Store store, JsonObject s) {
        JsonObject r = s.deepCopy();
        JsonObject g = goods(store, Json.str(s, "GOODS_ID"));
        if (g != null) {
            for (String k : new String[]{"GOODS_NAME", "BARCODE", "GOODS_TYPE_ID", "PROVIDER_ID", "UNIT"}) {
                r.addProperty(k, Json.str(g, k));
            }
            r.addProperty("PERIOD", Json.num(g, "PERIOD"));
            r.addProperty("GOODS_TYPENAME", typeName(store, Json.str(g, "GOODS_TYPE_ID")));
            r.addProperty("GOODS_TYPE_NAME", typeName(store, Json.str(g, "GOODS_TYPE_ID")));
            r.addProperty("PROVIDER_NAME", providerName(store, Json.str(g, "PROVIDER_ID")));
            r.addProperty("UNIT_NAME", unitName(store, Json.str(g, "UNIT")));
            LocalDate due = dueDate(g, Json.str(s, "PRODUCTION_DATE"));
            r.addProperty("DUE_DATE", due == null ? "" : due + "T00:00:00");
        }
        int num = Json.integer(s, "SHELVES_NUM");
        int occupied = Json.integer(s, "OCCUPY_NUM");
        r.addProperty("SHELVES_NUM", num);
        r.addProperty("OCCUPY_NUM", occupied);
        r.addProperty("ABLE_NUM", num - occupied);
        r.addProperty("COST_PRICE", Json.num(s, "COST_PRICE"));
        r.add("SUM_COST_PRICE", Json.money(num * Json.num(s, "COST_PRICE")));
        r.addProperty("AREA_NAME", areaName(store, Json.str(s, "AREA_ID")));
        r.addProperty("LOCATION_NAME", areaName(store, Json.str(s, "LOCATION_ID")));
        r.addProperty("STORAGE_NAME", Orgs.name(store, Json.str(s, "STORAGE_ID")));
        r.addProperty("STORAGE_MODE_NAME", storageModeName(Json.str(s, "STORAGE_MODE")));
        r.addProperty("ORI_BILL", Json.str(s, "NOTICE_ID"));
        return r;
    }

    static String storageModeName(String mode) {
        String[] names = {"采购入库", "门店退货", "调货入库", "盲收", "其它", "换货入库", "线上退货"};
        int i = (int) Json.toNum(mode);
        return mode.isEmpty() ? "" : i >= 0 && i < names.length ? names[i] : "商超退货";
    }

    /** Orders that left the warehouse (packed out or later). */
    static boolean shipped(JsonObject order) {
        int st = Json.integer(order, "STATUS");
        return st >= 3;
    }
}

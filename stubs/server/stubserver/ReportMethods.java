// Stand-in for the app's backend web service: reports computed from the orders and the stock.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ReportMethods {

    /** How many goods the best/slow seller charts show. */
    private static final int TOP = 10;
    /** Without a date range, goods due within this many days count as near expiry. */
    private static final int NEAR_DAYS = 30;

    private ReportMethods() {
    }

    static void register(StubServer s) {
        s.method("GetBestReports", (form, store) -> {
            List<JsonObject> rows = sellerRows(store, Json.obj(form.get("str_Model")));
            rows.removeIf(r -> Json.integer(r, "Good_num") <= 0);
            rows.sort(Comparator.comparingInt((JsonObject r) -> -Json.integer(r, "Good_num")).thenComparing(r -> Json.str(r, "GOODS_NAME")));
            return Json.ok("ok", top(rows));
        });

        s.method("GetGetExceptionReportGoods", (form, store) -> {
            List<JsonObject> rows = sellerRows(store, Json.obj(form.get("str_Model")));
            rows.removeIf(r -> Json.integer(r, "Stock_num") <= 0);
            rows.sort(Comparator.comparingInt((JsonObject r) -> Json.integer(r, "Good_num"))
                    .thenComparingInt(r -> -Json.integer(r, "Stock_num")));
            return Json.ok("ok", top(rows));
        });

        s.method("GetMiStockForLookUp", (form, store) -> {
            String dpc = form.getOrDefault("COM_DPC", "");
            String comId = form.getOrDefault("Com_id", "");
            String name = form.getOrDefault("GOODS_NAME", "").trim();
            String code = form.getOrDefault("GOOD_ID", "").trim();
            LocalDate from = Json.date(form.get("StartTime"));
            LocalDate to = Json.date(form.get("EndTime"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject st : store.rows("Stock")) {
                if (Json.integer(st, "SHELVES_NUM") <= 0 || !Orgs.in(st, dpc, comId)) {
                    continue;
                }
                JsonObject v = Views.stockView(store, st);
                if (!name.isEmpty() && !Json.str(v, "GOODS_NAME").contains(name)) {
                    continue;
                }
                if (!code.isEmpty() && !code.equals(Json.str(v, "GOODS_ID")) && !code.equals(Json.str(v, "BARCODE"))) {
                    continue;
                }
                if (!inRange(Json.date(Json.str(st, "WARE_DATE")), from, to)) {
                    continue;
                }
                rows.add(v);
            }
            rows.sort(Comparator.comparing((JsonObject r) -> Json.str(r, "GOODS_NAME")).thenComparing(r -> Json.str(r, "PRODUCTION_DATE")));
            return Json.ok("ok", Json.page(rows, form.getOrDefault("page", "1"), form.getOrDefault("pagesize", "15")));
        });

        s.method("Getlinqishangpin", (form, store) -> {
            String dpc = form.getOrDefault("COM_DPC", "");
            String comId = form.getOrDefault("Com_id", "");
            String name = form.getOrDefault("goodsName", "").trim();
            LocalDate from = Json.date(form.get("beginTime"));
            LocalDate to = Json.date(form.get("endTime"));
            if (from == null && to == null) {
                to = LocalDate.now().plusDays(NEAR_DAYS);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject st : store.rows("Stock")) {
                if (Json.integer(st, "SHELVES_NUM") <= 0 || !Orgs.in(st, dpc, comId)) {
                    continue;
                }
                JsonObject g = Views.goods(store, Json.str(st, "GOODS_ID"));
                LocalDate due = Views.dueDate(g, Json.str(st, "PRODUCTION_DATE"));
                if (g == null || due == null || !inRange(due, from, to)) {
                    continue;
                }
                if (!name.isEmpty() && !Json.str(g, "GOODS_NAME").contains(name)) {
                    continue;
                }
                JsonObject v = Views.stockView(store, st);
                JsonObject r = Json.pick(v, "GOODS_ID", "GOODS_NAME", "GOODS_TYPE_ID", "GOODS_TYPE_NAME", "PROVIDER_ID", "PROVIDER_NAME",
                        "SHELVES_NUM", "PRODUCTION_DATE", "PERIOD", "DUE_DATE", "WARE_DATE", "AREA_NAME", "LOCATION_NAME");
                r.addProperty("COM_ID", Json.str(st, "STORAGE_ID"));
                r.addProperty("COM_NAME", Orgs.name(store, Json.str(st, "STORAGE_ID")));
                r.addProperty("PERIODUNIT", Json.str(g, "PERIODUNIT"));
                r.addProperty("BZQ_NAME", Views.periodUnitName(Json.str(g, "PERIODUNIT")));
                rows.add(r);
            }
            rows.sort(Comparator.comparing((JsonObject r) -> Json.str(r, "DUE_DATE")).thenComparing(r -> Json.str(r, "GOODS_NAME")));
            return Json.ok("ok", Json.page(rows, form.getOrDefault("page", "1"), form.getOrDefault("pagesize", "15")));
        });

        s.method("GetSettlementDetail", (form, store) -> {
            String dpc = form.getOrDefault("COM_DPC", "");
            String comId = form.getOrDefault("Com_id", "");
            String orderId = form.getOrDefault("pOrderID", "").trim();
            String customer = form.getOrDefault("pCustomerName", "").trim();
            LocalDate from = Json.date(form.get("pStartDateTime"));
            LocalDate to = Json.date(form.get("pEndDateTime"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : store.rows("Order")) {
                if (!Views.shipped(o) || !Orgs.in(o, dpc, comId)) {
                    continue;
                }
                if (!orderId.isEmpty() && !orderId.equals(Json.str(o, "ORDER_ID")) && !orderId.equals(Json.str(o, "SHOPORDERID"))) {
                    continue;
                }
                if (!customer.isEmpty() && !Json.str(o, "CUSTOMERNAME").contains(customer) && !Json.str(o, "SHOPNAME").contains(customer)) {
                    continue;
                }
                LocalDate day = Json.date(Json.str(o, "CREATE_DATE"));
                if (!inRange(day, from, to)) {
                    continue;
                }
                JsonObject r = new JsonObject();
                r.addProperty("ORDER_ID", Json.str(o, "ORDER_ID"));
                r.addProperty("SHOPORDERID", Json.str(o, "SHOPORDERID"));
                r.addProperty("CUSTOMERNAME", Json.str(o, "CUSTOMERNAME"));
                r.addProperty("YEARMONTHDATE", day == null ? "" : day.toString());
                double total = Json.num(o, "GOODS_PRICE");
                double paid = Json.num(o, "SUM_PAYMENT_PRICE");
                r.add("GOODS_PRICE", Json.money(total));
                r.add("ACTUAL_PRICE", Json.money(paid));
                double unpaid = Json.num(o, "NEED_PAY_PRICE");
                double mall = Json.num(o, "MALLCURRENCY");
                r.add("UNPAID_PRICE", Json.money(unpaid));
                // the app shows PAYCOUNT as money (the discount): what was neither paid, still due nor paid in mall currency
                r.addProperty("PAYCOUNT", String.valueOf(Json.money(Math.max(0, total - paid - unpaid - mall)).getAsDouble()));
                r.add("MALLCURRENCY", Json.money(mall));
                r.addProperty("PAY_STATUS", Json.str(o, "PAY_STATUS").isEmpty() ? "0" : Json.str(o, "PAY_STATUS"));
                rows.add(r);
            }
            rows.sort(Comparator.comparing((JsonObject r) -> Json.str(r, "YEARMONTHDATE")).reversed());
            return Json.ok("ok", Json.page(rows, form.getOrDefault("page", "1"), form.getOrDefault("pagesize", "15")));
        });
    }

    private static boolean inRange(LocalDate d, LocalDate from, LocalDate to) {
        if (from == null && to == null) {
            return true;
        }
        return d != null && (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
    }

    private static JsonArray top(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < rows.size() && i < TOP; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** One row per goods of the org: quantity shipped (all time), orders, stock on the shelf. */
    private static List<JsonObject> sellerRows(Store store, JsonObject model) {
        String comId = Json.any(model, "Storage_id", "STORAGE_ID", "Com_id");
        String dpc = Json.str(model, "COM_DPC");
        Map<String, int[]> sold = new LinkedHashMap<>();
        Map<String, String> lastPack = new LinkedHashMap<>();
        for (JsonObject o : store.rows("Order")) {
            if (!Views.shipped(o) || !Orgs.in(o, dpc, comId)) {
                continue;
            }
            for (JsonObject line : store.findAll("OrderLine", "ORDER_ID", Json.str(o, "ORDER_ID"))) {
                int[] n = sold.computeIfAbsent(Json.str(line, "GOOD_ID"), k -> new int[2]);
                n[0] += Json.integer(line, "GOODS_NUM");
                n[1]++;
                String packed = Json.any(o, "PACKING_DATE", "CREATE_DATE");
                lastPack.merge(Json.str(line, "GOOD_ID"), packed, (a, b) -> a.compareTo(b) >= 0 ? a : b);
            }
        }
        Map<String, Integer> stock = new LinkedHashMap<>();
        for (JsonObject st : store.rows("Stock")) {
            if (Orgs.in(st, dpc, comId)) {
                stock.merge(Json.str(st, "GOODS_ID"), Json.integer(st, "SHELVES_NUM"), Integer::sum);
            }
        }
        List<String> ids = new ArrayList<>(sold.keySet());
        for (String id : stock.keySet()) {
            if (!ids.contains(id)) {
                ids.add(id);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (String id : ids) {
            JsonObject g = Views.goods(store, id);
            int[] n = sold.getOrDefault(id, new int[2]);
            int onShelf = stock.getOrDefault(id, 0);
            JsonObject r = new JsonObject();
            r.addProperty("Goods_id", id);
            r.addProperty("GOODS_NAME", g == null ? id : Json.str(g, "GOODS_NAME"));
            r.addProperty("GOODS_TYPE_ID", g == null ? "" : Json.str(g, "GOODS_TYPE_ID"));
            r.addProperty("GOODS_TYPE_NAME", g == null ? "" : Views.typeName(store, Json.str(g, "GOODS_TYPE_ID")));
            r.addProperty("Good_num", n[0]);
            r.addProperty("SUM_GOOD_NUM", n[0]);
            r.addProperty("Order_num", n[1]);
            r.addProperty("Pick_num", n[0]);
            r.addProperty("Pack_num", n[0]);
            r.addProperty("Gift_num", 0);
            r.addProperty("Page_num", 0);
            r.addProperty("Stock_num", onShelf);
            r.addProperty("StockAbleAmount", onShelf);
            r.addProperty("SUM_SHELVES_NUM", String.valueOf(onShelf));
            r.addProperty("COM_DPC", (int) Json.toNum(dpc));
            r.addProperty("PoorTime", 0);
            r.addProperty("PoorNum", 0);
            r.addProperty("WellTime", 0);
            r.addProperty("WellNum", 0);
            r.addProperty("Storage_id", comId);
            r.addProperty("STORAGE_NAME", Orgs.name(store, comId));
            r.addProperty("MAX_PACK_DATE", lastPack.getOrDefault(id, ""));
            r.addProperty("Datetime", Json.now());
            rows.add(r);
        }
        return rows;
    }
}

// Stand-in for the app's backend web service: outbound orders, pack-out, settlement, inbound notices and receipt.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

final class OrderMethods {

    private OrderMethods() {
    }

    /** An order by ORDER_ID (= CK_ID) or by SHOPORDERID, or null. */
    static JsonObject order(Store store, String code) {
        if (code == null || code.isEmpty()) {
            return null;
        }
        JsonObject o = store.find("Order", "ORDER_ID", code);
        return o != null ? o : store.find("Order", "SHOPORDERID", code);
    }

    static void register(StubServer s) {
        registerOutbound(s);
        registerSettlement(s);
        registerInbound(s);
    }

    // ---- outbound ----

    private static void registerOutbound(StubServer s) {
        s.method("AddCKOrders", (form, store) -> {
            JsonObject h = Json.obj(form.get("str_ckList"));
            JsonArray lines = Json.arr(form.get("str_list_OrderDetai"));
            String storage = Json.any(h, "STORAGE_ID", "Com_id");
            if (Orgs.company(store, storage) == null) {
                return Json.msg("仓库不存在");
            }
            if (lines.size() == 0) {
                return Json.msg("请选择出库商品");
            }
            List<JsonObject> rows = new ArrayList<>();
            double total = 0;
            int count = 0;
            for (JsonElement e : lines) {
                JsonObject l = e.getAsJsonObject();
                String goodsId = Json.any(l, "GOOD_ID", "GOODS_ID");
                if (Views.goods(store, goodsId) == null) {
                    return Json.msg("商品" + goodsId + "不存在");
                }
                int num = Json.integer(l, "Goods_Num");
                if (num <= 0) {
                    return Json.msg("商品数量必须大于0");
                }
                JsonObject row = new JsonObject();
                row.addProperty("GOOD_ID", goodsId);
                row.addProperty("GOODS_NUM", num);
                row.addProperty("SHOPPRICE", Json.num(l, "SHOPPRICE"));
                rows.add(row);
                total += num * Json.num(l, "SHOPPRICE");
                count += num;
            }
            String id = store.nextId("CK");
            JsonObject o = new JsonObject();
            o.addProperty("ORDER_ID", id);
            o.addProperty("SHOPORDERID", id);
            o.addProperty("PT_ID", "");
            o.addProperty("CK_TYPE", Json.str(h, "CK_TYPE").isEmpty() ? "1" : Json.str(h, "CK_TYPE"));
            o.addProperty("DATASOURCE", Json.str(h, "DataSource").isEmpty() ? "0" : Json.str(h, "DataSource"));
            o.addProperty("ORDER_SOURCE", Json.str(h, "Order_Source").isEmpty() ? "0" : Json.str(h, "Order_Source"));
            o.addProperty("STATUS", "0");
            o.addProperty("CK_STATUS", "0");
            o.addProperty("PAY_STATUS", "0");
            o.addProperty("CREATE_DATE", Json.netDate(Json.str(h, "CREATE_DATE").isEmpty() ? Json.now() : Json.str(h, "CREATE_DATE")));
            o.addProperty("CREATE_MAN", Json.str(h, "CREATE_MAN"));
            JsonObject customer = findCustomer(store, storage, Json.str(h, "SHOPNAME"), Json.str(h, "Customer_name"), Json.str(h, "CUSTOMERPHONE"));
            o.addProperty("CUSTOMER_ID", customer == null ? "" : Json.str(customer, "Customer_id"));
            o.addProperty("CUSTOMERNAME", Json.any(h, "CUSTOMERNAME", "Customer_name"));
            o.addProperty("SHOPNAME", Json.any(h, "SHOPNAME", "Customer_name"));
            o.addProperty("CUSTOMERPHONE", Json.any(h, "CUSTOMERPHONE", "Telephone"));
            o.addProperty("TELEPHONE", Json.str(h, "Telephone"));
            String region = String.join(" ", Arrays.asList(Json.str(h, "Customerprovince_Name"), Json.str(h, "Customercity_Name"),
                    Json.str(h, "Customerdistrict_Name"))).trim();
            String address = Json.str(h, "CUSTOMERADDRESS");
            o.addProperty("CUSTOMERADDRESS", region.isEmpty() || address.startsWith(region) ? address : region + " " + address);
            o.add("GOODS_PRICE", Json.money(total));
            o.addProperty("GOODS_NUM", count);
            o.addProperty("SUM_PAYMENT_PRICE", 0);
            o.addProperty("PAY_AMOUT", 0);
            o.addProperty("PREPAID_PRICE", 0);
            o.add("NEED_PAY_PRICE", Json.money(total));
            o.addProperty("MALLCURRENCY", 0);
            o.addProperty("REMARK", Json.str(h, "REMARK"));
            o.addProperty("STORAGE_ID", storage);
            Orgs.stamp(store, o, storage);
            store.insert("Order", o);
            int n = 0;
            for (JsonObject row : rows) {
                row.addProperty("ID", id + "-" + (++n));
                row.addProperty("ORDER_ID", id);
                store.insert("OrderLine", row);
            }
            JsonObject out = Json.msg("ok");
            out.addProperty("Orders", id);
            return out;
        });

        s.method("Getorderpage", (form, store) -> {
            String dpc = form.getOrDefault("COM_DPC", "");
            String comId = form.getOrDefault("Com_id", "");
            List<String> states = csv(form.getOrDefault("STATUS", ""));
            String ckStatus = form.getOrDefault("CK_STATUS", "").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : store.rows("Order")) {
                if (!Orgs.in(o, dpc, comId)) {
                    continue;
                }
                if (!states.isEmpty() && !states.contains(Json.str(o, "STATUS"))) {
                    continue;
                }
                if (!ckStatus.isEmpty() && !ckStatus.equals(Json.str(o, "CK_STATUS"))) {
                    continue;
                }
                rows.add(orderHeader(store, o));
            }
            rows.sort(Comparator.comparing((JsonObject r) -> Json.str(r, "CREATE_DATE")).reversed());
            return Json.ok("ok", Json.page(rows, form.getOrDefault("page", "1"), form.getOrDefault("pagesize", "15")));
        });

        s.method("GetOrderDetail", (form, store) -> {
            JsonObject m = Json.obj(form.get("str_model"));
            JsonObject o = order(store, Json.any(m, "CK_ID", "ORDER_ID"));
            if (o == null) {
                return Json.ok("未查询到该订单", new JsonArray());
            }
            JsonObject head = orderHeader(store, o);
            JsonArray result = new JsonArray();
            for (JsonObject line : store.findAll("OrderLine", "ORDER_ID", Json.str(o, "ORDER_ID"))) {
                JsonObject r = head.deepCopy();
                Json.merge(r, lineView(store, line));
                result.add(r);
            }
            return Json.ok("ok", result);
        });

        s.method("GetProductionDateInMiStock", (form, store) -> {
            String storage = form.getOrDefault("sStorageID", "");
            String goodsId = form.getOrDefault("sGoodsID", "");
            JsonArray result = new JsonArray();
            JsonObject last = null;
            for (JsonObject lot : Views.lots(store, storage, goodsId)) {
                LocalDate d = Json.date(Json.str(lot, "PRODUCTION_DATE"));
                String day = d == null ? "" : d.toString();
                if (last != null && Json.str(last, "PRODUCTION_DATE_ID").equals(day)) {
                    last.addProperty("STOCK_NUM", Json.integer(last, "STOCK_NUM") + Json.integer(lot, "SHELVES_NUM"));
                    continue;
                }
                last = new JsonObject();
                last.addProperty("PRODUCTION_DATE_ID", day);
                last.addProperty("PRODUCTION_DATE", day);
                last.addProperty("GOODS_ID", goodsId);
                last.addProperty("STOCK_NUM", Json.integer(lot, "SHELVES_NUM"));
                result.add(last);
            }
            return Json.ok("ok", result);
        });

        s.method("execMIPackStockAddListTran", (form, store) -> {
            JsonObject m = Json.obj(form.get("strOrdersModel"));
            JsonObject o = order(store, Json.any(m, "ORDER_ID", "SHOPORDERID"));
            if (o == null) {
                return Json.msg("未查询到该订单");
            }
            if (Json.integer(o, "STATUS") >= 3 || Json.integer(o, "STATUS") < 0) {
                return Json.msg("该订单已出库或已关闭");
            }
            String storage = Json.str(o, "STORAGE_ID").isEmpty() ? form.getOrDefault("COM_ID", "") : Json.str(o, "STORAGE_ID");
            JsonArray lines = Json.arr(form.get("strOrderDetailList"));
            if (lines.size() == 0) {
                return Json.msg("订单没有商品");
            }
            // plan every deduction first, so that a shortage changes nothing
            Map<JsonObject, Integer> take = new IdentityHashMap<>();
            List<JsonObject> newLines = new ArrayList<>();
            double total = 0;
            int count = 0;
            for (JsonElement e : lines) {
                JsonObject l = e.getAsJsonObject();
                String goodsId = Json.any(l, "GOOD_ID", "GOODS_ID");
                int need = Json.integer(l, "GOODS_NUM");
                if (need < 0) {
                    return Json.msg("商品数量有误");
                }
                LocalDate day = Json.date(Json.str(l, "PRODUCTION_DATE"));
                String used = "";
                for (JsonObject lot : Views.lots(store, storage, goodsId)) {
                    if (need == 0) {
                        break;
                    }
                    if (day != null && !day.equals(Json.date(Json.str(lot, "PRODUCTION_DATE")))) {
                        continue;
                    }
                    int free = Json.integer(lot, "SHELVES_NUM") - take.getOrDefault(lot, 0);
                    int n = Math.min(free, need);
                    if (n > 0) {
                        take.merge(lot, n, Integer::sum);
                        need -= n;
                        if (used.isEmpty()) {
                            used = Json.str(lot, "PRODUCTION_DATE");
                        }
                    }
                }
                if (need > 0) {
                    String name = Views.goodsName(store, goodsId);
                    return Json.msg((name.isEmpty() ? goodsId : name) + (day == null ? "" : "（" + day + "）") + "库存不足");
                }
                JsonObject row = new JsonObject();
                row.addProperty("ORDER_ID", Json.str(o, "ORDER_ID"));
                row.addProperty("ID", Json.str(o, "ORDER_ID") + "-" + (newLines.size() + 1));
                row.addProperty("GOOD_ID", goodsId);
                row.addProperty("GOODS_NUM", Json.integer(l, "GOODS_NUM"));
                row.addProperty("SHOPPRICE", Json.num(l, "SHOPPRICE"));
                row.addProperty("PRODUCTION_DATE", used);
                newLines.add(row);
                total += Json.integer(l, "GOODS_NUM") * Json.num(l, "SHOPPRICE");
                count += Json.integer(l, "GOODS_NUM");
            }
            for (Map.Entry<JsonObject, Integer> t : take.entrySet()) {
                JsonObject lot = t.getKey();
                lot.addProperty("SHELVES_NUM", Json.integer(lot, "SHELVES_NUM") - t.getValue());
                JsonObject out = new JsonObject();
                out.addProperty("ORDER_ID", Json.str(o, "ORDER_ID"));
                out.addProperty("STOCK_ID", Json.str(lot, "STOCK_ID"));
                out.addProperty("GOODS_ID", Json.str(lot, "GOODS_ID"));
                out.addProperty("NUM", t.getValue());
                out.addProperty("OUT_DATE", Json.now());
                store.insert("StockOut", out);
            }
            String orderId = Json.str(o, "ORDER_ID");
            store.delete("OrderLine", r -> Json.str(r, "ORDER_ID").equals(orderId));
            newLines.forEach(r -> store.insert("OrderLine", r));
            o.add("GOODS_PRICE", Json.money(total));
            o.addProperty("GOODS_NUM", count);
            o.addProperty("STATUS", "3");
            o.addProperty("PACKING_DATE", Json.netDate(Json.str(m, "PACKING_DATE").isEmpty() ? Json.now() : Json.str(m, "PACKING_DATE")));
            o.addProperty("PACKING_MAN", Json.any(m, "PACKING_MAN").isEmpty() ? form.getOrDefault("USER_ID", "") : Json.str(m, "PACKING_MAN"));
            double need = total - Json.num(o, "PREPAID_PRICE") - Json.num(o, "PAY_AMOUT") - Json.num(o, "SUM_PAYMENT_PRICE");
            setDue(o, need);
            return Json.msg("ok");
        });
    }

    // ---- settlement ----

    private static void registerSettlement(StubServer s) {
        s.method("GET_ORDER", (form, store) -> {
            JsonObject o = order(store, form.getOrDefault("pOrderID", "").trim());
            if (o == null) {
                return Json.msg("未查询到该订单");
            }
            JsonObject head = settleView(store, o);
            JsonArray result = new JsonArray();
            JsonArray results = new JsonArray();
            result.add(head);
            for (JsonObject line : store.findAll("OrderLine", "ORDER_ID", Json.str(o, "ORDER_ID"))) {
                JsonObject r = head.deepCopy();
                r.addProperty("GOODS_NAME", Views.goodsName(store, Json.str(line, "GOOD_ID")));
                r.addProperty("GOODS_ID", Json.str(line, "GOOD_ID"));
                r.addProperty("GOODS_NUM", Json.integer(line, "GOODS_NUM"));
                r.addProperty("SHOPPRICE", Json.num(line, "SHOPPRICE"));
                results.add(r);
            }
            if (results.size() > 0) {
                JsonObject first = results.get(0).getAsJsonObject();
                head.add("GOODS_NAME", first.get("GOODS_NAME"));
                head.add("GOODS_NUM", first.get("GOODS_NUM"));
                head.add("SHOPPRICE", first.get("SHOPPRICE"));
            } else {
                head.addProperty("GOODS_NAME", "");
                head.addProperty("GOODS_NUM", 0);
                head.addProperty("SHOPPRICE", 0);
            }
            JsonObject out = Json.ok("ok", result);
            out.add("results", results);
            return out;
        });

        s.method("PayPrice", (form, store) -> {
            JsonObject o = order(store, form.getOrDefault("ORDER_ID", "").trim());
            if (o == null) {
                return Json.msg("未查询到该订单");
            }
            if (Json.integer(o, "STATUS") < 3) {
                return Json.msg("该订单尚未出库");
            }
            double due = Json.num(o, "NEED_PAY_PRICE");
            if (due <= 0.005) {
                return Json.msg("该订单已结算");
            }
            double amount = Json.toNum(form.get("totalprice"));
            if (amount <= 0 || amount > due + 0.005) {
                return Json.msg("支付金额有误");
            }
            String code = form.getOrDefault("trade_code", "").trim();
            JsonObject pay = Json.obj(form.get("list_pay"));
            String type;
            switch (code) {
                case "3031":
                    type = "现金";
                    break;
                case "3021":
                    type = "支付宝";
                    break;
                case "3041":
                    type = "微信";
                    break;
                default:
                    return Json.msg("不支持的支付方式");
            }
            if (!"3031".equals(code)) {
                String refusal = PaymentGateway.pay(code, form.getOrDefault("auth_code", ""), amount, Json.str(o, "ORDER_ID"));
                if (refusal != null) {
                    return Json.msg(refusal);
                }
            }
            JsonObject p = new JsonObject();
            p.addProperty("PAY_ID", store.nextId("PAY"));
            p.addProperty("ORDER_ID", Json.str(o, "ORDER_ID"));
            p.addProperty("PAY_TYPE", Json.str(pay, "PAY_TYPE").isEmpty() ? type : Json.str(pay, "PAY_TYPE"));
            p.addProperty("TRADE_CODE", code);
            p.addProperty("AUTH_CODE", form.getOrDefault("auth_code", ""));
            p.add("PRICE", Json.money(amount));
            p.addProperty("PAY_DATE", Json.now());
            p.addProperty("USER_ID", form.getOrDefault("uidlogin", ""));
            store.insert("Payment", p);
            o.add("SUM_PAYMENT_PRICE", Json.money(Json.num(o, "SUM_PAYMENT_PRICE") + amount));
            setDue(o, due - amount);
            return Json.msg("ok");
        });
    }

    /** Sets what is still due and the settlement state that follows from it. */
    private static void setDue(JsonObject o, double need) {
        if (need <= 0.005) {
            o.addProperty("NEED_PAY_PRICE", 0);
            o.addProperty("PAY_STATUS", "1");
            o.addProperty("CK_STATUS", "2");
        } else {
            o.add("NEED_PAY_PRICE", Json.money(need));
            o.addProperty("PAY_STATUS", Json.num(o, "SUM_PAYMENT_PRICE") > 0 ? "2" : "0");
            o.addProperty("CK_STATUS", "1");
        }
    }

    // ---- inbound ----

    private static void registerInbound(StubServer s) {
        s.method("InsertOrUpdateWareNoticeAndTab", (form, store) -> {
            JsonObject h = Json.obj(form.get("strWareNoticeModel"));
            JsonArray lines = Json.arr(form.get("strListWareNoticeTab"));
            String storage = Json.any(h, "STORAGE_ID", "Com_id");
            if (Orgs.company(store, storage) == null) {
                return Json.msg("仓库不存在");
            }
            if (lines.size() == 0) {
                return Json.msg("请选择入库商品");
            }
            for (JsonElement e : lines) {
                String goodsId = Json.str(e.getAsJsonObject(), "GOODS_ID");
                if (Views.goods(store, goodsId) == null) {
                    return Json.msg("商品" + goodsId + "不存在");
                }
                if (Json.integer(e.getAsJsonObject(), "AMOUNT") <= 0) {
                    return Json.msg("入库数量必须大于0");
                }
            }
            JsonObject notice;
            String id = Json.str(h, "WAREHOUSING_ID");
            if (!"0".equals(form.getOrDefault("flag", "0")) && !id.isEmpty()) {
                notice = store.find("WareNotice", "WAREHOUSING_ID", id);
                if (notice == null) {
                    return Json.msg("入库单不存在");
                }
                if (Json.integer(notice, "STATE") >= 3) {
                    return Json.msg("该入库单已入库，不能修改");
                }
                store.delete("WareNoticeTab", r -> Json.str(r, "WAREHOUSING_ID").equals(id));
            } else {
                notice = new JsonObject();
                notice.addProperty("WAREHOUSING_ID", store.nextId("RK"));
                store.insert("WareNotice", notice);
            }
            String noticeId = Json.str(notice, "WAREHOUSING_ID");
            double total = 0;
            int count = 0;
            String provider = "";
            for (JsonElement e : lines) {
                JsonObject l = e.getAsJsonObject();
                String goodsId = Json.str(l, "GOODS_ID");
                JsonObject g = Views.goods(store, goodsId);
                JsonObject row = new JsonObject();
                row.addProperty("WAREHOUSING_ID", noticeId);
                row.addProperty("GOODS_ID", Json.str(g, "GOODS_ID"));
                row.addProperty("PRICE", Json.num(l, "PRICE"));
                row.addProperty("AMOUNT", Json.integer(l, "AMOUNT"));
                row.addProperty("ZENGPIN", 0);
                row.add("TOTAL_MONEY", Json.money(Json.integer(l, "AMOUNT") * Json.num(l, "PRICE")));
                row.addProperty("PROVIDER_ID", Json.str(l, "PROVIDER_ID").isEmpty() ? Json.str(g, "PROVIDER_ID") : Json.str(l, "PROVIDER_ID"));
                store.insert("WareNoticeTab", row);
                total += Json.integer(l, "AMOUNT") * Json.num(l, "PRICE");
                count += Json.integer(l, "AMOUNT");
                if (provider.isEmpty()) {
                    provider = Json.str(row, "PROVIDER_ID");
                }
            }
            for (String k : new String[]{"RECIPIENTS", "RECORD_PERSON", "REMARK", "ORDER_MODE", "STORAGE_MODE"}) {
                notice.addProperty(k, Json.str(h, k));
            }
            if (Json.str(notice, "STORAGE_MODE").isEmpty()) {
                notice.addProperty("STORAGE_MODE", "0");
            }
            notice.addProperty("STORAGE_ID", storage);
            notice.addProperty("Com_id", storage);
            Orgs.stamp(store, notice, storage);
            notice.addProperty("PROVIDER_ID", provider);
            notice.addProperty("STATE", "0");
            notice.addProperty("ORDER_DATE", Json.netDate(Json.str(h, "ORDER_DATE").isEmpty() ? Json.now() : Json.str(h, "ORDER_DATE")));
            notice.addProperty("RECORD_DATE", Json.netDate(Json.str(h, "RECORD_DATE").isEmpty() ? Json.now() : Json.str(h, "RECORD_DATE")));
            notice.addProperty("OPERATORID", Json.str(h, "RECORD_PERSON"));
            notice.addProperty("OPERATEDATE", Json.now());
            notice.add("TOTAL_MONEY", Json.money(total));
            notice.addProperty("PURCHASE_COUNT", String.valueOf(count));
            return Json.ok("ok", new com.google.gson.JsonPrimitive(noticeId));
        });

        s.method("Getnoticelistpage", (form, store) -> {
            JsonObject m = Json.obj(form.get("strWareNoticeModel"));
            String dpc = Json.str(m, "COM_DPC");
            String comId = Json.any(m, "Com_id", "COM_ID");
            String state = Json.str(m, "STATE");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : store.rows("WareNotice")) {
                if (Orgs.in(n, dpc, comId) && (state.isEmpty() || state.equals(Json.str(n, "STATE")))) {
                    rows.add(noticeView(store, n));
                }
            }
            rows.sort(Comparator.comparing((JsonObject r) -> Json.str(r, "ORDER_DATE")).reversed());
            return Json.ok("ok", Json.page(rows, form.getOrDefault("page", "1"), form.getOrDefault("pagesize", "15")));
        });

        s.method("GetWareNoticeTabListStr", (form, store) -> {
            JsonObject m = Json.obj(form.get("strWareNoticeTabModel"));
            JsonObject n = store.find("WareNotice", "WAREHOUSING_ID", Json.str(m, "WAREHOUSING_ID"));
            JsonArray result = new JsonArray();
            if (n == null) {
                return Json.ok("ok", result);
            }
            JsonObject head = noticeView(store, n);
            head.addProperty("State", Json.str(n, "STATE"));
            head.add("Sun_TOTAL_MONEY", head.get("TOTAL_MONEY"));
            head.addProperty("OPERATEDATE", Json.str(n, "OPERATEDATE").isEmpty() ? Json.str(n, "ORDER_DATE") : Json.str(n, "OPERATEDATE"));
            int sort = 0;
            for (JsonObject l : store.findAll("WareNoticeTab", "WAREHOUSING_ID", Json.str(n, "WAREHOUSING_ID"))) {
                JsonObject r = head.deepCopy();
                JsonObject g = Views.goods(store, Json.str(l, "GOODS_ID"));
                r.addProperty("GOODS_ID", Json.str(l, "GOODS_ID"));
                r.addProperty("GOODS_NAME", g == null ? "" : Json.str(g, "GOODS_NAME"));
                r.addProperty("BARCODE", g == null ? "" : Json.str(g, "BARCODE"));
                r.addProperty("UNIT", g == null ? "" : Json.str(g, "UNIT"));
                r.addProperty("UNIT_NAME", g == null ? "" : Views.unitName(store, Json.str(g, "UNIT")));
                r.addProperty("GOODS_TYPE_ID", g == null ? "" : Json.str(g, "GOODS_TYPE_ID"));
                r.addProperty("GOODS_TYPE_NAME", g == null ? "" : Views.typeName(store, Json.str(g, "GOODS_TYPE_ID")));
                r.addProperty("PROVIDER_ID", Json.str(l, "PROVIDER_ID"));
                r.addProperty("PROVIDER_NAME", Views.providerName(store, Json.str(l, "PROVIDER_ID")));
                r.addProperty("PRICE", Json.num(l, "PRICE"));
                r.addProperty("Cost_price", Json.num(l, "PRICE"));
                r.addProperty("AMOUNT", Json.integer(l, "AMOUNT"));
                r.addProperty("ARRAMOUNT", Json.integer(l, "AMOUNT"));
                r.addProperty("ZENGPIN", Json.integer(l, "ZENGPIN"));
                r.addProperty("STO_NUM", Json.integer(l, "AMOUNT") + Json.integer(l, "ZENGPIN"));
                r.add("TOTAL_MONEY", Json.money(Json.num(l, "TOTAL_MONEY")));
                for (String k : new String[]{"TOTAL_VOLUME", "TOTAL_ROUGH_WEIGHT", "TOTAL_NET_WEIGH", "GVOLUME", "ROUGH_WEIGHT", "NET_WEIGH"}) {
                    r.addProperty(k, 0);
                }
                r.addProperty("SORT", ++sort);
                nullable(r, "PRODUCTION_DATE", Json.str(l, "PRODUCTION_DATE"));
                nullable(r, "AREA_ID", Json.str(l, "AREA_ID"));
                nullable(r, "AREA_NAME", Views.areaName(store, Json.str(l, "AREA_ID")));
                nullable(r, "STORAGE_AREA_ID", Json.str(l, "AREA_ID"));
                nullable(r, "LOC_ID", Json.str(l, "LOC_ID"));
                nullable(r, "LOCATION_ID", Json.str(l, "LOC_ID"));
                nullable(r, "LOC_NAME", Views.areaName(store, Json.str(l, "LOC_ID")));
                result.add(r);
            }
            return Json.ok("ok", result);
        });

        s.method("GetLocation", (form, store) -> {
            String storage = form.getOrDefault("sStorageID", "");
            JsonArray result = new JsonArray();
            for (JsonObject a : store.findAll("Area", "STORAGE_ID", storage)) {
                JsonObject r = Json.pick(a, "ID", "PARENT_ID", "NAME", "STORAGE_ID");
                boolean area = "0".equals(Json.str(a, "PARENT_ID"));
                r.addProperty(area ? "AREA_NAME" : "LOCATION_NAME", Json.str(a, "NAME"));
                result.add(r);
            }
            return Json.ok("ok", result);
        });

        s.method("ReceivingStorage", (form, store) -> {
            JsonObject h = Json.obj(form.get("Str_mStorageLotModel"));
            JsonArray lines = Json.arr(form.get("StorageLotInfoModellist"));
            JsonObject n = store.find("WareNotice", "WAREHOUSING_ID", Json.any(h, "NOTICE_ID", "LOT_ID"));
            if (n == null) {
                return Json.msg("入库单不存在");
            }
            if (Json.integer(n, "STATE") >= 3) {
                return Json.msg("该入库单已入库");
            }
            if (lines.size() == 0) {
                return Json.msg("入库单没有商品");
            }
            String noticeId = Json.str(n, "WAREHOUSING_ID");
            String storage = Json.str(n, "STORAGE_ID").isEmpty() ? Json.str(h, "STO_ID") : Json.str(n, "STORAGE_ID");
            List<JsonObject> tabs = store.findAll("WareNoticeTab", "WAREHOUSING_ID", noticeId);
            for (JsonElement e : lines) {
                JsonObject l = e.getAsJsonObject();
                if (Json.date(Json.str(l, "PRODUCTION_DATE")) == null) {
                    return Json.msg("请选择" + Views.goodsName(store, Json.str(l, "GOODS_ID")) + "的生产日期");
                }
                if (store.find("Area", "ID", Json.str(l, "STORAGE_AREA_ID")) == null) {
                    return Json.msg("请选择" + Views.goodsName(store, Json.str(l, "GOODS_ID")) + "的库区");
                }
                if (Json.integer(l, "AMOUNT") < 0 || Json.integer(l, "ZENGPIN") < 0) {
                    return Json.msg("数量有误");
                }
            }
            String now = Json.now();
            double total = 0;
            for (int i = 0; i < lines.size(); i++) {
                JsonObject l = lines.get(i).getAsJsonObject();
                String goodsId = Json.str(l, "GOODS_ID");
                int amount = Json.integer(l, "AMOUNT");
                int gift = Json.integer(l, "ZENGPIN");
                double price = Json.num(l, "PRICE");
                String production = Json.netDate(Json.str(l, "PRODUCTION_DATE"));
                JsonObject tab = i < tabs.size() && Json.str(tabs.get(i), "GOODS_ID").equals(goodsId) ? tabs.get(i) : null;
                if (tab == null) {
                    tab = tabs.stream().filter(t -> Json.str(t, "GOODS_ID").equals(goodsId)).findFirst().orElse(null);
                }
                if (tab == null) {
                    tab = new JsonObject();
                    tab.addProperty("WAREHOUSING_ID", noticeId);
                    tab.addProperty("GOODS_ID", goodsId);
                    store.insert("WareNoticeTab", tab);
                }
                tab.addProperty("AMOUNT", amount);
                tab.addProperty("ZENGPIN", gift);
                tab.addProperty("PRICE", price);
                tab.add("TOTAL_MONEY", Json.money(amount * price));
                tab.addProperty("PRODUCTION_DATE", production);
                tab.addProperty("AREA_ID", Json.str(l, "STORAGE_AREA_ID"));
                tab.addProperty("LOC_ID", Json.str(l, "LOCATION_ID"));
                total += amount * price;
                if (amount + gift > 0) {
                    Views.newLot(store, noticeId, storage, Json.str(l, "STORAGE_AREA_ID"), Json.str(l, "LOCATION_ID"),
                            goodsId, production, amount + gift, price, Json.str(n, "STORAGE_MODE"));
                }
            }
            n.addProperty("STATE", "3");
            n.add("TOTAL_MONEY", Json.money(total));
            n.addProperty("OPERATORID", Json.any(h, "OPERATORID").isEmpty() ? form.getOrDefault("User_Id", "") : Json.str(h, "OPERATORID"));
            n.addProperty("OPERATEDATE", now);
            return Json.msg("ok");
        });
    }

    // ---- views ----

    static JsonObject orderHeader(Store store, JsonObject o) {
        JsonObject r = o.deepCopy();
        r.addProperty("CK_ID", Json.str(o, "ORDER_ID"));
        r.addProperty("Status", Json.str(o, "STATUS"));
        r.addProperty("CK_TYPE", Json.str(o, "CK_TYPE").isEmpty() ? "1" : Json.str(o, "CK_TYPE"));
        r.addProperty("CK_NAME", "1".equals(Json.str(r, "CK_TYPE")) ? "线下出库" : "线上出库");
        r.addProperty("customer_id", Json.str(o, "CUSTOMER_ID"));
        r.addProperty("Pt_id", Json.str(o, "PT_ID"));
        r.addProperty("GOODS_PRICE", Json.num(o, "GOODS_PRICE"));
        r.addProperty("TOTAL_AMOUNT", Json.num(o, "GOODS_PRICE"));
        r.addProperty("STORAGE_NAME", Orgs.name(store, Json.str(o, "STORAGE_ID")));
        return r;
    }

    private static JsonObject lineView(Store store, JsonObject line) {
        JsonObject r = new JsonObject();
        JsonObject g = Views.goods(store, Json.str(line, "GOOD_ID"));
        int num = Json.integer(line, "GOODS_NUM");
        double price = Json.num(line, "SHOPPRICE");
        r.addProperty("ID", Json.str(line, "ID"));
        r.addProperty("GOOD_ID", Json.str(line, "GOOD_ID"));
        r.addProperty("Good_name", g == null ? "" : Json.str(g, "GOODS_NAME"));
        r.addProperty("GOODS_NAME", g == null ? "" : Json.str(g, "GOODS_NAME"));
        r.addProperty("GOODS_NUM", num);
        r.addProperty("SHOPPRICE", price);
        r.addProperty("PRICE", g == null ? price : Json.num(g, "PRICE"));
        r.addProperty("Cost_price", g == null ? 0 : Json.num(g, "COST_PRICE"));
        r.add("Goods_money", Json.money(num * price));
        r.add("TOTAL_PRICE", Json.money(num * price));
        r.addProperty("BarCode", g == null ? "" : Json.str(g, "BARCODE"));
        r.addProperty("UNIT", g == null ? "" : Json.str(g, "UNIT"));
        r.addProperty("UNIT_NAME", g == null ? "" : Views.unitName(store, Json.str(g, "UNIT")));
        r.addProperty("SPECIFICATION", g == null ? "" : Json.str(g, "SPECIFICATION"));
        r.addProperty("GOODS_TYPE_ID", g == null ? "" : Json.str(g, "GOODS_TYPE_ID"));
        r.addProperty("Goods_type_name", g == null ? "" : Views.typeName(store, Json.str(g, "GOODS_TYPE_ID")));
        LocalDate d = Json.date(Json.str(line, "PRODUCTION_DATE"));
        r.addProperty("date", d == null ? "" : d.toString());
        r.addProperty("PRODUCTION_DATE", d == null ? "" : d.toString());
        return r;
    }

    private static JsonObject settleView(Store store, JsonObject o) {
        JsonObject r = orderHeader(store, o);
        List<JsonObject> pays = store.findAll("Payment", "ORDER_ID", Json.str(o, "ORDER_ID"));
        for (String k : new String[]{"SUM_PAYMENT_PRICE", "PAY_AMOUT", "NEED_PAY_PRICE", "PREPAID_PRICE", "MALLCURRENCY"}) {
            r.addProperty(k, Json.num(o, k));
        }
        r.addProperty("ACTUAL_PRICE", Json.num(o, "SUM_PAYMENT_PRICE"));
        r.addProperty("PAYCOUNT", pays.size());
        r.addProperty("PAYMENT_METHOD", pays.isEmpty() ? "" : Json.str(pays.get(pays.size() - 1), "PAY_TYPE"));
        return r;
    }

    private static JsonObject noticeView(Store store, JsonObject n) {
        JsonObject r = n.deepCopy();
        int amount = 0;
        for (JsonObject l : store.findAll("WareNoticeTab", "WAREHOUSING_ID", Json.str(n, "WAREHOUSING_ID"))) {
            amount += Json.integer(l, "AMOUNT") + Json.integer(l, "ZENGPIN");
        }
        r.addProperty("ORDER_DATE", Json.str(n, "ORDER_DATE").isEmpty() ? Json.str(n, "RECORD_DATE") : Json.str(n, "ORDER_DATE"));
        r.addProperty("STORAGE_MODE", Json.str(n, "STORAGE_MODE").isEmpty() ? "0" : Json.str(n, "STORAGE_MODE"));
        r.addProperty("STORAGE_MODE_NAME", Views.storageModeName(Json.str(r, "STORAGE_MODE")));
        r.addProperty("TOTAL_MONEY", Json.num(n, "TOTAL_MONEY"));
        r.addProperty("AMOUNT", amount);
        r.addProperty("TOTAL_NUM", amount);
        r.addProperty("PURCHASE_COUNT", Json.num(n, "PURCHASE_COUNT"));
        r.addProperty("PROVIDER_NAME", Views.providerName(store, Json.str(n, "PROVIDER_ID")));
        r.addProperty("STORAGE_NAME", Orgs.name(store, Json.str(n, "STORAGE_ID")));
        r.addProperty("RECIPIENTS_NAME", userName(store, Json.str(n, "RECIPIENTS")));
        r.addProperty("RECORD_PERSON_NAME", userName(store, Json.str(n, "RECORD_PERSON")));
        r.addProperty("PURCHASE_ID", Json.str(n, "WAREHOUSING_ID"));
        return r;
    }

    static String userName(Store store, String userId) {
        JsonObject u = store.find("User", "USER_ID", userId);
        return u == null ? userId : Json.str(u, "NAME");
    }

    private static JsonObject findCustomer(Store store, String storage, String shop, String name, String phone) {
        for (JsonObject c : store.rows("Customer")) {
            if (!Orgs.shared(store, c, storage)) {
                continue;
            }
            if (!shop.isEmpty() && shop.equals(Json.str(c, "SHOPNAME")) || !name.isEmpty() && name.equals(Json.str(c, "Customer_name"))) {
                return c;
            }
        }
        return null;
    }

    private static void nullable(JsonObject r, String key, String value) {
        if (value == null || value.isEmpty()) {
            r.add(key, JsonNull.INSTANCE);
        } else {
            r.addProperty(key, value);
        }
    }

    private static List<String> csv(String text) {
        List<String> out = new ArrayList<>();
        for (String p : text.split(",")) {
            if (!p.trim().isEmpty()) {
                out.add(p.trim());
            }
        }
        return out;
    }
}

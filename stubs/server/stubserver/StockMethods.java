// Stand-in for the app's backend web service: stocktakes (盘点) and stock adjustments (库存调整).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StockMethods {

    /** Stocktake states: 1 counting, 2 finished. */
    private static final String COUNTING = "1";
    private static final String FINISHED = "2";
    /** "动碰" counts goods with stock movement within this many days. */
    private static final int MOVED_DAYS = 30;
    private static final String PICK_AREA = "拣配区";

    private StockMethods() {
    }

    static void register(StubServer s) {
        registerStocktake(s);
        registerAdjust(s);
    }

    // ---- stocktake ----

    private static void registerStocktake(StubServer s) {
        s.method("GetCountingInfoList", (form, store) -> {
            JsonObject m = Json.obj(form.get("strCountingModel"));
            String storage = Json.str(m, "STORAGE_ID");
            String type = form.getOrDefault("sType", "0");
            boolean byArea = "库区".equals(form.getOrDefault("sRange", "库位"));
            List<String> goodsIds = new ArrayList<>();
            for (String id : Json.str(m, "GOODS_ID_LIST").split(",")) {
                if (!id.trim().isEmpty()) {
                    goodsIds.add(id.trim());
                }
            }
            if ("2".equals(type) && goodsIds.isEmpty()) {
                return Json.ok("ok", new JsonArray());
            }
            List<String> moved = "1".equals(type) ? movedGoods(store, storage) : null;
            Map<String, JsonObject> lines = new LinkedHashMap<>();
            for (JsonObject lot : store.findAll("Stock", "STORAGE_ID", storage)) {
                String goodsId = Json.str(lot, "GOODS_ID");
                if (Json.integer(lot, "SHELVES_NUM") <= 0 || "2".equals(type) && !goodsIds.contains(goodsId)
                        || moved != null && !moved.contains(goodsId)) {
                    continue;
                }
                String seat = byArea ? "" : Json.str(lot, "LOCATION_ID");
                String key = goodsId + "|" + Json.str(lot, "AREA_ID") + "|" + seat;
                JsonObject line = lines.computeIfAbsent(key, k -> countLine(store, m, goodsId, Json.str(lot, "AREA_ID"), seat));
                line.addProperty("BOOK_NUM", Json.integer(line, "BOOK_NUM") + Json.integer(lot, "SHELVES_NUM"));
                line.addProperty("SUM_SHELVES_NUM", Json.integer(line, "BOOK_NUM"));
            }
            for (String goodsId : goodsIds) {
                boolean present = lines.values().stream().anyMatch(l -> Json.str(l, "GOODS_ID").equals(goodsId));
                if (!present && Views.goods(store, goodsId) != null) {
                    lines.put(goodsId, countLine(store, m, goodsId, "", ""));
                }
            }
            List<JsonObject> rows = new ArrayList<>(lines.values());
            rows.sort(Comparator.comparing((JsonObject r) -> Json.str(r, "STO_AREA")).thenComparing(r -> Json.str(r, "STO_SEAT"))
                    .thenComparing(r -> Json.str(r, "GOODS_NAME")));
            JsonArray result = new JsonArray();
            rows.forEach(result::add);
            return Json.ok("ok", result);
        });

        s.method("execCountAddAndInfo", (form, store) -> {
            JsonObject m = Json.obj(form.get("strCountModel"));
            JsonArray lines = Json.arr(form.get("strInfoList"));
            String storage = Json.any(m, "STORAGE_ID", "STO_ID");
            if (Orgs.company(store, storage) == null) {
                return Json.msg("仓库不存在");
            }
            if (Json.str(m, "COUNT_MAN").isEmpty()) {
                return Json.msg("请选择盘点人员");
            }
            if (lines.size() == 0) {
                return Json.msg("没有需要盘点的商品");
            }
            String countId = Json.str(m, "COUNT_ID").isEmpty() ? store.nextId("PD") : Json.str(m, "COUNT_ID");
            if (store.find("Counting", "COUNT_ID", countId) != null) {
                return Json.msg("盘点单号已存在");
            }
            JsonObject c = m.deepCopy();
            c.addProperty("COUNT_ID", countId);
            c.addProperty("STO_ID", storage);
            c.addProperty("STORAGE_ID", storage);
            Orgs.stamp(store, c, storage);
            c.addProperty("COUNT_STATUS", COUNTING);
            c.addProperty("COUNT_DATE", Json.now());
            c.addProperty("PLAN_DATE", Json.netDate(Json.str(m, "PLAN_DATE").isEmpty() ? Json.now() : Json.str(m, "PLAN_DATE")));
            if (Json.str(c, "COUNT_RANGE").isEmpty()) {
                c.addProperty("COUNT_RANGE", "库位");
            }
            store.insert("Counting", c);
            for (JsonElement e : lines) {
                JsonObject l = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("COUNT_ID", countId);
                for (String k : new String[]{"GOODS_ID", "STO_AREA", "STO_AREA_NAME", "STO_SEAT", "AREA_ID", "LOCATION_ID"}) {
                    row.addProperty(k, Json.str(l, k));
                }
                row.addProperty("BOOK_NUM", Json.integer(l, "BOOK_NUM"));
                row.addProperty("STO_NUM", 0);
                row.addProperty("STATUS", "0");
                row.addProperty("DIFF_NUM", 0);
                row.addProperty("LOSS", 0);
                row.addProperty("STO_ID", storage);
                store.insert("CountingInfo", row);
            }
            return Json.ok("ok", new com.google.gson.JsonPrimitive(countId));
        });

        s.method("CountGetListCounting", (form, store) -> {
            String user = form.getOrDefault("UserName", "").trim();
            String search = form.getOrDefault("COUNT_ID", "").trim();
            String storage = form.getOrDefault("STORAGE_ID", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : store.rows("Counting")) {
                if (FINISHED.equals(Json.str(c, "COUNT_STATUS")) || !Orgs.any(c, storage) || !Json.str(c, "COUNT_ID").contains(search)) {
                    continue;
                }
                boolean mine = user.isEmpty() || names(Json.str(c, "COUNT_MAN_NAME")).contains(user)
                        || user.equals(OrderMethods.userName(store, Json.str(c, "PLAN_MAN")));
                if (mine) {
                    JsonObject r = c.deepCopy();
                    r.addProperty("STO_NAME", Orgs.name(store, Json.str(c, "STO_ID")));
                    r.addProperty("PLAN_MAN_NAME", OrderMethods.userName(store, Json.str(c, "PLAN_MAN")));
                    rows.add(r);
                }
            }
            rows.sort(Comparator.comparing((JsonObject r) -> Json.str(r, "COUNT_DATE")).reversed());
            JsonArray result = new JsonArray();
            rows.forEach(result::add);
            return Json.ok("ok", result);
        });

        s.method("CountInfoGetList", (form, store) -> {
            String countId = form.getOrDefault("COUNT_ID", "");
            if (store.find("Counting", "COUNT_ID", countId) == null) {
                return Json.ok("盘点单不存在", new JsonArray());
            }
            JsonArray result = new JsonArray();
            for (JsonObject l : store.findAll("CountingInfo", "COUNT_ID", countId)) {
                result.add(countInfoView(store, l));
            }
            return Json.ok("ok", result);
        });

        s.method("CountUpdateInfoDetails", (form, store) -> {
            String countId = form.getOrDefault("countId", "");
            JsonObject c = store.find("Counting", "COUNT_ID", countId);
            if (c == null) {
                return Json.msg("盘点单不存在");
            }
            if (FINISHED.equals(Json.str(c, "COUNT_STATUS"))) {
                return Json.msg("盘点已完成，不能再提交");
            }
            JsonArray sent = Json.arr(form.get("strInfoList"));
            for (JsonElement e : sent) {
                JsonObject l = e.getAsJsonObject();
                if (Json.integer(l, "STO_NUM") < 0) {
                    return Json.msg("盘点数量有误");
                }
                if (Json.integer(l, "STO_NUM") > 0 && Views.goods(store, Json.str(l, "GOODS_ID")) == null) {
                    return Json.msg("商品" + Json.str(l, "GOODS_ID") + "不存在");
                }
            }
            List<JsonObject> lines = store.findAll("CountingInfo", "COUNT_ID", countId);
            for (int i = 0; i < sent.size(); i++) {
                JsonObject l = sent.get(i).getAsJsonObject();
                int n = Json.integer(l, "STO_NUM");
                if (n == 0) {
                    continue;
                }
                String goodsId = Json.str(l, "GOODS_ID");
                String seat = Json.str(l, "STO_SEAT");
                JsonObject line = i < lines.size() && Json.str(lines.get(i), "GOODS_ID").equals(goodsId) && Json.str(lines.get(i), "STO_SEAT").equals(seat)
                        ? lines.get(i) : null;
                for (JsonObject x : lines) {
                    if (line == null && Json.str(x, "GOODS_ID").equals(goodsId) && Json.str(x, "STO_SEAT").equals(seat)) {
                        line = x;
                    }
                }
                for (JsonObject x : lines) {
                    if (line == null && Json.str(x, "GOODS_ID").equals(goodsId)) {
                        line = x;
                    }
                }
                if (line == null) {
                    line = new JsonObject();
                    line.addProperty("COUNT_ID", countId);
                    line.addProperty("GOODS_ID", goodsId);
                    line.addProperty("STO_SEAT", seat);
                    line.addProperty("BOOK_NUM", 0);
                    line.addProperty("STO_NUM", 0);
                    line.addProperty("STO_ID", Json.str(c, "STO_ID"));
                    store.insert("CountingInfo", line);
                    lines.add(line);
                }
                int counted = Json.integer(line, "STO_NUM") + n;
                line.addProperty("STO_NUM", counted);
                line.addProperty("STATUS", "1");
                line.addProperty("DIFF_NUM", counted - Json.integer(line, "BOOK_NUM"));
                line.addProperty("LOSS", counted - Json.integer(line, "BOOK_NUM"));
            }
            c.addProperty("COUNT_DATE", Json.now());
            c.addProperty("COUNT_BACK", form.getOrDefault("pandianUserId", ""));
            return Json.msg("ok");
        });

        s.method("getCountT", (form, store) -> {
            JsonObject c = store.find("Counting", "COUNT_ID", form.getOrDefault("COUNT_ID", ""));
            if (c == null) {
                return Json.msg("盘点单不存在");
            }
            if (FINISHED.equals(Json.str(c, "COUNT_STATUS"))) {
                return Json.msg("该盘点单已完成");
            }
            for (JsonObject l : store.findAll("CountingInfo", "COUNT_ID", Json.str(c, "COUNT_ID"))) {
                int diff = Json.integer(l, "STO_NUM") - Json.integer(l, "BOOK_NUM");
                l.addProperty("DIFF_NUM", diff);
                l.addProperty("LOSS", diff);
            }
            String user = form.getOrDefault("COUNT_MAN_NAME", "");
            c.addProperty("COUNT_STATUS", FINISHED);
            c.addProperty("CONFIRM_MAN", user);
            c.addProperty("CONFIRM_MAN_NAME", OrderMethods.userName(store, user));
            c.addProperty("CONFIRM_DATE", Json.now());
            return Json.msg("ok");
        });

        s.method("GetInventory", (form, store) -> {
            String storage = form.getOrDefault("Com_id", "");
            JsonArray result = new JsonArray();
            for (JsonObject c : store.rows("Counting")) {
                if (FINISHED.equals(Json.str(c, "COUNT_STATUS")) && Orgs.any(c, storage) && !adjusted(store, Json.str(c, "COUNT_ID"))) {
                    JsonObject r = Json.pick(c, "COUNT_ID", "COUNT_RANGE", "COUNT_DATE", "CONFIRM_DATE", "COUNT_MAN_NAME");
                    r.addProperty("CFLAG", Json.str(c, "COUNT_TYPE"));
                    result.add(r);
                }
            }
            return Json.ok("ok", result);
        });
    }

    private static JsonObject countLine(Store store, JsonObject m, String goodsId, String areaId, String seat) {
        JsonObject g = Views.goods(store, goodsId);
        String storage = Json.str(m, "STORAGE_ID");
        JsonObject r = new JsonObject();
        r.addProperty("COUNT_ID", Json.str(m, "COUNT_ID"));
        r.addProperty("GOODS_ID", goodsId);
        r.addProperty("GOODS_NAME", g == null ? "" : Json.str(g, "GOODS_NAME"));
        r.addProperty("BARCODE", g == null ? "" : Json.str(g, "BARCODE"));
        r.addProperty("STO_AREA", areaId);
        r.addProperty("STO_AREA_NAME", Views.areaName(store, areaId));
        r.addProperty("STO_SEAT", seat);
        r.addProperty("SUM_SHELVES_NUM", 0);
        r.addProperty("BOOK_NUM", 0);
        r.addProperty("STO_NUM", 0);
        r.addProperty("STATUS", "0");
        r.addProperty("DIFF_NUM", 0);
        r.addProperty("STO_ID", storage);
        r.addProperty("LOSS", 0);
        r.addProperty("GROUP_ID", Json.str(m, "GROUP_ID"));
        r.addProperty("SUPPLIER_ID", Json.str(m, "SUPPLIER_ID"));
        r.addProperty("STORAGE_NAME", Orgs.name(store, storage));
        r.addProperty("AREA_ID", areaId);
        r.addProperty("AREA_NAME", Views.areaName(store, areaId));
        r.addProperty("LOCATION_ID", seat);
        r.addProperty("LOCATION_NAME", Views.areaName(store, seat));
        r.addProperty("CHECK_REDCOLOR", "0");
        return r;
    }

    private static JsonObject countInfoView(Store store, JsonObject l) {
        JsonObject r = l.deepCopy();
        JsonObject g = Views.goods(store, Json.str(l, "GOODS_ID"));
        r.addProperty("GOODS_NAME", g == null ? "" : Json.str(g, "GOODS_NAME"));
        r.addProperty("BARCODE", g == null ? Json.str(l, "GOODS_ID") : Json.str(g, "BARCODE"));
        r.addProperty("STO_AREA_NAME", Views.areaName(store, Json.str(l, "STO_AREA")));
        for (String k : new String[]{"BOOK_NUM", "STO_NUM", "DIFF_NUM", "LOSS"}) {
            r.addProperty(k, Json.integer(l, k));
        }
        if (Json.str(l, "STATUS").isEmpty()) {
            r.addProperty("STATUS", "0");
        }
        return r;
    }

    /** Goods of the storage received or shipped within the last MOVED_DAYS days. */
    private static List<String> movedGoods(Store store, String storage) {
        LocalDateTime since = LocalDateTime.now().minusDays(MOVED_DAYS);
        List<String> out = new ArrayList<>();
        for (JsonObject lot : store.findAll("Stock", "STORAGE_ID", storage)) {
            LocalDateTime t = Json.dateTime(Json.str(lot, "WARE_DATE"));
            if (t != null && t.isAfter(since) && !out.contains(Json.str(lot, "GOODS_ID"))) {
                out.add(Json.str(lot, "GOODS_ID"));
            }
        }
        for (JsonObject o : store.findAll("Order", "STORAGE_ID", storage)) {
            LocalDateTime t = Json.dateTime(Json.str(o, "PACKING_DATE"));
            if (Views.shipped(o) && t != null && t.isAfter(since)) {
                for (JsonObject l : store.findAll("OrderLine", "ORDER_ID", Json.str(o, "ORDER_ID"))) {
                    if (!out.contains(Json.str(l, "GOOD_ID"))) {
                        out.add(Json.str(l, "GOOD_ID"));
                    }
                }
            }
        }
        return out;
    }

    private static List<String> names(String csv) {
        List<String> out = new ArrayList<>();
        for (String n : csv.split("[,，]")) {
            out.add(n.trim());
        }
        return out;
    }

    private static boolean adjusted(Store store, String countId) {
        return !countId.isEmpty() && store.find("AdjustList", "COUNT_ID", countId) != null;
    }

    // ---- adjustment ----

    private static void registerAdjust(StubServer s) {
        s.method("GetAdjustList", (form, store) -> {
            JsonObject m = Json.obj(form.get("Str_model"));
            String search = Json.str(m, "LIST_ID");
            String reason = Json.str(m, "LIST_REASON");
            String status = Json.str(m, "STATUS");
            String org = Json.any(m, "STORAGE_ID", "SUPPLIER_ID", "GENERAL_AGENT", "GROUP_ID");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : store.rows("AdjustList")) {
                if (!Json.str(a, "LIST_ID").contains(search) || !reason.isEmpty() && !reason.equals(Json.str(a, "LIST_REASON"))
                        || !status.isEmpty() && !status.equals(Json.str(a, "STATUS")) || !Orgs.any(a, org)) {
                    continue;
                }
                JsonObject r = a.deepCopy();
                r.addProperty("Flag", Json.integer(a, "Flag"));
                r.addProperty("LIST_REASON", Json.str(a, "LIST_REASON").isEmpty() ? "0" : Json.str(a, "LIST_REASON"));
                r.addProperty("STATUS", Json.str(a, "STATUS").isEmpty() ? "0" : Json.str(a, "STATUS"));
                r.addProperty("STORAGE_NAME", Orgs.name(store, Json.str(a, "STORAGE_ID")));
                r.addProperty("GROUP_NAME", Orgs.name(store, Json.str(a, "GROUP_ID")));
                r.addProperty("GENERAL_AGENT_NAME", Orgs.name(store, Json.str(a, "GENERAL_AGENT")));
                r.addProperty("SUPPLIER_NAME", Orgs.name(store, Json.str(a, "SUPPLIER_ID")));
                rows.add(r);
            }
            rows.sort(Comparator.comparing((JsonObject r) -> Json.str(r, "LIST_CREATEDATE")).reversed());
            JsonArray result = new JsonArray();
            rows.forEach(result::add);
            return Json.ok("ok", result);
        });

        s.method("AddAdjust", (form, store) -> {
            JsonObject org = Json.obj(form.get("adjustlist"));
            String storage = Json.str(org, "STORAGE_ID");
            String listId = store.nextId("TZ");
            JsonArray result = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonElement e : Json.arr(form.get("Goodinfomodeol"))) {
                String goodsId = Json.str(e.getAsJsonObject(), "GOODS_ID");
                JsonObject g = Views.goods(store, goodsId);
                if (g == null) {
                    return Json.msg("商品" + goodsId + "不存在");
                }
                if (seen.contains(goodsId)) {
                    continue;
                }
                seen.add(goodsId);
                List<JsonObject> details = new ArrayList<>();
                for (JsonObject lot : Views.lots(store, storage, goodsId)) {
                    details.add(detail(store, listId, g, lot, 0));
                }
                if (details.isEmpty()) {
                    details.add(emptyDetail(store, listId, g, storage));
                }
                result.add(adjustLine(store, listId, result.size() + 1, g, storage, details));
            }
            return Json.ok("ok", result);
        });

        s.method("AddAdjustPD", (form, store) -> {
            JsonObject mc = Json.obj(form.get("mcounting"));
            JsonObject c = store.find("Counting", "COUNT_ID", Json.str(mc, "COUNT_ID"));
            if (c == null) {
                return Json.msg("盘点单不存在");
            }
            if (!FINISHED.equals(Json.str(c, "COUNT_STATUS"))) {
                return Json.msg("该盘点单尚未完成");
            }
            if (adjusted(store, Json.str(c, "COUNT_ID"))) {
                return Json.msg("该盘点单已生成调整单");
            }
            String storage = Json.str(c, "STO_ID");
            String listId = store.nextId("TZ");
            Map<String, List<JsonObject>> byGoods = new LinkedHashMap<>();
            for (JsonObject l : store.findAll("CountingInfo", "COUNT_ID", Json.str(c, "COUNT_ID"))) {
                if (Json.integer(l, "DIFF_NUM") != 0) {
                    byGoods.computeIfAbsent(Json.str(l, "GOODS_ID"), k -> new ArrayList<>()).add(l);
                }
            }
            JsonArray result = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> e : byGoods.entrySet()) {
                JsonObject g = Views.goods(store, e.getKey());
                if (g == null) {
                    continue;
                }
                List<JsonObject> details = new ArrayList<>();
                for (JsonObject l : e.getValue()) {
                    int diff = Json.integer(l, "DIFF_NUM");
                    List<JsonObject> lots = new ArrayList<>();
                    for (JsonObject lot : Views.lots(store, storage, e.getKey())) {
                        if (Json.str(lot, "AREA_ID").equals(Json.str(l, "STO_AREA"))
                                && (Json.str(l, "STO_SEAT").isEmpty() || Json.str(lot, "LOCATION_ID").equals(Json.str(l, "STO_SEAT")))) {
                            lots.add(lot);
                        }
                    }
                    for (JsonObject lot : lots) {
                        // a loss is taken from the oldest lots first; a gain goes onto the first lot
                        int d = diff < 0 ? -Math.min(-diff, Json.integer(lot, "SHELVES_NUM")) : diff;
                        details.add(detail(store, listId, g, lot, d));
                        diff -= d;
                    }
                    if (lots.isEmpty() || diff != 0) {
                        JsonObject d = emptyDetail(store, listId, g, storage);
                        d.addProperty("AREA_ID", Json.str(l, "STO_AREA"));
                        d.addProperty("AREA_NAME", Views.areaName(store, Json.str(l, "STO_AREA")));
                        d.addProperty("LOCATION_ID", Json.str(l, "STO_SEAT"));
                        d.addProperty("LOCATION_NAME", Views.areaName(store, Json.str(l, "STO_SEAT")));
                        d.addProperty("LIST_INFO_COUNT", diff);
                        d.addProperty("NEWCOUNT", diff);
                        details.add(d);
                    }
                }
                result.add(adjustLine(store, listId, result.size() + 1, g, storage, details));
            }
            return Json.ok("ok", result);
        });

        s.method("AddjustListinfo", (form, store) -> {
            JsonObject h = Json.obj(form.get("SmAdjustListModel"));
            JsonArray lines = Json.arr(form.get("SlstAdjustListInfoModel"));
            JsonArray details = Json.arr(form.get("SlstAdjustListDetailModel"));
            String listId = Json.str(h, "LIST_ID");
            String countId = Json.str(h, "COUNT_ID");
            if (listId.isEmpty()) {
                return Json.msg("调整单号为空，请先选择商品");
            }
            if (store.find("AdjustList", "LIST_ID", listId) != null) {
                return Json.msg("调整单已存在");
            }
            if (!countId.isEmpty()) {
                JsonObject c = store.find("Counting", "COUNT_ID", countId);
                if (c == null || !FINISHED.equals(Json.str(c, "COUNT_STATUS"))) {
                    return Json.msg("盘点单不存在或尚未完成");
                }
                if (adjusted(store, countId)) {
                    return Json.msg("该盘点单已生成调整单");
                }
            } else if (lines.size() == 0) {
                return Json.msg("请选择需要调整的商品");
            }
            JsonObject a = h.deepCopy();
            a.addProperty("LIST_ID", listId);
            a.addProperty("STATUS", "0");
            a.addProperty("LIST_REASON", countId.isEmpty() ? "0" : "1");
            a.addProperty("LIST_DATE", Json.now());
            a.addProperty("LIST_CREATEDATE", Json.netDate(Json.str(h, "LIST_CREATEDATE").isEmpty() ? Json.now() : Json.str(h, "LIST_CREATEDATE")));
            a.addProperty("LIST_CREATEPERNAME", OrderMethods.userName(store, Json.str(h, "LIST_CREATEPER")));
            a.addProperty("Flag", Json.integer(h, "Flag"));
            Orgs.stamp(store, a, Json.str(h, "STORAGE_ID"));
            a.addProperty("STORAGE_NAME", Orgs.name(store, Json.str(h, "STORAGE_ID")));
            saveLines(store, listId, lines, details);
            a.addProperty("LIST_COUNT", sumCounts(store, listId));
            store.insert("AdjustList", a);
            return Json.msg("ok");
        });

        s.method("GetAdjustListinfo", (form, store) -> {
            JsonElement e = Json.parse(form.get("List_id"));
            String listId = e.isJsonObject() ? Json.str(e.getAsJsonObject(), "LIST_ID") : form.getOrDefault("List_id", "");
            if (store.find("AdjustList", "LIST_ID", listId) == null) {
                return Json.msg("调整单不存在");
            }
            JsonArray result = new JsonArray();
            for (JsonObject l : store.findAll("AdjustInfo", "LIST_ID", listId)) {
                JsonObject r = l.deepCopy();
                for (String k : new String[]{"OLDCOUNT", "NEWCOUNT", "LIST_INFO_COUNT"}) {
                    r.addProperty(k, Json.num(l, k));
                }
                JsonArray ds = new JsonArray();
                for (JsonObject d : store.findAll("AdjustDetail", "LIST_ID", listId)) {
                    if (Json.str(d, "GOODS_ID").equals(Json.str(l, "GOODS_ID"))) {
                        ds.add(d.deepCopy());
                    }
                }
                r.add("LISTDETAIL", ds);
                result.add(r);
            }
            return Json.ok("ok", result);
        });

        s.method("Check", (form, store) -> {
            JsonObject h = Json.obj(form.get("mAdjustListModel"));
            JsonObject a = store.find("AdjustList", "LIST_ID", Json.str(h, "LIST_ID"));
            if (a == null) {
                return Json.msg("调整单不存在");
            }
            String status = Json.str(a, "STATUS");
            if ("2".equals(status) || "3".equals(status)) {
                return Json.msg("该调整单已审核或已废弃");
            }
            String listId = Json.str(a, "LIST_ID");
            JsonArray lines = Json.arr(form.get("SlstAdjustListInfoModel"));
            JsonArray details = Json.arr(form.get("lstAllAdjustListDetailModel"));
            List<JsonObject> oldLines = store.findAll("AdjustInfo", "LIST_ID", listId);
            List<JsonObject> oldDetails = store.findAll("AdjustDetail", "LIST_ID", listId);
            if (lines.size() > 0) {
                store.delete("AdjustInfo", r -> Json.str(r, "LIST_ID").equals(listId));
                store.delete("AdjustDetail", r -> Json.str(r, "LIST_ID").equals(listId));
                saveLines(store, listId, lines, details);
            }
            String error = applyAdjustment(store, a);
            if (error != null) {
                // a refused audit leaves the order as it was stored
                store.delete("AdjustInfo", r -> Json.str(r, "LIST_ID").equals(listId));
                store.delete("AdjustDetail", r -> Json.str(r, "LIST_ID").equals(listId));
                oldLines.forEach(r -> store.insert("AdjustInfo", r));
                oldDetails.forEach(r -> store.insert("AdjustDetail", r));
                return Json.msg(error);
            }
            a.addProperty("STATUS", "2");
            a.addProperty("LIST_COUNT", sumCounts(store, listId));
            a.addProperty("LIST_CHECKPER", Json.str(h, "LIST_CHECKPER"));
            a.addProperty("LIST_CHECKPERNAME", Json.str(h, "LIST_CHECKPERNAME").isEmpty()
                    ? OrderMethods.userName(store, Json.str(h, "LIST_CHECKPER")) : Json.str(h, "LIST_CHECKPERNAME"));
            a.addProperty("LIST_CHECKDATE", Json.netDate(Json.str(h, "LIST_CHECKDATE").isEmpty() ? Json.now() : Json.str(h, "LIST_CHECKDATE")));
            return Json.msg("ok");
        });
    }

    private static JsonObject detail(Store store, String listId, JsonObject g, JsonObject lot, int diff) {
        JsonObject d = new JsonObject();
        int old = Json.integer(lot, "SHELVES_NUM");
        d.addProperty("LIST_ID", listId);
        d.addProperty("GOODS_ID", Json.str(g, "GOODS_ID"));
        d.addProperty("GOODS_NAME", Json.str(g, "GOODS_NAME"));
        d.addProperty("PUTIN_ID", Json.str(lot, "PUTIN_ID"));
        d.addProperty("STOCK_ID", Json.str(lot, "STOCK_ID"));
        d.addProperty("AREA_ID", Json.str(lot, "AREA_ID"));
        d.addProperty("AREA_NAME", Views.areaName(store, Json.str(lot, "AREA_ID")));
        d.addProperty("LOCATION_ID", Json.str(lot, "LOCATION_ID"));
        d.addProperty("LOCATION_NAME", Views.areaName(store, Json.str(lot, "LOCATION_ID")));
        d.addProperty("OLDCOUNT", old);
        d.addProperty("NEWCOUNT", old + diff);
        d.addProperty("LIST_INFO_COUNT", diff);
        d.addProperty("SUPPLIER_ID", Json.str(lot, "SUPPLIER_ID"));
        d.addProperty("REMARK", "");
        d.addProperty("PRODUCTION_DATE", Json.str(lot, "PRODUCTION_DATE"));
        return d;
    }

    /** A detail without a stock lot (goods not in stock): placed in the picking area, else the first area. */
    private static JsonObject emptyDetail(Store store, String listId, JsonObject g, String storage) {
        JsonObject area = null;
        for (JsonObject a : store.findAll("Area", "STORAGE_ID", storage)) {
            if ("0".equals(Json.str(a, "PARENT_ID")) && (area == null || PICK_AREA.equals(Json.str(a, "NAME")) && !PICK_AREA.equals(Json.str(area, "NAME")))) {
                area = a;
            }
        }
        JsonObject lot = new JsonObject();
        lot.addProperty("AREA_ID", area == null ? "" : Json.str(area, "ID"));
        lot.addProperty("SUPPLIER_ID", Json.str(g, "SUPPLIER_ID"));
        return detail(store, listId, g, lot, 0);
    }

    private static JsonObject adjustLine(Store store, String listId, int n, JsonObject g, String storage, List<JsonObject> details) {
        JsonObject r = new JsonObject();
        int old = 0;
        int diff = 0;
        JsonArray ds = new JsonArray();
        JsonObject preferred = details.get(0);
        for (JsonObject d : details) {
            old += Json.integer(d, "OLDCOUNT");
            diff += Json.integer(d, "LIST_INFO_COUNT");
            ds.add(d);
            if (PICK_AREA.equals(Json.str(d, "AREA_NAME"))) {
                preferred = d;
            }
        }
        r.addProperty("LIST_ID", listId);
        r.addProperty("LIST_INFO_GOODSID", listId + "-" + n);
        r.addProperty("GOODS_ID", Json.str(g, "GOODS_ID"));
        r.addProperty("GOODS_NAME", Json.str(g, "GOODS_NAME"));
        r.addProperty("OLDCOUNT", old);
        r.addProperty("NEWCOUNT", old + diff);
        r.addProperty("LIST_INFO_COUNT", diff);
        r.addProperty("SUPPLIER_ID", Json.str(g, "SUPPLIER_ID"));
        r.addProperty("Storage_id", storage);
        r.addProperty("Storage_name", Orgs.name(store, storage));
        for (String k : new String[]{"AREA_ID", "AREA_NAME", "LOCATION_ID", "LOCATION_NAME"}) {
            r.addProperty(k, Json.str(preferred, k));
        }
        r.add("LISTDETAIL", ds);
        return r;
    }

    private static void saveLines(Store store, String listId, JsonArray lines, JsonArray details) {
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            l.remove("LISTDETAIL");
            l.addProperty("LIST_ID", listId);
            store.insert("AdjustInfo", l);
        }
        for (JsonElement e : details) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.addProperty("LIST_ID", listId);
            if (Json.str(d, "AREA_NAME").isEmpty()) {
                d.addProperty("AREA_NAME", Views.areaName(store, Json.str(d, "AREA_ID")));
            }
            store.insert("AdjustDetail", d);
        }
    }

    private static int sumCounts(Store store, String listId) {
        int n = 0;
        for (JsonObject l : store.findAll("AdjustInfo", "LIST_ID", listId)) {
            n += Json.integer(l, "LIST_INFO_COUNT");
        }
        return n;
    }

    /**
     * Applies the stored goods lines to the stock. Each detail moves its lot by its own change
     * (LIST_INFO_COUNT, else NEWCOUNT - OLDCOUNT); whatever the details leave of the line's change
     * goes to the picking-area detail (else the first). A detail without a lot that gains creates
     * one. Nothing changes when a lot would go below zero.
     */
    private static String applyAdjustment(Store store, JsonObject a) {
        String listId = Json.str(a, "LIST_ID");
        String storage = Json.str(a, "STORAGE_ID");
        List<Object[]> plan = new ArrayList<>();
        Map<JsonObject, Integer> planned = new java.util.IdentityHashMap<>();
        for (JsonObject line : store.findAll("AdjustInfo", "LIST_ID", listId)) {
            String goodsId = Json.str(line, "GOODS_ID");
            List<JsonObject> ds = new ArrayList<>();
            for (JsonObject d : store.findAll("AdjustDetail", "LIST_ID", listId)) {
                if (Json.str(d, "GOODS_ID").equals(goodsId)) {
                    ds.add(d);
                }
            }
            int[] change = new int[ds.size()];
            int sum = 0;
            int preferred = -1;
            for (int i = 0; i < ds.size(); i++) {
                JsonObject d = ds.get(i);
                change[i] = Json.integer(d, "LIST_INFO_COUNT") != 0 ? Json.integer(d, "LIST_INFO_COUNT")
                        : Json.integer(d, "NEWCOUNT") - Json.integer(d, "OLDCOUNT");
                sum += change[i];
                if (preferred < 0 && PICK_AREA.equals(Json.str(d, "AREA_NAME"))) {
                    preferred = i;
                }
            }
            int rest = Json.integer(line, "LIST_INFO_COUNT") - sum;
            if (rest != 0) {
                if (ds.isEmpty()) {
                    JsonObject d = Json.pick(line, "AREA_ID", "LOCATION_ID");
                    d.addProperty("GOODS_ID", goodsId);
                    ds.add(d);
                    change = new int[]{rest};
                } else {
                    change[preferred < 0 ? 0 : preferred] += rest;
                }
            }
            for (int i = 0; i < ds.size(); i++) {
                if (change[i] == 0) {
                    continue;
                }
                JsonObject d = ds.get(i);
                JsonObject lot = Json.str(d, "STOCK_ID").isEmpty() ? null : store.find("Stock", "STOCK_ID", Json.str(d, "STOCK_ID"));
                int have = lot == null ? 0 : Json.integer(lot, "SHELVES_NUM") + planned.getOrDefault(lot, 0);
                if (have + change[i] < 0) {
                    return Views.goodsName(store, goodsId) + "库存不足，无法调整";
                }
                if (lot != null) {
                    planned.merge(lot, change[i], Integer::sum);
                }
                plan.add(new Object[]{d, lot, change[i]});
            }
        }
        for (Object[] p : plan) {
            JsonObject d = (JsonObject) p[0];
            JsonObject lot = (JsonObject) p[1];
            int change = (Integer) p[2];
            if (lot == null) {
                JsonObject g = Views.goods(store, Json.str(d, "GOODS_ID"));
                String production = Json.str(d, "PRODUCTION_DATE");
                lot = Views.newLot(store, listId, storage, Json.str(d, "AREA_ID"), Json.str(d, "LOCATION_ID"), Json.str(d, "GOODS_ID"),
                        production.isEmpty() ? Json.now() : Json.netDate(production), 0, g == null ? 0 : Json.num(g, "COST_PRICE"), "4");
                d.addProperty("STOCK_ID", Json.str(lot, "STOCK_ID"));
            }
            lot.addProperty("SHELVES_NUM", Json.integer(lot, "SHELVES_NUM") + change);
        }
        return null;
    }
}

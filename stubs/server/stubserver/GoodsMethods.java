// Stand-in for the app's backend web service: goods, goods types, units, providers and goods images.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

final class GoodsMethods {

    private static final String[] GOODS_FIELDS = {"GOODS_NAME", "PROVIDER_ID", "GOODS_TYPE_ID", "UNIT", "PERIODUNIT", "SPECIFICATION",
            "STORAGE_ID", "GROUP_ID", "GENERAL_AGENT", "SUPPLIER_ID"};

    private GoodsMethods() {
    }

    static void register(StubServer s) {
        registerGoods(s);
        registerTypes(s);
        registerProviders(s);
    }

    private static void registerGoods(StubServer s) {
        s.method("GetGoodsPhone", (form, store) -> {
            JsonObject m = Json.obj(form.get("Goodmodeol"));
            String storage = Json.str(m, "STORAGE_ID");
            String key = Json.str(m, "GOODS_NAME");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : store.rows("Goods")) {
                if (Orgs.shared(store, g, storage) && matches(g, key)) {
                    JsonObject v = Views.goodsView(store, g, storage);
                    v.addProperty("IMGG", Json.str(g, "IMG"));
                    v.addProperty("CREATE_MAN_NAME", OrderMethods.userName(store, Json.str(g, "CREATE_MAN")));
                    v.addProperty("UPDATE_MAN_NAME", OrderMethods.userName(store, Json.str(g, "UPDATE_MAN")));
                    v.addProperty("GOODS_TYPE_IDS", typePath(store, Json.str(g, "GOODS_TYPE_ID")));
                    rows.add(v);
                }
            }
            rows.sort(Comparator.comparing((JsonObject r) -> Json.str(r, "CREATE_DATE")).reversed().thenComparing(r -> Json.str(r, "GOODS_NAME")));
            return Json.ok("ok", Json.page(rows, form.getOrDefault("pageindex", "1"), form.getOrDefault("pagesize", "15")));
        });

        s.method("AddGoodsInfoPhone", (form, store) -> {
            String type = form.getOrDefault("type", "");
            JsonObject m = Json.obj(form.get("strGoodsInfo"));
            String goodsId = Json.any(m, "GOODS_ID", "BARCODE");
            if ("2".equals(type)) {
                JsonObject g = store.find("Goods", "GOODS_ID", goodsId);
                if (g == null) {
                    return Json.msg("商品不存在");
                }
                JsonObject v = Views.goodsView(store, g, Json.str(m, "STORAGE_ID"));
                JsonArray result = new JsonArray();
                result.add(v);
                return Json.ok("OK", result);
            }
            if (!"0".equals(type) && !"1".equals(type)) {
                return Json.msg("操作类型有误");
            }
            if (goodsId.isEmpty()) {
                return Json.msg("商品编码不能为空");
            }
            if (Json.str(m, "GOODS_NAME").isEmpty()) {
                return Json.msg("商品名称不能为空");
            }
            String image = form.getOrDefault("Base64", "").trim();
            byte[] picture = image.isEmpty() ? null : decodeImage(image);
            if (picture != null && picture.length == 0) {
                return Json.msg("图片格式有误");
            }
            JsonObject g = store.find("Goods", "GOODS_ID", goodsId);
            if ("0".equals(type)) {
                if (g != null || store.find("Goods", "BARCODE", goodsId) != null) {
                    return Json.msg("该商品编码已存在");
                }
                g = new JsonObject();
                g.addProperty("GOODS_ID", goodsId);
                g.addProperty("PRICE", 0);
                g.addProperty("COST_PRICE", 0);
                g.addProperty("IMG", "");
                g.addProperty("STATUS", "1");
                g.addProperty("CREATE_DATE", Json.now());
                g.addProperty("CREATE_MAN", Json.str(m, "CREATE_MAN"));
                store.insert("Goods", g);
            } else if (g == null) {
                return Json.msg("商品不存在");
            } else {
                g.addProperty("UPDATE_DATE", Json.now());
            }
            g.addProperty("BARCODE", Json.str(m, "BARCODE").isEmpty() ? goodsId : Json.str(m, "BARCODE"));
            for (String k : GOODS_FIELDS) {
                if (m.has(k) && !m.get(k).isJsonNull()) {
                    g.addProperty(k, Json.str(m, k));
                }
            }
            if (m.has("PERIOD")) {
                g.addProperty("PERIOD", Json.num(m, "PERIOD"));
            }
            for (String k : new String[]{"PRICE", "COST_PRICE"}) {
                if (!Json.str(m, k).isEmpty()) {
                    g.addProperty(k, Json.num(m, k));
                }
            }
            if (picture != null) {
                g.addProperty("IMG", saveImage(s, store, goodsId, picture));
            }
            return Json.msg("OK");
        });

        s.method("SelectGoodsInfo", (form, store) -> {
            String code = form.getOrDefault("goods_id", "").trim();
            JsonObject lib = store.find("GoodsLibrary", "code", code);
            JsonObject inner = new JsonObject();
            String base = s.requestBaseUrl().substring(0, s.requestBaseUrl().length() - 1);
            if (lib != null) {
                inner = lib.deepCopy();
                inner.addProperty("domianname", base);
                for (String k : new String[]{"small_pic", "thumbnail_pic", "big_pic"}) {
                    inner.addProperty(k, Json.str(lib, k).isEmpty() ? StubServer.NO_IMAGE : Json.str(lib, k));
                }
            } else {
                JsonObject g = code.isEmpty() ? null : Views.goods(store, code);
                if (g == null) {
                    return Json.msg("商品库中未找到该商品");
                }
                inner.addProperty("goods_id", Json.str(g, "GOODS_ID"));
                inner.addProperty("code", Json.str(g, "BARCODE"));
                inner.addProperty("gname", Json.str(g, "GOODS_NAME"));
                inner.addProperty("domianname", base);
                for (String k : new String[]{"small_pic", "thumbnail_pic", "big_pic"}) {
                    inner.addProperty(k, Json.str(g, "IMG").isEmpty() ? StubServer.NO_IMAGE : Json.str(g, "IMG"));
                }
                inner.addProperty("cat_id", Json.str(g, "GOODS_TYPE_ID"));
                inner.addProperty("cat_name", Views.typeName(store, Json.str(g, "GOODS_TYPE_ID")));
                inner.addProperty("specInfo", Json.str(g, "SPECIFICATION"));
            }
            JsonObject outer = new JsonObject();
            outer.add("result", inner);
            return Json.ok("OK", outer);
        });

        s.method("GetGoodsMeasureDataTable", (form, store) -> {
            String type = form.getOrDefault("goodsid", "单位");
            List<JsonObject> rows = store.findAll("Dictionary", "VC_DICTIONARY_TYPE", type);
            rows.sort(Comparator.comparingInt(r -> Json.integer(r, "VC_SORT_ID")));
            JsonArray result = new JsonArray();
            rows.forEach(r -> result.add(r.deepCopy()));
            return Json.ok("OK", result);
        });

        s.method("GetGoodsList", (form, store) -> {
            String org = form.getOrDefault("strStorageId", "");
            String id = form.getOrDefault("strGoodsID", "").trim();
            String name = form.getOrDefault("strGoodsName", "").trim();
            String py = form.getOrDefault("strPyName", "").trim();
            String provider = form.getOrDefault("strProviderName", "").trim();
            String customer = form.getOrDefault("kH_id", "").trim();
            JsonArray result = new JsonArray();
            for (JsonObject g : store.rows("Goods")) {
                if (!Orgs.shared(store, g, org) || !matches(g, name)) {
                    continue;
                }
                if (!id.isEmpty() && !id.equals(Json.str(g, "GOODS_ID")) || !py.isEmpty() && !Json.str(g, "PY_NAME").contains(py)) {
                    continue;
                }
                JsonObject v = Views.goodsView(store, g, org);
                if (!provider.isEmpty() && !Json.str(v, "PROVIDER_NAME").contains(provider)) {
                    continue;
                }
                if (!customer.isEmpty()) {
                    Double last = lastPrice(store, customer, Json.str(g, "GOODS_ID"));
                    if (last != null) {
                        v.addProperty("PRICE", last);
                    }
                }
                result.add(v);
            }
            return Json.ok("ok", result);
        });

        s.method("GetGoodsByBarcode", (form, store) -> {
            String code = form.getOrDefault("barcode", "").trim();
            String storage = form.getOrDefault("storageid", "");
            JsonObject g = null;
            for (JsonObject x : store.rows("Goods")) {
                if ((code.equals(Json.str(x, "BARCODE")) || code.equals(Json.str(x, "GOODS_ID"))) && Orgs.shared(store, x, storage)) {
                    g = x;
                    break;
                }
            }
            if (code.isEmpty() || g == null) {
                return Json.msg("未找到条码为" + code + "的商品");
            }
            JsonObject out = Json.msg("ok");
            out.addProperty("goodId", Json.str(g, "GOODS_ID"));
            out.addProperty("goodName", Json.str(g, "GOODS_NAME"));
            out.addProperty("GOODS_TYPE_ID", Json.str(g, "GOODS_TYPE_ID"));
            out.addProperty("UNIT", Json.str(g, "UNIT"));
            out.addProperty("COST_PRICE", Json.num(g, "COST_PRICE"));
            out.addProperty("PRICE", Json.num(g, "PRICE"));
            out.addProperty("BARCODE", Json.str(g, "BARCODE"));
            out.addProperty("PROVIDER_ID", Json.str(g, "PROVIDER_ID"));
            out.addProperty("PROVIDER_NAME", Views.providerName(store, Json.str(g, "PROVIDER_ID")));
            return out;
        });
    }

    private static void registerTypes(StubServer s) {
        s.method("Getgoodstype_one", (form, store) -> {
            JsonObject m = Json.obj(form.get("model"));
            String parent = Json.str(m, "PARENT_ID").isEmpty() ? "00" : Json.str(m, "PARENT_ID");
            String org = Json.any(m, "STORAGE_ID", "SUPPLIER_ID", "Group_id");
            JsonArray result = new JsonArray();
            for (JsonObject t : store.findAll("GoodsType", "PARENT_ID", parent)) {
                if (!Orgs.shared(store, t, org)) {
                    continue;
                }
                JsonObject r = t.deepCopy();
                r.addProperty("T_NUM", String.valueOf(store.findAll("GoodsType", "PARENT_ID", Json.str(t, "GOODS_TYPE_ID")).size()));
                r.addProperty("T_NAME", "00".equals(parent) ? "所有分类" : Views.typeName(store, parent));
                result.add(r);
            }
            return Json.ok("OK", result);
        });

        s.method("GetGood_type", (form, store) -> {
            String type = form.getOrDefault("type", "");
            JsonObject m = Json.obj(form.get("model"));
            String name = Json.str(m, "GOODS_TYPE_NAME");
            String parent = Json.str(m, "PARENT_ID").isEmpty() ? "00" : Json.str(m, "PARENT_ID");
            if (name.isEmpty()) {
                return Json.msg("分类名称不能为空");
            }
            if (!"00".equals(parent) && store.find("GoodsType", "GOODS_TYPE_ID", parent) == null) {
                return Json.msg("上级分类不存在");
            }
            String org = Json.any(m, "STORAGE_ID", "SUPPLIER_ID", "GROUP_ID");
            String selfId = Json.str(m, "GOODS_TYPE_ID");
            for (JsonObject t : store.findAll("GoodsType", "PARENT_ID", parent)) {
                if (name.equals(Json.str(t, "GOODS_TYPE_NAME")) && !selfId.equals(Json.str(t, "GOODS_TYPE_ID")) && Orgs.shared(store, t, org)) {
                    return Json.msg("分类名称已存在");
                }
            }
            if ("0".equals(type)) {
                JsonObject t = new JsonObject();
                t.addProperty("GOODS_TYPE_ID", store.nextId("T"));
                t.addProperty("GOODS_TYPE_NAME", name);
                t.addProperty("PARENT_ID", parent);
                t.addProperty("STATUS", Json.str(m, "STATUS").isEmpty() ? "1" : Json.str(m, "STATUS"));
                t.addProperty("STORAGE_ID", Json.str(m, "STORAGE_ID"));
                t.addProperty("GROUP_ID", Json.str(m, "GROUP_ID"));
                t.addProperty("SUPPLIER_ID", Json.str(m, "SUPPLIER_ID"));
                Orgs.stamp(store, t, Json.str(m, "STORAGE_ID"));
                store.insert("GoodsType", t);
                return Json.msg("OK");
            }
            if (!"1".equals(type)) {
                return Json.msg("操作类型有误");
            }
            JsonObject t = store.find("GoodsType", "GOODS_TYPE_ID", selfId);
            if (t == null) {
                return Json.msg("分类不存在");
            }
            if (selfId.equals(parent)) {
                return Json.msg("上级分类不能是自己");
            }
            t.addProperty("GOODS_TYPE_NAME", name);
            t.addProperty("PARENT_ID", parent);
            if (!Json.str(m, "STATUS").isEmpty()) {
                t.addProperty("STATUS", Json.str(m, "STATUS"));
            }
            return Json.msg("修改成功！");
        });
    }

    private static void registerProviders(StubServer s) {
        s.method("Provider_list", (form, store) -> {
            String storage = Json.str(Json.obj(form.get("Pro_model")), "STORAGE_ID");
            JsonArray result = new JsonArray();
            for (JsonObject p : store.rows("Provider")) {
                if (Orgs.shared(store, p, storage)) {
                    result.add(providerView(p));
                }
            }
            return Json.ok("ok", result);
        });

        s.method("Getgongyingshang", (form, store) -> {
            String storage = form.getOrDefault("storage_id", "");
            String supplier = form.getOrDefault("Supplier_Id", "");
            JsonArray result = new JsonArray();
            for (JsonObject p : store.rows("Provider")) {
                if (Orgs.shared(store, p, storage.isEmpty() ? supplier : storage)) {
                    result.add(Json.pick(p, "PROVIDER_ID", "PROVIDER_NAME"));
                }
            }
            return Json.ok("ok", result);
        });

        s.method("Provider", (form, store) -> {
            String type = form.getOrDefault("Type", "");
            JsonObject m = Json.obj(form.get("Pro_model"));
            String name = Json.str(m, "PROVIDER_NAME");
            if (name.isEmpty()) {
                return Json.msg("供货商名称不能为空");
            }
            String storage = Json.str(m, "STORAGE_ID");
            for (JsonObject p : store.rows("Provider")) {
                if (name.equals(Json.str(p, "PROVIDER_NAME")) && !Json.str(p, "PROVIDER_ID").equals(Json.str(m, "PROVIDER_ID"))
                        && Orgs.shared(store, p, storage)) {
                    return Json.msg("供货商名称已存在");
                }
            }
            JsonObject p;
            if ("0".equals(type)) {
                p = new JsonObject();
                p.addProperty("PROVIDER_ID", store.nextId("P"));
                p.addProperty("CREATE_DATE", Json.now());
                store.insert("Provider", p);
            } else if ("1".equals(type)) {
                p = store.find("Provider", "PROVIDER_ID", Json.str(m, "PROVIDER_ID"));
                if (p == null) {
                    return Json.msg("供货商不存在");
                }
            } else {
                return Json.msg("操作类型有误");
            }
            for (String k : new String[]{"PROVIDER_NAME", "LINKMAN", "MOBILE", "AREA_ID", "SUPPLIER_ID", "GENERAL_AGENT", "GROUP_ID", "STORAGE_ID"}) {
                if (m.has(k) && !m.get(k).isJsonNull()) {
                    p.addProperty(k, Json.str(m, k));
                }
            }
            Orgs.stamp(store, p, storage);
            return Json.msg("ok");
        });
    }

    private static JsonObject providerView(JsonObject p) {
        JsonObject r = p.deepCopy();
        r.addProperty("ADDRESS", Json.str(p, "AREA_ID"));
        r.addProperty("PHONE", Json.str(p, "MOBILE"));
        r.addProperty("ARR_DAYS", Json.num(p, "ARR_DAYS"));
        r.addProperty("PERCENT", Json.num(p, "PERCENT"));
        r.addProperty("IsCheckRec", false);
        return r;
    }

    private static boolean matches(JsonObject g, String key) {
        return key == null || key.isEmpty() || Json.str(g, "GOODS_NAME").contains(key) || key.equals(Json.str(g, "BARCODE"))
                || key.equals(Json.str(g, "GOODS_ID"));
    }

    private static String typePath(Store store, String typeId) {
        JsonObject t = store.find("GoodsType", "GOODS_TYPE_ID", typeId);
        if (t == null || "00".equals(Json.str(t, "PARENT_ID"))) {
            return typeId;
        }
        return Json.str(t, "PARENT_ID") + "," + typeId;
    }

    /** The price the customer paid for the goods on its latest order, or null. */
    private static Double lastPrice(Store store, String customerId, String goodsId) {
        Double price = null;
        String when = "";
        for (JsonObject o : store.findAll("Order", "CUSTOMER_ID", customerId)) {
            for (JsonObject l : store.findAll("OrderLine", "ORDER_ID", Json.str(o, "ORDER_ID"))) {
                if (Json.str(l, "GOOD_ID").equals(goodsId) && Json.str(o, "CREATE_DATE").compareTo(when) >= 0) {
                    when = Json.str(o, "CREATE_DATE");
                    price = Json.num(l, "SHOPPRICE");
                }
            }
        }
        return price;
    }

    /** The bytes of an uploaded Base64 image (a data: prefix and line breaks allowed); empty when unreadable. */
    private static byte[] decodeImage(String base64) {
        String data = base64.startsWith("data:") && base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
        try {
            return Base64.getMimeDecoder().decode(data.replace(' ', '+'));
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    /** Saves an uploaded image into the files directory and answers its path "/files/<name>.jpg". */
    private static String saveImage(StubServer s, Store store, String goodsId, byte[] bytes) throws Exception {
        String name = store.nextId(goodsId.replaceAll("[^A-Za-z0-9]", "") + "_") + ".jpg";
        Files.write(s.filesDir().resolve(name), bytes);
        return "/files/" + name;
    }
}

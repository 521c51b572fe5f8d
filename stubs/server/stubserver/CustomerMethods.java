// Stand-in for the app's backend web service: customers and customer types.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class CustomerMethods {

    private static final String TOP = "-1";

    private CustomerMethods() {
    }

    static void register(StubServer s) {
        s.method("Customer_list", (form, store) -> {
            JsonObject m = Json.obj(form.get("Cus_model"));
            String org = Json.any(m, "STORAGE_ID", "Storage_id", "SUPPLIER_ID", "GENERAL_AGENT", "GROUP_ID");
            JsonArray result = new JsonArray();
            for (JsonObject c : store.rows("Customer")) {
                if (Orgs.shared(store, c, org)) {
                    JsonObject r = c.deepCopy();
                    r.addProperty("SUM_PREPAID_PRICE", Json.num(c, "SUM_PREPAID_PRICE"));
                    r.addProperty("Cus_type_name", typeName(store, c));
                    result.add(r);
                }
            }
            return Json.ok("ok", result);
        });

        s.method("Customer", (form, store) -> {
            String type = form.getOrDefault("Type", "");
            JsonObject m = Json.obj(form.get("Cus_model"));
            String id = Json.str(m, "Customer_id");
            String phone = Json.str(m, "Phone");
            if (Json.str(m, "Customer_name").isEmpty()) {
                return Json.msg("客户名称不能为空");
            }
            if (!phone.isEmpty() && !phone.matches("1\\d{10}")) {
                return Json.msg("手机号格式不正确");
            }
            if (!Json.str(m, "Cus_type_id").isEmpty() && store.find("CustomerType", "CUS_TYPE_ID", Json.str(m, "Cus_type_id")) == null) {
                return Json.msg("客户类型不存在");
            }
            JsonObject c;
            if ("1".equals(type)) {
                if (id.isEmpty()) {
                    id = store.nextId("KH");
                } else if (store.find("Customer", "Customer_id", id) != null) {
                    return Json.msg("客户编号已存在");
                }
                c = new JsonObject();
                c.addProperty("Customer_id", id);
                c.addProperty("Status", "0");
                c.addProperty("SUM_PREPAID_PRICE", 0);
                store.insert("Customer", c);
            } else if ("2".equals(type)) {
                c = store.find("Customer", "Customer_id", id);
                if (c == null) {
                    return Json.msg("客户不存在");
                }
                if (Json.str(m, "Cus_type_id").isEmpty()) {
                    return Json.msg("请选择客户类型");
                }
            } else {
                return Json.msg("操作类型有误");
            }
            Json.merge(c, m);
            c.addProperty("Customer_id", id);
            c.addProperty("SUM_PREPAID_PRICE", Json.num(c, "SUM_PREPAID_PRICE"));
            c.addProperty("Cus_type_name", typeName(store, c));
            Orgs.stamp(store, c, Json.str(c, "Storage_id"));
            return Json.msg("ok");
        });

        s.method("Customer_Type_list", (form, store) -> {
            JsonObject m = Json.obj(form.get("modeol"));
            String parent = Json.str(m, "PARENT_ID").isEmpty() ? TOP : Json.str(m, "PARENT_ID");
            String org = Json.any(m, "STORAGE_ID", "SUPPLIER_ID", "GENERAL_AGENT", "Group_id");
            JsonArray table = new JsonArray();
            for (JsonObject t : store.findAll("CustomerType", "PARENT_ID", parent)) {
                if (Orgs.shared(store, t, org)) {
                    JsonObject r = t.deepCopy();
                    r.addProperty("SORT", Json.integer(t, "SORT"));
                    table.add(r);
                }
            }
            JsonObject result = new JsonObject();
            result.add("Table", table);
            return Json.ok("OK", result);
        });

        s.method("Customer_Type", (form, store) -> {
            String type = form.getOrDefault("Type", "");
            JsonObject m = Json.obj(form.get("Custype_model"));
            String name = Json.str(m, "CUS_TYPE_NAME");
            String parent = Json.str(m, "PARENT_ID").isEmpty() ? TOP : Json.str(m, "PARENT_ID");
            String selfId = Json.str(m, "CUS_TYPE_ID");
            if (name.isEmpty()) {
                return Json.msg("类型名称不能为空");
            }
            if (!TOP.equals(parent) && store.find("CustomerType", "CUS_TYPE_ID", parent) == null) {
                return Json.msg("上级类型不存在");
            }
            String org = Json.any(m, "STORAGE_ID", "SUPPLIER_ID", "GENERAL_AGENT", "GROUP_ID");
            for (JsonObject t : store.findAll("CustomerType", "PARENT_ID", parent)) {
                if (name.equals(Json.str(t, "CUS_TYPE_NAME")) && !selfId.equals(Json.str(t, "CUS_TYPE_ID")) && Orgs.shared(store, t, org)) {
                    return Json.msg("类型名称已存在");
                }
            }
            JsonObject t;
            if ("0".equals(type)) {
                t = new JsonObject();
                t.addProperty("CUS_TYPE_ID", newTypeId(store, parent));
                t.addProperty("SORT", store.findAll("CustomerType", "PARENT_ID", parent).size() + 1);
                t.addProperty("VERSION", "1");
                store.insert("CustomerType", t);
            } else if ("2".equals(type) || "1".equals(type)) {
                t = store.find("CustomerType", "CUS_TYPE_ID", selfId);
                if (t == null) {
                    return Json.msg("客户类型不存在");
                }
                if (selfId.equals(parent)) {
                    return Json.msg("上级类型不能是自己");
                }
            } else {
                return Json.msg("操作类型有误");
            }
            boolean adding = "0".equals(type);
            for (String k : new String[]{"CUS_TYPE_NAME", "OPERATORID", "CUS_SHORT_NAME", "PY_NAME", "STATUS", "REMARK", "GROUP_ID",
                    "STORAGE_ID", "SUPPLIER_ID", "GENERAL_AGENT"}) {
                // the owner of a type is set when it is added; an edit does not move it to another org
                boolean orgKey = k.equals("GROUP_ID") || k.equals("STORAGE_ID") || k.equals("SUPPLIER_ID") || k.equals("GENERAL_AGENT");
                if (m.has(k) && !m.get(k).isJsonNull() && (adding || !orgKey)) {
                    t.addProperty(k, Json.str(m, k));
                }
            }
            t.addProperty("PARENT_ID", parent);
            t.addProperty("OPERATEDATE", Json.now());
            for (JsonObject c : store.findAll("Customer", "Cus_type_id", Json.str(t, "CUS_TYPE_ID"))) {
                c.addProperty("Cus_type_name", name);
            }
            return Json.msg("OK");
        });

        s.method("getkehu", (form, store) -> {
            String storage = form.getOrDefault("StorageId", "");
            JsonArray result = new JsonArray();
            for (JsonObject c : store.rows("Customer")) {
                if (!Orgs.shared(store, c, storage)) {
                    continue;
                }
                JsonObject r = new JsonObject();
                r.addProperty("CUSTOMER_ID", Json.str(c, "Customer_id"));
                r.addProperty("CUSTOMER_NAME", Json.str(c, "Customer_name"));
                r.addProperty("CUSTOMER_SHORT_NAME", Json.str(c, "SHOPNAME"));
                r.addProperty("TELEPHONE", Json.str(c, "Phone"));
                r.addProperty("PHONE", Json.str(c, "Phone"));
                r.addProperty("ADDRESS", Json.str(c, "Address"));
                r.addProperty("PROVINCE_ID", Json.str(c, "Province_name"));
                r.addProperty("CITY_ID", Json.str(c, "City_name"));
                r.addProperty("TOWN_ID", Json.str(c, "Town_name"));
                result.add(r);
            }
            return Json.ok("ok", result);
        });
    }

    private static String typeName(Store store, JsonObject customer) {
        JsonObject t = store.find("CustomerType", "CUS_TYPE_ID", Json.str(customer, "Cus_type_id"));
        return t == null ? Json.str(customer, "Cus_type_name") : Json.str(t, "CUS_TYPE_NAME");
    }

    /** A child gets its parent's id plus a two-digit number (c004 -> c00402); a top-level type c + three digits. */
    private static String newTypeId(Store store, String parent) {
        String prefix = TOP.equals(parent) ? "c" : parent;
        int width = TOP.equals(parent) ? 3 : 2;
        for (int i = 1; ; i++) {
            String id = prefix + String.format("%0" + width + "d", i);
            if (store.find("CustomerType", "CUS_TYPE_ID", id) == null) {
                return id;
            }
        }
    }
}

// Stand-in for the app's backend web service: signing for orders, vehicles, dispatch and the order-to-GPS link.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class DispatchMethods {

    private DispatchMethods() {
    }

    static void register(StubServer s) {
        s.method("SignOrderMobile", (form, store) -> {
            String code = form.getOrDefault("orderid", "").trim();
            if (code.isEmpty()) {
                code = form.getOrDefault("ShopOrderID", "").trim();
            }
            JsonObject session = session(store, form.getOrDefault("token", ""), form.getOrDefault("uid", ""));
            if (session == null) {
                return Json.msg("登录信息已失效，请重新登录");
            }
            JsonObject o = OrderMethods.order(store, code);
            if (o == null) {
                return Json.msg("未查询到该订单");
            }
            int status = Json.integer(o, "STATUS");
            if (status == 6) {
                return Json.msg("该订单已签收");
            }
            if (status < 3) {
                return Json.msg("该订单尚未出库，不能签收");
            }
            o.addProperty("STATUS", "6");
            o.addProperty("SIGN_DATE", Json.now());
            o.addProperty("SIGN_MAN", Json.str(session, "USER_ID"));
            return Json.msg("ok");
        });

        s.method("execCapacityGetList", (form, store) -> {
            String account = form.getOrDefault("uname", "").trim();
            JsonObject out;
            if (account.isEmpty()) {
                out = Json.msg("商城账号为空");
                out.addProperty("ret", 1);
                return out;
            }
            JsonArray cars = new JsonArray();
            for (JsonObject c : store.findAll("Capacity", "SC_USERID", account)) {
                cars.add(Json.pick(c, "ID", "CAR_ID", "CAR_DRIVER", "PHONE"));
            }
            out = Json.msg("ok");
            out.addProperty("ret", 0);
            out.add("ListCapacity", cars);
            return out;
        });

        s.method("OfflineOrder", (form, store) -> {
            JsonObject o = OrderMethods.order(store, form.getOrDefault("orderid", "").trim());
            JsonArray result = new JsonArray();
            if (o == null) {
                return Json.ok("ok", result);
            }
            int status = Json.integer(o, "STATUS");
            if (status < 3) {
                return Json.msg("该订单尚未出库");
            }
            if (status >= 5) {
                return Json.msg("该订单已生成配送单");
            }
            JsonObject r = Json.pick(o, "ORDER_ID", "SHOPORDERID", "CUSTOMERPHONE", "CUSTOMERADDRESS", "GENERAL_AGENT", "SUPPLIER_ID",
                    "GROUP_ID", "STORAGE_ID");
            r.addProperty("CUS_MEMBERNAME", Json.str(o, "CUSTOMERNAME"));
            r.addProperty("CUSTOMERMEMBERID", Json.str(o, "CUSTOMER_ID"));
            r.addProperty("GOODS_PRICE", Json.num(o, "GOODS_PRICE"));
            int num = 0;
            String production = "";
            for (JsonObject line : store.findAll("OrderLine", "ORDER_ID", Json.str(o, "ORDER_ID"))) {
                num += Json.integer(line, "GOODS_NUM");
                if (production.isEmpty()) {
                    production = Json.str(line, "PRODUCTION_DATE");
                }
            }
            r.addProperty("GOODS_NUM", num);
            r.addProperty("PRODUCTION_DATE", production);
            result.add(r);
            return Json.ok("ok", result);
        });

        s.method("OfflineOrderDetail", (form, store) -> {
            JsonObject o = OrderMethods.order(store, form.getOrDefault("orderid", "").trim());
            if (o == null) {
                return Json.msg("未查询到相关订单");
            }
            JsonArray result = new JsonArray();
            for (JsonObject line : store.findAll("OrderLine", "ORDER_ID", Json.str(o, "ORDER_ID"))) {
                JsonObject r = new JsonObject();
                r.addProperty("CK_ID", Json.str(o, "ORDER_ID"));
                r.addProperty("GOODS_ID", Json.str(line, "GOOD_ID"));
                r.addProperty("GOODS_NAME", Views.goodsName(store, Json.str(line, "GOOD_ID")));
                r.addProperty("GOODS_NUM", Json.integer(line, "GOODS_NUM"));
                r.addProperty("SHOPPRICE", Json.num(line, "SHOPPRICE"));
                result.add(r);
            }
            return Json.ok("ok", result);
        });

        s.method("InsertTransportByOrderid", (form, store) -> {
            JsonObject t = Json.obj(form.get("strTransportModel"));
            JsonObject car = store.find("Capacity", "ID", Json.str(t, "ID"));
            if (car == null) {
                return Json.msg("车辆不存在");
            }
            List<JsonObject> orders = new ArrayList<>();
            for (String id : form.getOrDefault("orderid", "").split(",")) {
                if (id.trim().isEmpty()) {
                    continue;
                }
                JsonObject o = OrderMethods.order(store, id.trim());
                if (o == null) {
                    return Json.msg("订单" + id.trim() + "不存在");
                }
                int status = Json.integer(o, "STATUS");
                if (status < 3 || status >= 5) {
                    return Json.msg("订单" + id.trim() + "不能配送");
                }
                orders.add(o);
            }
            if (orders.isEmpty()) {
                return Json.msg("请先扫描订单");
            }
            String transportId = store.nextId("TR");
            for (JsonObject o : orders) {
                JsonObject r = new JsonObject();
                r.addProperty("TRANSPORT_ID", transportId);
                r.addProperty("ID", Json.str(car, "ID"));
                r.addProperty("CARID", Json.str(t, "CARID").isEmpty() ? Json.str(car, "CAR_ID") : Json.str(t, "CARID"));
                r.addProperty("DRIVER_MAN", Json.str(t, "DRIVER_MAN"));
                r.addProperty("DRIVER_PHONE", Json.str(t, "DRIVER_PHONE"));
                r.addProperty("ORDER_ID", Json.str(o, "ORDER_ID"));
                r.addProperty("STATE", Json.str(t, "STATE").isEmpty() ? "1" : Json.str(t, "STATE"));
                r.addProperty("CREATE_DATE", Json.now());
                r.addProperty("STORAGE_ID", Json.any(t, "STORAGE_ID"));
                r.addProperty("GROUP_ID", Json.any(t, "GROUP_ID"));
                r.addProperty("GENERAL_AGENT", Json.any(t, "General_Agent", "GENERAL_AGENT"));
                r.addProperty("SUPPLIER_ID", Json.any(t, "Supplier_ID", "SUPPLIER_ID"));
                store.insert("Transport", r);
                o.addProperty("STATUS", "5");
            }
            return Json.msg("OK");
        });

        s.method("GetGps", (form, store) -> {
            String storage = form.getOrDefault("StorageId", "");
            JsonObject o = OrderMethods.order(store, form.getOrDefault("shoporderId", "").trim());
            if (o == null || !Orgs.any(o, storage)) {
                return Json.msg("未查询到该订单");
            }
            JsonObject transport = null;
            for (JsonObject t : store.findAll("Transport", "ORDER_ID", Json.str(o, "ORDER_ID"))) {
                transport = t;
            }
            if (transport == null) {
                return Json.msg("该订单尚未配送");
            }
            JsonObject car = store.find("Capacity", "ID", Json.str(transport, "ID"));
            if (car == null || Json.str(car, "IMEI").isEmpty()) {
                return Json.msg("配送车辆未安装GPS设备");
            }
            JsonObject out = Json.msg("ok");
            out.addProperty("gps", Json.str(car, "IMEI"));
            return out;
        });
    }

    /** The login session of a token (or uid), or null. */
    static JsonObject session(Store store, String token, String uid) {
        for (JsonObject s : store.rows("Session")) {
            if (!token.isEmpty() && Json.str(s, "TOKEN").equals(token) || token.isEmpty() && !uid.isEmpty() && Json.str(s, "UID").equals(uid)) {
                return s;
            }
        }
        return null;
    }
}

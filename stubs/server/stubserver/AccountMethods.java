// Stand-in for the app's backend web service: login, version, registration, feedback, organisations and staff.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

final class AccountMethods {

    private AccountMethods() {
    }

    static void register(StubServer s) {
        s.method("LoginUser", (form, store) -> login(store, form.getOrDefault("userId", ""), form.getOrDefault("pwd", "")));

        s.method("Getbanben", (form, store) -> {
            String type = form.getOrDefault("type", "0");
            JsonObject newest = store.findAll("Version", "TYPE", type.isEmpty() ? "0" : type).stream()
                    .max(Comparator.comparingInt(v -> Json.integer(v, "VERSION_ID"))).orElse(null);
            if (newest == null) {
                return Json.msg("暂无版本信息");
            }
            JsonObject row = new JsonObject();
            row.addProperty("VERSION_ID", Json.integer(newest, "VERSION_ID"));
            String file = Json.str(newest, "FILE_NAME").isEmpty() ? StubServer.APK_NAME : Json.str(newest, "FILE_NAME");
            row.addProperty("DOWNLOAD_ID", s.requestBaseUrl() + "files/" + file);
            row.addProperty("VERSION_NAME", Json.str(newest, "VERSION_NAME"));
            row.addProperty("REMARK", Json.str(newest, "REMARK"));
            JsonArray result = new JsonArray();
            result.add(row);
            return Json.ok("ok", result);
        });

        s.method("UserRegisterPhone", (form, store) -> registerUser(store, form));

        s.method("insertfk", (form, store) -> {
            String problem = form.getOrDefault("Problem", "").trim();
            if (problem.isEmpty()) {
                return Json.msg("请填写反馈内容");
            }
            JsonObject row = new JsonObject();
            row.addProperty("FK_ID", store.nextId("FK"));
            row.addProperty("COM_DPC", form.getOrDefault("COM_DPC", ""));
            row.addProperty("Com_id", form.getOrDefault("Com_id", ""));
            row.addProperty("User_ID", form.getOrDefault("User_ID", ""));
            row.addProperty("Type_ID", form.getOrDefault("Type_ID", "0"));
            row.addProperty("Submit_Time", Json.netDate(form.getOrDefault("Submit_Time", Json.now())));
            row.addProperty("Problem", problem.length() > 200 ? problem.substring(0, 200) : problem);
            store.insert("Feedback", row);
            return Json.msg("ok");
        });

        s.method("GetDepartByUserId", (form, store) -> {
            String comId = form.getOrDefault("Com_id", "");
            JsonArray result = new JsonArray();
            for (JsonObject c : store.findAll("Company", "PARENT_ID", comId)) {
                result.add(companyRow(store, c));
            }
            return Json.ok("ok", result);
        });

        s.method("GetUserinfo", (form, store) -> {
            JsonObject m = Json.obj(form.get("modeol"));
            String storage = Json.str(m, "STORAGE_ID");
            JsonArray result = new JsonArray();
            for (JsonObject u : store.rows("User")) {
                JsonObject c = Orgs.company(store, Json.str(u, "COM_ID"));
                boolean mine = storage.isEmpty() ? c != null && Orgs.any(orgOf(c), Json.any(m, "SUPPLIER_ID", "GENERAL_AGENT", "GROUP_ID"))
                        : Json.str(u, "COM_ID").equals(storage);
                if (mine) {
                    JsonObject r = Json.pick(u, "USER_ID", "NAME", "PHONE", "ROLE_ID", "ROLE_NAME", "COM_ID");
                    r.addProperty("USERNAME", Json.str(u, "NAME"));
                    r.addProperty("COM_NAME", c == null ? "" : Json.str(c, "COM_NAME"));
                    r.addProperty("PICK_MAX", 0);
                    r.addProperty("DRIVE_ACTIVE_TIME", 0);
                    result.add(r);
                }
            }
            return Json.ok("OK", result);
        });
    }

    static JsonObject login(Store store, String userId, String pwd) {
        JsonObject u = store.find("User", "USER_ID", userId);
        if (u == null || pwd.isEmpty() || !Json.str(u, "PASSWORD").equalsIgnoreCase(pwd)) {
            return Json.msg("用户名或密码错误");
        }
        JsonObject c = Orgs.company(store, Json.str(u, "COM_ID"));
        if (c == null) {
            return Json.msg("用户所属机构不存在");
        }
        JsonObject session = new JsonObject();
        session.addProperty("USER_ID", userId);
        session.addProperty("TOKEN", UUID.randomUUID().toString().replace("-", ""));
        session.addProperty("UID", String.valueOf(100000 + store.rows("Session").size() + 1));
        session.addProperty("LOGIN_DATE", Json.now());
        store.insert("Session", session);

        JsonObject r = new JsonObject();
        r.addProperty("USER_ID", userId);
        r.addProperty("COM_ID", Json.str(c, "COM_ID"));
        r.addProperty("COM_NAME", Json.str(c, "COM_NAME"));
        r.addProperty("GROUP_ID", Json.str(c, "GROUP_ID"));
        r.addProperty("SUPPLIER_ID", Json.str(c, "SUPPLIER_ID"));
        r.addProperty("GENERAL_AGENT", Json.str(c, "GENERAL_AGENT"));
        r.addProperty("COM_DPC", Json.str(c, "COM_DPC"));
        for (String k : new String[]{"ROLE_ID", "ROLE_NAME", "USER_DESC", "ISSHANGCHENG", "NAME", "PASSWORD", "SYNCSTATUS",
                "SC_USERID", "SC_PASSWORD", "INFO_USER"}) {
            r.addProperty(k, Json.str(u, k));
        }
        JsonArray result = new JsonArray();
        result.add(r);
        JsonObject out = Json.ok("ok", result);
        out.addProperty("tokenlogin", Json.str(session, "TOKEN"));
        out.addProperty("uidlogin", Json.str(session, "UID"));
        return out;
    }

    /** flag 1: a new warehouse and its admin; flag 0: a clerk under the given org ids. */
    static JsonObject registerUser(Store store, java.util.Map<String, String> form) {
        JsonObject user = Json.obj(form.get("UserModel"));
        String userId = Json.str(user, "USER_ID");
        if (!userId.matches("[a-zA-Z0-9]{1,19}")) {
            return Json.msg("用户名格式不正确");
        }
        if (store.find("User", "USER_ID", userId) != null) {
            return Json.msg("用户名已存在");
        }
        if (Json.str(user, "PASSWORD").isEmpty()) {
            return Json.msg("密码不能为空");
        }
        String comId;
        if ("1".equals(form.getOrDefault("flag", "0"))) {
            JsonObject sm = Json.obj(form.get("storageInfoModel"));
            if (Json.str(sm, "COM_NAME").isEmpty()) {
                return Json.msg("仓库名称不能为空");
            }
            comId = store.nextId("W");
            JsonObject c = new JsonObject();
            c.addProperty("COM_ID", comId);
            c.addProperty("COM_NAME", Json.str(sm, "COM_NAME"));
            c.addProperty("COM_DPC", "1");
            c.addProperty("PARENT_ID", "");
            // a self-registered warehouse is its own tenant: every org level points at itself
            c.addProperty("GROUP_ID", comId);
            c.addProperty("GENERAL_AGENT", comId);
            c.addProperty("SUPPLIER_ID", comId);
            for (String k : new String[]{"COM_ADD", "COM_PROVINCE", "COM_CITY", "COM_TOWN", "COM_PHONE", "COM_STATUS", "NAME"}) {
                c.addProperty(k, Json.str(sm, k));
            }
            c.addProperty("COM_DATE", Json.netDate(Json.str(sm, "COM_DATE").isEmpty() ? Json.now() : Json.str(sm, "COM_DATE")));
            c.addProperty("USER_ID", userId);
            store.insert("Company", c);
        } else {
            comId = Json.any(user, "COM_ID", "STORAGE_ID");
            if (Orgs.company(store, comId) == null) {
                return Json.msg("所属仓库不存在");
            }
        }
        String roleId = Json.str(user, "ROLE_ID").isEmpty() ? "0" : Json.str(user, "ROLE_ID");
        JsonObject admin = store.find("User", "COM_ID", comId);
        JsonObject u = new JsonObject();
        u.addProperty("USER_ID", userId);
        u.addProperty("PASSWORD", Json.str(user, "PASSWORD").toLowerCase());
        u.addProperty("NAME", Json.str(user, "NAME"));
        u.addProperty("PHONE", Json.str(user, "PHONE"));
        u.addProperty("COM_ID", comId);
        u.addProperty("ROLE_ID", roleId);
        u.addProperty("ROLE_NAME", "1".equals(roleId) ? "仓库管理员" : "店员");
        u.addProperty("USER_DESC", "服务站");
        u.addProperty("ISSHANGCHENG", admin == null ? "0" : Json.str(admin, "ISSHANGCHENG"));
        u.addProperty("SYNCSTATUS", admin == null ? "0" : Json.str(admin, "SYNCSTATUS"));
        u.addProperty("SC_USERID", admin == null ? "" : Json.str(admin, "SC_USERID"));
        u.addProperty("SC_PASSWORD", admin == null ? "" : Json.str(admin, "SC_PASSWORD"));
        u.addProperty("INFO_USER", "");
        u.addProperty("USER_ENTRY", Json.netDate(Json.any(user, "USER_ENTRY", "INFO_DATE").isEmpty() ? Json.now() : Json.any(user, "USER_ENTRY", "INFO_DATE")));
        store.insert("User", u);
        return Json.msg("OK");
    }

    private static JsonObject orgOf(JsonObject c) {
        JsonObject o = Json.pick(c, "GROUP_ID", "GENERAL_AGENT", "SUPPLIER_ID");
        o.addProperty("COM_ID", Json.str(c, "COM_ID"));
        return o;
    }

    static JsonObject companyRow(Store store, JsonObject c) {
        JsonObject r = c.deepCopy();
        r.addProperty("COM_DPC", Json.str(c, "COM_DPC"));
        r.addProperty("COMPANY_ID", Json.str(c, "COM_ID"));
        r.addProperty("SHORT", Json.str(c, "COM_NAME"));
        r.addProperty("COM_DPC_NAME", dpcName(Json.str(c, "COM_DPC")));
        r.addProperty("GROUP_NAME", Orgs.name(store, Json.str(c, "GROUP_ID")));
        r.addProperty("COM_PROVINCE_NAME", Json.str(c, "COM_PROVINCE"));
        r.addProperty("COM_CITY_NAME", Json.str(c, "COM_CITY"));
        r.addProperty("COM_TOWN_NAME", Json.str(c, "COM_TOWN"));
        r.addProperty("COM_ORDER", 0);
        r.addProperty("SELECTED", "0");
        List<JsonObject> children = store.findAll("Company", "PARENT_ID", Json.str(c, "COM_ID"));
        r.addProperty("CHILD_NUM", children.size());
        return r;
    }

    static String dpcName(String dpc) {
        switch (dpc) {
            case "0":
                return "集团";
            case "1":
                return "服务站";
            case "2":
                return "供应商";
            case "3":
                return "经销商";
            default:
                return "";
        }
    }
}

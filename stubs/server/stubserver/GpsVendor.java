// Stand-in for the GPS vendor (api.gpsoo.net) that LogisticsActivity calls: access token and vehicle positions.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

final class GpsVendor {

    private GpsVendor() {
    }

    static void register(StubServer s) {
        s.plainGet("/1/auth/access_token", (q, store) -> {
            String account = q.getOrDefault("account", "");
            String time = q.getOrDefault("time", "");
            JsonObject a = store.find("GpsAccount", "ACCOUNT", account);
            if (a == null) {
                return refusal(10001, "账号不存在");
            }
            String expected = Json.md5(Json.str(a, "PASSWORD_MD5").toLowerCase() + time);
            if (time.isEmpty() || !expected.equalsIgnoreCase(q.getOrDefault("signature", ""))) {
                return refusal(10002, "签名错误");
            }
            JsonObject t = new JsonObject();
            t.addProperty("TOKEN", UUID.randomUUID().toString().replace("-", ""));
            t.addProperty("ACCOUNT", account);
            t.addProperty("CREATE_DATE", Json.now());
            store.insert("GpsToken", t);
            JsonObject out = new JsonObject();
            out.addProperty("ret", 0);
            out.addProperty("msg", "ok");
            out.addProperty("access_token", Json.str(t, "TOKEN"));
            out.addProperty("expires_in", 7200);
            return out;
        });

        s.plainGet("/1/account/monitor", (q, store) -> {
            JsonObject t = store.find("GpsToken", "TOKEN", q.getOrDefault("access_token", ""));
            if (t == null) {
                return refusal(10004, "access_token无效");
            }
            String target = q.getOrDefault("target", "");
            if (!target.equals(Json.str(t, "ACCOUNT"))) {
                return refusal(10005, "无权查看该账号的设备");
            }
            JsonArray data = new JsonArray();
            for (JsonObject car : store.findAll("Capacity", "GPS_ACCOUNT", target)) {
                JsonObject d = new JsonObject();
                d.addProperty("imei", Json.str(car, "IMEI"));
                d.addProperty("name", Json.str(car, "CAR_ID"));
                d.addProperty("lat", Json.num(car, "LAT"));
                d.addProperty("lng", Json.num(car, "LNG"));
                // Speed and course are always 0, and gps_time is the moment of the request, in
                // this stub; a live tracking service would report each vehicle's measured speed,
                // heading and fix time.
                d.addProperty("speed", 0);
                d.addProperty("course", 0);
                d.addProperty("gps_time", System.currentTimeMillis() / 1000);
                data.add(d);
            }
            JsonObject out = new JsonObject();
            out.addProperty("ret", 0);
            out.addProperty("msg", "ok");
            out.add("data", data);
            return out;
        });
    }

    private static JsonObject refusal(int ret, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("ret", ret);
        out.addProperty("msg", msg);
        return out;
    }
}

/*
 * Collects string request parameters and, at build time, stamps them with the current time in
 * milliseconds as "Key" and a secret derived from that time as "SecretKey". It logs them with the
 * secret masked and returns them either as a form map or as plain-text RequestBody parts.
 */
package com.veldalor.wms.network;

import com.veldalor.wms.utils.LogUtils;
import com.veldalor.wms.utils.SecretKeyUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ParamsBuilder {
    private Map<String, String> params = new HashMap<>();
    MediaType textType = MediaType.parse("text/plain");

    public ParamsBuilder add(String key, String value) {
        // A repeated key overwrites the earlier value, so the last add wins.
        this.params.put(key, value);
        return this;
    }

    /**
     * Returns the builder's own map, not a copy. Each call takes a fresh timestamp and replaces
     * Key and SecretKey, including any values a caller added under those names.
     */
    public Map<String, String> build() {
        addSecretKey();
        printParams();
        return params;
    }

    public Map<String, RequestBody> buildRequestBodyParams() {
        // Build must run first so Key and SecretKey are in the map before it is turned into parts.
        build();
        Map<String, RequestBody> params = new HashMap<>();
        for (Map.Entry<String, String> entry : this.params.entrySet()) {
            params.put(entry.getKey(), RequestBody.create(textType, entry.getValue()));
        }
        return params;
    }

    private void addSecretKey() {
        //秘钥
        String time = System.currentTimeMillis() + "";
        // The secret depends only on the timestamp string, so Key and SecretKey always come from
        // the same instant.
        String secret = SecretKeyUtils.getSecretKey(time);
        params.put("SecretKey", secret);
        params.put("Key", time);
    }

    private void printParams() {
        String log_params = "";
        for (String key : params.keySet()) {
            // Only SecretKey is masked, and the timestamp in Key is logged as is.
            String value = "SecretKey".equals(key) ? "***" : params.get(key);
            log_params = log_params + key + "：" + value + "\n";
        }
        LogUtils.e("请求参数", log_params);
    }

}

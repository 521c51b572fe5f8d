// Stand-in for the app's backend web service: organisation scoping (COM_DPC 0 group, 1 warehouse, 2 supplier, 3 distributor).
package stubserver;

import com.google.gson.JsonObject;

final class Orgs {

    static final String[] ORG_KEYS = {"STORAGE_ID", "SUPPLIER_ID", "GENERAL_AGENT", "GROUP_ID", "COM_ID", "Storage_id"};

    private Orgs() {
    }

    /** The column that holds the org id of a COM_DPC level, or null for an unknown level. */
    static String column(String dpc) {
        switch (dpc == null ? "" : dpc.trim()) {
            case "0":
                return "GROUP_ID";
            case "1":
                return "STORAGE_ID";
            case "2":
                return "SUPPLIER_ID";
            case "3":
                return "GENERAL_AGENT";
            default:
                return null;
        }
    }

    /** Whether the row belongs to the org picked by COM_DPC and id; an empty id does not filter. */
    static boolean in(JsonObject row, String dpc, String id) {
        if (id == null || id.isEmpty() || "null".equals(id)) {
            return true;
        }
        String col = column(dpc);
        if (col != null && Json.str(row, col).equals(id)) {
            return true;
        }
        return any(row, id);
    }

    /** Whether any org column of the row holds the id (org ids are unique across levels). */
    static boolean any(JsonObject row, String id) {
        if (id == null || id.isEmpty() || "null".equals(id)) {
            return true;
        }
        for (String k : ORG_KEYS) {
            if (Json.str(row, k).equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** A row with no org column at all belongs to everyone (e.g. the fixed top-level customer types). */
    static boolean isGlobal(JsonObject row) {
        for (String k : ORG_KEYS) {
            if (!Json.str(row, k).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    static JsonObject company(Store store, String id) {
        return store.find("Company", "COM_ID", id);
    }

    static String name(Store store, String id) {
        JsonObject c = company(store, id);
        return c == null ? "" : Json.str(c, "COM_NAME");
    }

    /** Master data (goods, providers, types, customers) of a supplier is shared by its warehouses. */
    static boolean shared(Store store, JsonObject row, String id) {
        if (any(row, id) || isGlobal(row)) {
            return true;
        }
        JsonObject c = company(store, id);
        return c != null && !Json.str(c, "SUPPLIER_ID").isEmpty() && Json.str(c, "SUPPLIER_ID").equals(Json.str(row, "SUPPLIER_ID"));
    }

    /** Copies the org ids of a company into a row (STORAGE_ID only for a warehouse). */
    static void stamp(Store store, JsonObject row, String comId) {
        JsonObject c = company(store, comId);
        if (c == null) {
            return;
        }
        if ("1".equals(Json.str(c, "COM_DPC"))) {
            row.addProperty("STORAGE_ID", comId);
        }
        for (String k : new String[]{"GROUP_ID", "GENERAL_AGENT", "SUPPLIER_ID"}) {
            if (Json.str(row, k).isEmpty()) {
                row.addProperty(k, Json.str(c, k));
            }
        }
    }
}

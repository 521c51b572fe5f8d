// Stand-in for the cascade city picker library (not served): a province / city / district picker
// over the small data file cities.json beside this class.
package com.mrwujay.cascade;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CityChoseDialog extends Dialog {
    private final JsonArray provinces;
    private final ListView provinceList;
    private final ListView cityList;
    private final ListView areaList;
    private int province;
    private int city;
    private int area;
    private OnOkListener onOkListener;

    public CityChoseDialog(Context context) {
        super(context);
        provinces = JsonParser.parseReader(new InputStreamReader(
                CityChoseDialog.class.getResourceAsStream("cities.json"), StandardCharsets.UTF_8)).getAsJsonArray();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout lists = new LinearLayout(context);
        provinceList = addList(context, lists);
        cityList = addList(context, lists);
        areaList = addList(context, lists);
        root.addView(lists, new LinearLayout.LayoutParams(-1, 0, 1));
        TextView ok = new TextView(context);
        ok.setText("确定");
        ok.setGravity(Gravity.CENTER);
        ok.setPadding(0, 30, 0, 30);
        ok.setOnClickListener(v -> {
            dismiss();
            if (onOkListener != null) {
                onOkListener.onOk(name(provinces.get(province)), name(cities().get(city)), areas().get(area).getAsString());
            }
        });
        root.addView(ok);
        setContentView(root, new LinearLayout.LayoutParams(-1, 900));
        provinceList.setOnItemClickListener((parent, view, position, id) -> {
            province = position;
            city = 0;
            area = 0;
            refresh();
        });
        cityList.setOnItemClickListener((parent, view, position, id) -> {
            city = position;
            area = 0;
            refresh();
        });
        areaList.setOnItemClickListener((parent, view, position, id) -> {
            area = position;
            refresh();
        });
        refresh();
    }

    private static ListView addList(Context context, LinearLayout parent) {
        ListView list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        parent.addView(list, new LinearLayout.LayoutParams(0, -1, 1));
        return list;
    }

    private static String name(JsonElement element) {
        return element.getAsJsonObject().get("name").getAsString();
    }

    private JsonArray cities() {
        return provinces.get(province).getAsJsonObject().getAsJsonArray("city");
    }

    private JsonArray areas() {
        return cities().get(city).getAsJsonObject().getAsJsonArray("area");
    }

    private void refresh() {
        show(provinceList, provinces, province);
        show(cityList, cities(), city);
        show(areaList, areas(), area);
    }

    private void show(ListView list, JsonArray items, int checked) {
        List<String> names = new ArrayList<>();
        for (JsonElement item : items) {
            names.add(item.isJsonObject() ? name(item) : item.getAsString());
        }
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, names));
        list.setItemChecked(checked, true);
    }

    public void setOnOkListener(OnOkListener onOkListener) {
        this.onOkListener = onOkListener;
    }

    public interface OnOkListener {
        void onOk(String province, String city, String area);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public CityChoseDialog build() {
            return new CityChoseDialog(context);
        }
    }
}

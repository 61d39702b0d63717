// Stand-in for the unserved CityPicker library: picks a province, city and district from a small list in three list dialogs.
package com.lljjcoder.style.cityjd;

import android.app.AlertDialog;
import android.content.Context;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public class JDCityPicker {
    /** {province id, name, {city id, name, {district id, name}...}...}. */
    private static final Object[][] AREAS = {
            {"110000", "北京市", new Object[][]{
                    {"110100", "北京市", new String[][]{{"110105", "朝阳区"}, {"110108", "海淀区"}}}}},
            {"440000", "广东省", new Object[][]{
                    {"440100", "广州市", new String[][]{{"440104", "越秀区"}, {"440106", "天河区"}}},
                    {"440300", "深圳市", new String[][]{{"440304", "福田区"}, {"440305", "南山区"}}}}},
            {"330000", "浙江省", new Object[][]{
                    {"330100", "杭州市", new String[][]{{"330102", "上城区"}, {"330106", "西湖区"}}}}},
    };

    private Context context;
    private JDCityConfig config;
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    /**
     * Kept but never read, so PRO_CITY still asks for a district here, unlike the library's
     * two-level picker.
     */
    public void setConfig(JDCityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        // Chained list dialogs over six districts, not the library's tabbed popup over the whole
        // country.
        choose("选择省份", AREAS, (p, rows) -> {
            ProvinceBean province = new ProvinceBean((String) rows[p][1]);
            Object[][] cities = (Object[][]) rows[p][2];
            choose("选择城市", cities, (c, cityRows) -> {
                CityBean city = new CityBean((String) cityRows[c][1]);
                String[][] districts = (String[][]) cityRows[c][2];
                choose("选择区县", districts, (d, districtRows) -> listener.onSelected(province, city,
                        new DistrictBean((String) districtRows[d][0], (String) districtRows[d][1])));
            });
        });
    }

    private interface Chosen {
        void at(int which, Object[][] rows);
    }

    private void choose(String title, Object[][] rows, Chosen chosen) {
        String[] names = new String[rows.length];
        for (int i = 0; i < rows.length; i++) {
            names[i] = (String) rows[i][1];
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(names, (dialog, which) -> chosen.at(which, rows))
                .setOnCancelListener(dialog -> listener.onCancel())
                .show();
    }
}

/*
 * Holds a named region with its list of city names, read from JSON with a "name" string and a
 * "city" array. namesOf and getCityArray copy names into fresh arrays.
 */
package classes.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Region implements Serializable {
    private String name;
    private List<String> cities;

    public Region() {
        cities = new ArrayList<String>();
    }

    /**
     * Any exception is printed and swallowed, leaving the name unset and only the cities read
     * before the failure.
     */
    public Region(JSONObject json) {
        cities = new ArrayList<String>();

        try {
            setName(json.getString("name"));
            JSONArray jsonCities = json.getJSONArray("city");
            for (int ii = 0; ii < jsonCities.size(); ii++) {
                addCity(jsonCities.getString(ii));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getCities() {
        return cities;
    }

    public String[] getCityArray() {
        return cities.toArray(new String[cities.size()]);
    }

    public void addCity(String city) {
        cities.add(city);
    }

    /**
     * Keeps list order: names[i] is the name of regions.get(i), so an index from either can be
     * used on the other.
     */
    public static String[] namesOf(List<Region> regions) {
        String[] names = new String[regions.size()];

        for (int ii = 0; ii < regions.size(); ii++) {
            names[ii] = regions.get(ii).getName();
        }

        return names;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof Region)) {
            return super.equals(obj);
        }

        // Compares names only and ignores cities. The other region's name must be non-null for
        // this call.
        return ((Region)obj).getName().equals(this.getName());
    }
}

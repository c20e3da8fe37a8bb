/*
 * Wraps a string-keyed map and reads fixed keys of an address record from it through one getter
 * per field. Each getter returns the map's value for its key, so a missing key yields null. The
 * constructor keeps the given map itself rather than a copy, and a null map makes every getter
 * throw NullPointerException.
 */
package cn.velsalin.async;

import java.util.Map;

public class BCAddressResult {

    private final Map<String, String> mAddressMap;

    public BCAddressResult(Map<String, String> data) {
        mAddressMap = data;
    }

    public String getFormattedAddress() {
        return mAddressMap.get("formatted_address");
    }

    public String getStreet() {
        return mAddressMap.get("street");
    }

    public String getStreetNumber() {
        return mAddressMap.get("street_number");
    }

    public String getDistrict() {
        return mAddressMap.get("district");
    }

    public String getCity() {
        return mAddressMap.get("city");
    }

    public String getProvince() {
        return mAddressMap.get("province");
    }

    public String getCountry() {
        return mAddressMap.get("country");
    }

    public String getCountryCode() {
        return mAddressMap.get("country_code");
    }

    public String getContinent() {
        return mAddressMap.get("continent");
    }

    public String getTimeZone() {
        return mAddressMap.get("time_zone");
    }
}

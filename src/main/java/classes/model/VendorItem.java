/*
 * Describes a merchant or vendor entry shown to the user. It is built either from a
 * business-search JSON result with address, distance, coordinates and photo URL, or from a name
 * and icon id for a fixed entry. Only getters exist, so an item does not change after
 * construction.
 */
package classes.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * A merchant near the user from the business search, or a fixed vendor entry with an icon.
 * The distance is in metres.
 */
public class VendorItem implements Serializable {

    private String name;
    private int iconId = -1;
    private String address = "";
    private int distance = 0;
    private double latitude = -1;
    private double longitude = -1;
    private String photoUrl = "";

    /**
     * Fixed entries keep the defaults: coordinates of -1, an empty address and photo URL, and
     * distance 0.
     */
    public VendorItem(String name, int iconId) {
        this.name = name;
        this.iconId = iconId;
    }

    /**
     * iconId stays -1 here. Missing numeric keys read as 0. Missing text keys give null instead of
     * the "" defaults, since getString returns null for an absent key.
     */
    public VendorItem(JSONObject json) {
        name = json.getString("name");
        address = json.getString("address");
        distance = json.getIntValue("distance");
        latitude = json.getDoubleValue("latitude");
        longitude = json.getDoubleValue("longitude");
        photoUrl = json.getString("s_photo_url");
    }

    public String getName() {
        return name;
    }

    public int getIconId() {
        return iconId;
    }

    public String getAddress() {
        return address;
    }

    public int getDistance() {
        return distance;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}

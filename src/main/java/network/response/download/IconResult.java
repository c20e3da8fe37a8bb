/*
 * onSuccess decodes data.icon from Base64, with Base64.DEFAULT, into the bytes getIcon returns;
 * before onSuccess runs, getIcon returns null.
 */
package network.response.download;

import android.util.Base64;

import app.http.ApiResponse;

/**
 * The bytes of a downloaded icon.
 */
public class IconResult extends ApiResponse {

    private byte[] icon;

    public IconResult(Object data) {
        super(data);
    }

    @Override
    protected void onSuccess() {
        icon = Base64.decode(getData().getString("icon"), Base64.DEFAULT);
    }

    public byte[] getIcon() {
        return icon;
    }
}

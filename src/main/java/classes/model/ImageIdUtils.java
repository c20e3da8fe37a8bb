/*
 * Tracks one item image by local id, server id, URL and two paths, and turns a list of images into
 * a comma-separated string of the uploaded images' ids. Equality needs both the local and the
 * server id to match, so the same photo before and after upload compares unequal.
 */
package classes.model;

import java.io.Serializable;
import java.util.List;

/**
 * An item photo: a local file and, once uploaded, its server id and URL. Server id -1 means not
 * uploaded yet.
 */
public class ImageIdUtils implements Serializable {

    private int localId = -1;
    private int serverId = -1;
    private String url = "";
    private String serverPath = "";
    private String localPath = "";

    public int getLocalId() {
        return localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    /**
     * Another name for setServerId; both write serverId.
     */
    public void setImageId(int serverId) {
        this.serverId = serverId;
    }

    public String getUrl() {
        return url;
    }

    public void setImageUrl(String url) {
        this.url = url;
    }

    public String getServerPath() {
        return serverPath;
    }

    public void setServerPath(String serverPath) {
        this.serverPath = serverPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageIdUtils && ((ImageIdUtils) o).localId == localId && ((ImageIdUtils) o).serverId == serverId;
    }

    @Override
    public int hashCode() {
        // Combines both ids, as equals compares both.
        return localId * 31 + serverId;
    }

    /**
     * Comma-separated server ids of the uploaded images; images not uploaded yet are left out.
     */
    public static String toIdString(List<? extends ImageIdUtils> images) {
        StringBuilder builder = new StringBuilder();
        // A null list yields an empty string.
        for (int i = 0; images != null && i < images.size(); i++) {
            // Server ids of 0 or less are skipped, so -1 entries never reach the string.
            if (images.get(i).getServerId() > 0) {
                // The comma goes before every id except the first; ids 12, -1, 40 give "12,40".
                if (builder.length() > 0) {
                    builder.append(',');
                }
                builder.append(images.get(i).getServerId());
            }
        }
        return builder.toString();
    }
}

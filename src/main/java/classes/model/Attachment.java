/*
 * Models a document attached to a record, built either from a server JSON entry or from a local
 * file path. It maps the type code to an icon, a title, a MIME type and an error hint. Both
 * non-default constructors run the default one first, then fill the fields and derive the type
 * through detectType. Every type-keyed lookup therefore switches on the same codes 1 to 4, with 0
 * as the fallback. Identity in equals, isUnsaved and joinIds rests on id alone, and several
 * getters and the setServerInfo overloads just forward to the primary accessors.
 */
package classes.model;

import com.pridevex.reim.R;
import com.alibaba.fastjson.JSONObject;

import classes.utils.JsonUtils;
import classes.utils.ResourceUtils;
import classes.utils.ValidationUtils;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class Attachment implements java.io.Serializable {

    private int progress;

    private int id;

    private String path;

    private String url;

    private String filename;

    private int type;

    /**
     * Starts at -1 and is only read and written through its own accessors here.
     */
    private int remoteId;

    /**
     * Id 0 counts as unsaved in isUnsaved, and the empty strings mean this constructor leaves no
     * string field null.
     */
    public Attachment() {
        progress = 0;
        id = 0;
        path = "";
        url = "";
        filename = "";
        type = 0;
        remoteId = -1;
    }

    public Attachment(JSONObject response) {
        this();
        try {
            // -1 is the fallback when the response has no id, and isUnsaved also treats that value
            // as unsaved.
            setId(JsonUtils.getInt(response, "id", -1));
            setUrl(JsonUtils.getString(response, "url", ""));
            // URL-decoding turns an encoded name such as "my%20plan.docx" into "my plan.docx", and
            // the type is then derived from the decoded name, here 1.
            setFilename(URLDecoder.decode(JsonUtils.getString(response, "filename", ""), "UTF-8"));
            setType(detectType(getFilename()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Attachment(String fullPath) {
        this();
        setPath(fullPath);
        setType(detectType(fullPath));
        // the stored file name carries a 37-character prefix before the original name
        setFilename(new File(getPath()).getName().substring(37));
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(int remoteId) {
        this.remoteId = remoteId;
    }

    @Override
    public boolean equals(Object o) {
        // Attachments are equal when their ids match, so any two still holding the default id 0
        // count as equal, including in list lookups such as indexOf.
        if (null == o) {
            return false;
        } else if (o instanceof Attachment) {
            return ((Attachment) o).getId() == getId();
        } else {
            return super.equals(o);
        }
    }

    public int getIconRes() {
        switch (getType()) {
            case 1:
                return R.drawable.a_doc;
            case 2:
                return R.drawable.a_xls;
            case 3:
                return R.drawable.a_ppt;
            case 4:
                return R.drawable.a_pdf;
            default:
                return R.drawable.a_unknown;
        }
    }

    // 1 = Word, 2 = Excel, 3 = PowerPoint, 4 = PDF, 0 = anything else
    public int detectType(String path) {
        String extName = ResourceUtils.getExtension(path);
        // The match is exact and case-sensitive on whatever getExtension returns, and anything
        // outside the seven listed extensions yields 0.
        switch (extName) {
            case "doc":
            case "docx":
                return 1;
            case "xls":
            case "xlsx":
                return 2;
            case "ppt":
            case "pptx":
                return 3;
            case "pdf":
                return 4;
            default:
                return 0;
        }
    }

    public String getMimeType() {
        switch (getType()) {
            case 1:
                return "application/msword";
            case 2:
                return "application/vnd.ms-excel";
            case 3:
                return "application/vnd.ms-powerpoint";
            case 4:
                return "application/pdf";
            default:
                // Type 0 has no MIME type, and an empty string is returned.
                return "";
        }
    }


    public int getTitleRes() {
        switch (getType()) {
            case 1:
                return R.string.ms_word;
            case 2:
                return R.string.ms_excel;
            case 3:
                return R.string.ms_powerpoint;
            case 4:
                return R.string.adobe_pdf;
            default:
                return R.string.unknown_document;
        }
    }


    public void deleteFile() {
        // The boolean result of File.delete is discarded, so the caller is not told whether a file
        // was removed.
        new File(getPath()).delete();
    }

    public boolean isDownloaded() {
        // An attachment built from JSON keeps the empty default path until setPath is called.
        return ResourceUtils.fileExists(getPath());
    }

    public boolean isUnsaved() {
        // Both the default id 0 and the JSON fallback -1 count as unsaved, and any positive server
        // id counts as saved.
        return getId() <= 0;
    }

    public static boolean isSupported(String fullPath) {
        String extName = ResourceUtils.getExtension(fullPath);
        // Accepts exactly the extensions for which detectType returns a nonzero type.
        return extName.equals("doc") || extName.equals("docx") ||
                extName.equals("xls") || extName.equals("xlsx") ||
                extName.equals("ppt") || extName.equals("pptx") ||
                extName.equals("pdf");
    }

    public static String joinIds(List<Attachment> attachments) {
        List<Integer> ids = new ArrayList<>();
        // Ids are collected in list order, including the 0 or -1 ids of unsaved attachments.
        for (int i = 0; i < attachments.size(); i++) {
            ids.add(attachments.get(i).getId());
        }
        return ValidationUtils.join(ids);
    }

    public int getLocalId() {
        return getId();
    }

    public String getLocalPath() {
        return getPath();
    }

    public String getFileName() {
        return getFilename();
    }

    /** The id and url the server gave the uploaded file. */
    public void setServerInfo(int serverId) {
        // Only the id changes here, and the url is set through the String overload.
        setId(serverId);
    }

    public void setServerInfo(String url) {
        setUrl(url);
    }

    public int getIcon() {
        return getIconRes();
    }

    /**
     * The hint shown when no installed app can open the document.
     */
    public int getOpenFailedHint() {
        // Word has no case of its own: types 1 and 0 both fall through to the default Word hint.
        switch (getType()) {
            case 2:
                return R.string.error_no_application_view_excel;
            case 3:
                return R.string.error_no_application_view_ppt;
            case 4:
                return R.string.error_no_application_view_pdf;
            default:
                return R.string.error_no_application_view_word;
        }
    }

}

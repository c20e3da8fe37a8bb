/*
 * Parses server messages: parse picks GroupTag for type 2, ApprovalMessage for type 3 and a plain
 * Message otherwise. The read and changed flags can be set after parsing. Time, date and rank all
 * return the same creation time, and saveMessages sorts a list in place with RankComparator2.
 * Equality needs both id and type to match.
 */
package classes.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * A message of the message list. Types: 1 and 5 plain notices, 2 group invite (GroupTag),
 * 3 approval share (ApprovalMessage). The rank is the send time, so newer messages rank higher.
 */
public class Message implements Serializable {

    private int id = -1;
    private int type = 0;
    private String title = "";
    private String content = "";
    private int time = 0;
    private boolean read = false;
    private boolean changed = false;

    public Message() {
    }

    public Message(JSONObject json) {
        setId(json.getIntValue("id"));
        type = json.getIntValue("type");
        // A null title or msg becomes an empty string, and msg is stored as the content.
        title = json.getString("title") == null ? "" : json.getString("title");
        content = json.getString("msg") == null ? "" : json.getString("msg");
        time = json.getIntValue("createdt");
        // Read only for a positive value; a missing key leaves the message unread.
        read = json.getIntValue("read") > 0;
    }

    /**
     * Builds the subtype that fits the message type.
     */
    public static Message parse(JSONObject json) {
        int type = json.getIntValue("type");
        // The subtype constructors call super(json), which reads the same type field, so the
        // chosen class and the stored type agree.
        return type == 2 ? new GroupTag(json) : type == 3 ? new ApprovalMessage(json) : new Message(json);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId(Integer id) {
        this.id = id == null ? -1 : id;
    }

    public int getMessageId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSubtitle() {
        return content;
    }

    public int getTime() {
        return time;
    }

    public int getDate() {
        return time;
    }

    public int getRank() {
        return time;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    @Override
    public boolean equals(Object o) {
        // A GroupTag and a plain notice with the same id differ, because the type is compared too.
        return o instanceof Message && ((Message) o).getId() == getId() && ((Message) o).getType() == getType();
    }

    @Override
    public int hashCode() {
        return id * 31 + type;
    }

    /**
     * Puts the list in display order, highest rank (newest) first.
     */
    @SuppressWarnings("unchecked")
    public static void saveMessages(List<Message> messages) {
        // Sorts the given list in place and returns nothing, so callers keep their own reference.
        Collections.sort(messages, new RankComparator2());
    }
}

/*
 * Models a company member or personal account parsed from server JSON. Several alias getters and
 * setters share one field, such as the id, the manager id and the server update time. Manager
 * lookups resolve ids through the DataManager singleton's local store, so they only return users
 * already loaded there. Static helpers search, filter, locate, join and list users. Equality and
 * hashing use the id alone, which is what list contains and the index helpers rely on.
 */
package classes.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import classes.utils.DataManager;

/**
 * Member of a company (or a personal account when the group id is -1). Two users are equal when
 * their ids are equal. The name and the nickname are one field.
 */
public class User implements Serializable {

    /**
     * Defaults mark unknown values: -1 for ids and times, "" for text, false or true for flags.
     */
    private int id = -1;
    private String email = "";
    private String phone = "";
    private String nickname = "";
    private int avatarId = -1;
    private String avatarPath = "";
    private int companyId = -1;
    private String companyName = "";
    private String appliedCompany = "";
    private String applyMessage = "";
    private boolean admin = false;
    private boolean active = true;
    private int managerId = -1;
    private String department = "";
    private String position = "";
    private String level = "";
    private String employeeId = "";
    private String weChat = "";
    private String didiAccount = "";
    private String didiToken = "";
    private boolean emailVerified = false;
    private boolean emailBound = false;
    private int defaultBankAccountId = -1;
    /**
     * Ids of the users a report goes to by default, in server order; getDefaultManagers resolves
     * them against the local store.
     */
    private List<Integer> defaultManagerIds = new ArrayList<>();
    /**
     * Both update dates start from the entry's lastdt in the JSON constructor; getUpdateTime and
     * getUpdatedTime read only the server one.
     */
    private int localUpdatedDate = -1;
    private int serverUpdatedDate = -1;
    private int lastSyncTime = -1;
    private int syncKey = 0;
    private String localCache = "";
    private String remoteInfo = "";
    private String extraInfo = "";

    public User() {
    }

    /**
     * Reads a member entry of the profile or member list; the user belongs to companyId (-1 for a
     * personal account). Missing keys keep the defaults.
     */
    public User(JSONObject json, int companyId) {
        // The company comes from the caller, not the JSON, so every user parsed from one list
        // shares it.
        setCompanyId(companyId);
        setId(json.getIntValue("id"));
        setEmail(str(json, "email"));
        setPhone(str(json, "phone"));
        setNickname(str(json, "nickname"));
        // containsKey separates a missing avatar, stored as -1, from getIntValue's 0 for an absent
        // key.
        setAvatarId(json.containsKey("avatar") ? json.getIntValue("avatar") : -1);
        setAppliedCompany(str(json, "applied_company"));
        // Only a positive value means admin; a missing key or 0 gives false.
        setAdmin(json.getIntValue("admin") > 0);
        // Unlike admin, a missing active key counts as active. When present it must be above 0, so
        // active:0 gives false.
        setActive(!json.containsKey("active") || json.getIntValue("active") > 0);
        // As with avatar, a missing manager_id stays -1 and getManager then skips the lookup.
        setManagerID(json.containsKey("manager_id") ? json.getIntValue("manager_id") : -1);
        setDepartment(str(json, "department"));
        setPosition(str(json, "position"));
        setLevel(str(json, "level"));
        setEmployeeID(str(json, "employee_id"));
        setWeChat(str(json, "wechat"));
        setDidiAccount(str(json, "didi"));
        setEmailVerified(json.getIntValue("email_verified") > 0);
        setDefaultBankAccountID(json.containsKey("bank_id") ? json.getIntValue("bank_id") : -1);
        // An absent default_managers array leaves the list empty, and getDefaultManagers falls
        // back to the single manager.
        JSONArray managers = json.getJSONArray("default_managers");
        if (managers != null) {
            for (int i = 0; i < managers.size(); i++) {
                defaultManagerIds.add(managers.getIntValue(i));
            }
        }
        // Server and local dates both take lastdt, so they start equal; a missing lastdt gives 0
        // for both.
        setServerUpdatedDate(json.getIntValue("lastdt"));
        setLocalUpdatedDate(json.getIntValue("lastdt"));
        syncKey = json.getIntValue("sync_key");
        setRemoteInfo(str(json, "remote_info"));
        extraInfo = str(json, "extra");
    }

    /**
     * Turns a missing or null key into "" so string fields filled here stay non-null for callers
     * like filterUsers.
     */
    private static String str(JSONObject json, String key) {
        String value = json.getString(key);
        return value == null ? "" : value;
    }

    public int getId() {
        return id;
    }

    public int getID() {
        return id;
    }

    public int getUserID() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        // Null becomes "" because filterUsers lowercases the nickname without a null check.
        this.nickname = nickname == null ? "" : nickname;
    }

    public String getName() {
        return nickname;
    }

    public void setName(String name) {
        setNickname(name);
    }

    /**
     * Phone if there is one, else the email.
     */
    public String getContact() {
        // An empty phone falls back to the email. indexOf compares these contacts for users
        // without a positive id.
        return phone.isEmpty() ? email : phone;
    }

    public int getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(int avatarId) {
        this.avatarId = avatarId;
    }

    public String getAvatarLocalPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * company must be non-null; its id and name are copied into the two company fields.
     */
    public void setCompany(Company company) {
        setCompanyId(company.getId());
        setCompanyName(company.getName());
    }

    /**
     * Name of a company the user asked to join and that has not accepted yet; never null.
     */
    public String getAppliedCompany() {
        return appliedCompany;
    }

    public void setAppliedCompany(String appliedCompany) {
        this.appliedCompany = appliedCompany;
    }

    public void setApplyMessage(String applyMessage) {
        this.applyMessage = applyMessage;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Boss, manager and default manager are one field: every getter and setter in this group reads
     * or writes managerId.
     */
    public int getBossId() {
        return managerId;
    }

    public void setBossId(int bossId) {
        this.managerId = bossId;
    }

    public int getManagerID() {
        return managerId;
    }

    public void setManagerID(int managerId) {
        this.managerId = managerId;
    }

    public void setDefaultManagerID(int managerId) {
        this.managerId = managerId;
    }

    /**
     * The manager from the local store, or null when none is set or known.
     */
    public User getManager() {
        // Ids of 0 or below skip the store lookup and return null. A positive id returns whatever
        // DataManager holds for it.
        return managerId > 0 ? DataManager.getInstance().getUser(managerId) : null;
    }

    public User getBoss() {
        return getManager();
    }

    public User getDefaultManager() {
        return getManager();
    }

    /**
     * The users a new report goes to by default: the listed default managers known locally, else
     * the manager.
     */
    public List<User> getDefaultManagers() {
        // Example: default ids [3, 9] with only 9 loaded give [user 9]. With neither id loaded and
        // manager 5 loaded, the result is [user 5]. With nothing loaded it is empty.
        List<User> managers = listOf(defaultManagerIds);
        User manager = getManager();
        if (managers.isEmpty() && manager != null) {
            managers.add(manager);
        }
        return managers;
    }

    public List<User> getDefaultManagerList() {
        return getDefaultManagers();
    }

    /**
     * The picked manager as a selection list (the manager screen checks it): the manager, or empty.
     */
    public List<User> getManagerCandidates() {
        List<User> candidates = new ArrayList<>();
        // getManager runs twice here, which means two store lookups; both return the same stored
        // user.
        if (getManager() != null) {
            candidates.add(getManager());
        }
        return candidates;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getEmployeeID() {
        return employeeId;
    }

    public void setEmployeeID(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getWeChat() {
        return weChat;
    }

    public String getWeChatID() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public String getDidiAccount() {
        return didiAccount;
    }

    public void setDidiAccount(String didiAccount) {
        this.didiAccount = didiAccount;
    }

    public String getDidiToken() {
        return didiToken;
    }

    public void setDidiToken(String didiToken) {
        this.didiToken = didiToken;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public boolean isEmailBound() {
        return emailBound;
    }

    public void setEmailBound(boolean emailBound) {
        this.emailBound = emailBound;
    }

    public int getDefaultBankAccountID() {
        return defaultBankAccountId;
    }

    public void setDefaultBankAccountID(int defaultBankAccountId) {
        this.defaultBankAccountId = defaultBankAccountId;
    }

    public int getLocalUpdatedDate() {
        return localUpdatedDate;
    }

    public void setLocalUpdatedDate(int localUpdatedDate) {
        this.localUpdatedDate = localUpdatedDate;
    }

    public int getServerUpdatedDate() {
        return serverUpdatedDate;
    }

    public void setServerUpdatedDate(int serverUpdatedDate) {
        this.serverUpdatedDate = serverUpdatedDate;
    }

    public int getUpdateTime() {
        return serverUpdatedDate;
    }

    public int getUpdatedTime() {
        return serverUpdatedDate;
    }

    public void setUpdatedTime(int updatedTime) {
        this.serverUpdatedDate = updatedTime;
    }

    public int getLastSyncTime() {
        return lastSyncTime;
    }

    public void setLastSyncTime(int lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public int getSyncKey() {
        return syncKey;
    }

    public void setSyncKey(int syncKey) {
        this.syncKey = syncKey;
    }

    public String getLocalCache() {
        return localCache;
    }

    public void setLocalCache(String localCache) {
        this.localCache = localCache;
    }

    public String getRemoteInfo() {
        return remoteInfo;
    }

    public void setRemoteInfo(String remoteInfo) {
        this.remoteInfo = remoteInfo;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    @Override
    public boolean equals(Object o) {
        // Two users both left at id -1 compare equal, as do a parsed user and a copy with other
        // field values.
        return o instanceof User && ((User) o).getId() == getId();
    }

    @Override
    public int hashCode() {
        return id;
    }

    /**
     * Users whose nickname, email or phone contains the keyword, ignoring case; an empty keyword
     * keeps everyone.
     */
    public static List<User> filterUsers(List<User> users, String keyword) {
        List<User> result = new ArrayList<>();
        // The keyword is trimmed and lowercased. Nickname and email are lowercased before
        // matching, but the phone is matched as stored. Example: " ANN " becomes "ann" and matches
        // the nickname "Joanna". users must be non-null here, unlike in the id-based overload.
        String key = keyword == null ? "" : keyword.trim().toLowerCase();
        for (User user : users) {
            if (key.isEmpty() || user.getNickname().toLowerCase().contains(key)
                    || user.getEmail().toLowerCase().contains(key) || user.getPhone().contains(key)) {
                result.add(user);
            }
        }
        return result;
    }

    public static List<User> filterByName(List<User> users, String keyword) {
        return filterUsers(users, keyword);
    }

    public static List<User> filterList(List<User> users, String keyword) {
        return filterUsers(users, keyword);
    }

    /**
     * All users except the one with the given id.
     */
    public static List<User> filterUsers(List<User> users, int excludedId) {
        // A null list gives an empty result. All users with the excluded id are dropped, not just
        // the first.
        List<User> result = new ArrayList<>();
        if (users != null) {
            for (User user : users) {
                if (user.getId() != excludedId) {
                    result.add(user);
                }
            }
        }
        return result;
    }

    public static List<User> excludeUser(List<User> users, int excludedId) {
        return filterUsers(users, excludedId);
    }

    /**
     * Position of the user with the same id (for address-book contacts, which have none, the same
     * phone or e-mail), or -1.
     */
    public static int indexOf(List<User> users, User user) {
        for (int i = 0; users != null && user != null && i < users.size(); i++) {
            // Ids must match. For ids of 0 or below the contacts must also match, so two
            // address-book entries with id -1 and different phones are different. Example: list
            // [{id -1, phone "123"}], user {id -1, phone "123"} returns 0. The first match wins.
            if (users.get(i).getId() == user.getId() && (user.getId() > 0 || users.get(i).getContact().equals(user.getContact()))) {
                return i;
            }
        }
        return -1;
    }

    public static int indexOfUser(List<User> users, User user) {
        return indexOf(users, user);
    }

    /**
     * Comma-separated ids, "" for a null or empty list.
     */
    public static String joinIds(List<User> users) {
        StringBuilder builder = new StringBuilder();
        // Example: users with ids 4 and 7 give "4,7". A single user gives just its id, with no
        // comma.
        for (int i = 0; users != null && i < users.size(); i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append(users.get(i).getId());
        }
        return builder.toString();
    }

    /**
     * The locally known users for the ids, in order; unknown ids are skipped.
     */
    public static List<User> listOf(List<Integer> ids) {
        List<User> users = new ArrayList<>();
        for (int i = 0; ids != null && i < ids.size(); i++) {
            // One store lookup per id. Duplicate ids give duplicate users, since nothing is
            // deduplicated.
            User user = DataManager.getInstance().getUser(ids.get(i));
            if (user != null) {
                users.add(user);
            }
        }
        return users;
    }

    public static List<User> parseList(JSONArray array, int companyId) {
        List<User> users = new ArrayList<>();
        // Each entry gets the same companyId. A null array gives an empty list.
        for (int i = 0; array != null && i < array.size(); i++) {
            users.add(new User(array.getJSONObject(i), companyId));
        }
        return users;
    }
}

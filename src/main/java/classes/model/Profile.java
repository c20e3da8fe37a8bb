/*
 * Parses a signed-in user's profile response into the group, the current member and the lists of
 * customizations, templates, account books, fee projects, categories, tags and members. It then
 * persists them through DataManager and updates AppSession. saveProfile branches on whether a
 * group was parsed: a group member gets group-scoped and user-scoped data saved, while a personal
 * user gets a smaller subset saved with group id -1. Both save paths reconcile the current user
 * with the member list, copying remote info from the matching entry and deciding by sync key
 * whether the local cache is kept. saveMembers forwards to saveMemberSession with its arguments in
 * swapped order.
 */
package classes.model;

import com.alibaba.fastjson.JSONObject;

import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.JsonUtils;

import java.util.List;

public class Profile {

    private Company group;

    private User currentMember;

    private List<Question> itemCustomizations;

    private List<Template> reportTemplates;

    private List<SetOfBooks> accountBooks;

    private List<AffordProject> affordableFees;

    private List<Category> categories;

    private List<Ledger> tags;

    private List<User> members;

    public Profile(JSONObject response) {
        // Stays -1 when the response marks no group, and that value is passed on to the User
        // constructor and User.parseList.
        int groupId = -1;
        JSONObject profileObj = response.getJSONObject("profile");
        JSONObject groupObj = profileObj.getJSONObject("group");
        // A groupid of -1 leaves group null, and saveProfile later uses that null to choose the
        // personal-user branch.
        if (groupObj.getInteger("groupid") != -1) {
            group = Company.parse(groupObj);
            groupId = group.getId();
        }
        // Built after the group so that it receives the parsed group id.
        currentMember = new User(profileObj, groupId);
        // Item customizations are read from the group object even for a personal user, so "group"
        // must be present in both cases.
        itemCustomizations = Question.parseList(
                JsonUtils.getArray(groupObj, "item_customization"));
        reportTemplates = Template.parseList(
                profileObj.getJSONObject("report_setting").getJSONArray("templates"));
        // Account books need the current member's id, so currentMember must be built before this
        // call.
        accountBooks = SetOfBooks.parseList(
                profileObj.getJSONArray("sob"),
                currentMember.getId());
        affordableFees = AffordProject.parseList(
                profileObj.getJSONArray("fee_afford"));
        // Categories, tags and members are read from the top level of the response, not from the
        // profile object.
        categories = Category.parseList(
                response.getJSONArray("categories"));
        tags = Ledger.parseList(
                response.getJSONArray("tags"));
        members = User.parseList(
                response.getJSONArray("members"),
                groupId);
    }

    public static void saveMemberSession(Company group, List<User> members) {
        DataManager dataManager = DataManager.getInstance();
        int groupId = group == null ? -1 : group.getId();
        // merge the locally held current user into the server member list
        User currentMember = AppSession.getInstance().getCurrentUser();
        // indexOf relies on User.equals to find the current user in the member list, and if no
        // entry matches, the list is saved unchanged.
        int memberIdx = members.indexOf(currentMember);
        if (memberIdx >= 0) {
            User server = members.get(memberIdx);
            currentMember.setRemoteInfo(server.getRemoteInfo());
            // A newer member-list entry keeps its place and takes the local cache only when the
            // sync keys match. Otherwise the local user replaces that entry at the same index.
            if (server.getUpdateTime() > currentMember.getUpdateTime()) {
                if (server.getSyncKey() == currentMember.getSyncKey()) {
                    server.setLocalCache(currentMember.getLocalCache());
                }
            } else {
                members.set(memberIdx, currentMember);
            }
        }
        // Members are saved before the group, and under -1 when group is null.
        dataManager.saveMembers(members, groupId);
        dataManager.saveGroup(group);
    }

    public User getCurrentMember() {
        return currentMember;
    }

    public Company getGroup() {
        return group;
    }

    public List<Question> getItemCustomizations() {
        return itemCustomizations;
    }

    public List<Template> getReportTemplates() {
        return reportTemplates;
    }

    public List<SetOfBooks> getAccountBooks() {
        return accountBooks;
    }

    public List<AffordProject> getAffordableFees() {
        return affordableFees;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public List<Ledger> getTags() {
        return tags;
    }

    public List<User> getMembers() {
        return members;
    }

    public static void saveProfile(Profile profile) {
        // A null profile is ignored, and nothing is saved.
        if (null != profile) {
            DataManager dataManager = DataManager.getInstance();
            AppSession appSession = AppSession.getInstance();
            Company group = profile.getGroup();
            User currentMember = profile.getCurrentMember();
            if (null != group) { // user is group member
                int groupId = group.getId();
                appSession.setGroupId(groupId);
                // The session is saved with the new group id before any DataManager writes begin.
                appSession.save();
                User local = dataManager.getUser(currentMember.getId());
                // A missing local user skips this cache step.
                if (local != null && currentMember.getSyncKey() == local.getSyncKey()) {
                    // keep the locally cached value while the sync key is unchanged
                    currentMember.setLocalCache(local.getLocalCache());
                }
                // take the value from the matching entry of the member list
                int idx = profile.getMembers().indexOf(currentMember);
                if (idx >= 0) {
                    currentMember.setRemoteInfo(profile.getMembers().get(idx).getRemoteInfo());
                }
                // The member list is saved as parsed, and the reconciled current member is written
                // separately by updateUser right after.
                dataManager.saveMembers(profile.getMembers(), groupId);
                dataManager.updateUser(currentMember);
                dataManager.saveExtraInfo(currentMember.getExtraInfo(), currentMember.getId());
                // Per-user data is keyed by the session's current user id. The extra info above
                // uses currentMember's id instead, and categories and tags use the group id.
                dataManager.saveItemCustomizations(profile.getItemCustomizations(), appSession.getCurrentUserId());
                dataManager.saveReportTemplates(profile.getReportTemplates(), appSession.getCurrentUserId());
                dataManager.saveAccountBooks(profile.getAccountBooks(), appSession.getCurrentUserId());
                dataManager.saveAffordableFees(profile.getAffordableFees(), appSession.getCurrentUserId());
                dataManager.saveCategories(profile.getCategories(), groupId);
                dataManager.saveTags(profile.getTags(), groupId);
                dataManager.saveGroup(group);
            } else { // user is personal user
                // A personal user gets group id -1, and this branch saves no members, templates,
                // fee projects, tags or group.
                appSession.setGroupId(-1);
                appSession.save();
                // Uses saveUser rather than updateUser, and no local-cache merge happens in this
                // branch.
                dataManager.saveUser(currentMember);
                dataManager.saveItemCustomizations(profile.getItemCustomizations(), appSession.getCurrentUserId());
                dataManager.saveAccountBooks(profile.getAccountBooks(), appSession.getCurrentUserId());
                dataManager.saveCategories(profile.getCategories(), -1);
            }
        }
    }

    public static void saveMembers(List<User> members, Company group) {
        saveMemberSession(group, members);
    }

}

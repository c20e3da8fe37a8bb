package classes.model;

/**
 * A proxy (wingman) of the current user: the member and the permission level it acts with.
 */
public class Proxy extends MemberPermission {

    public int getType() {
        return getPermission();
    }

    public void setType(int type) {
        setPermission(type);
    }

    public User getUser() {
        return getMember();
    }
}

package classes.model;

/**
 * A province chosen for a bank card's location. It is a Region; its province is its name.
 */
public class BankLocation extends Region {

    public String getProvince() {
        return getName();
    }

    public void setProvince(String province) {
        setName(province);
    }
}

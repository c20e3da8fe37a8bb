package classes.model;

import java.io.Serializable;

/**
 * A bank's province and city; name is the city.
 */
public class BankLocation implements Serializable {

    private String province = "";
    private String name = "";

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Pairs an id with a name, both fixed at construction; Serializable, so it can be passed in an
 * Intent or Bundle.
 */
package classes.model;

import java.io.Serializable;

/**
 * One selectable entry of a fee-bearing project.
 */
public class AffordDetail implements Serializable {

    private int id;
    private String name;

    public AffordDetail(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

/*
 * Holds one ranked entry with a title, an owner, a score, an amount, a rank and ordering fields.
 * The numeric fields start at -1, the title is empty and the owner is null until set. sortItems
 * reorders a list by score, highest first, using RankComparator.
 */
package classes.model;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class RankedItem implements Serializable {

    private int order;

    private int priority;

    private int position;

    private String title;

    private User owner;

    private int score;

    private int amount;

    private int rank;

    public RankedItem() {
        order = -1;
        priority = -1;
        position = -1;
        title = "";
        owner = null;
        score = -1;
        amount = -1;
        rank = -1;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTitle() {
        return title;

    }

    public void setTitle(String title) {
        this.title = title;
    }

    public User getOwner() {
        return owner;
    }

    public void setOwner(User owner) {
        this.owner = owner;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public static void sortItems(List<RankedItem> list) {
        // Sorts in place, and Collections.sort is stable, so scores 3, 7, 7 become 7, 7, 3 with
        // the two 7s keeping their original relative order.
        Collections.sort(list, new RankComparator());
    }

}

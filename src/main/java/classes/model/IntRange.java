/*
 * Holds a fixed pair of int bounds that cannot be changed once set; the constructor takes start
 * first, then end.
 */
package classes.model;

public class IntRange {
    private int end;

    private int start;

    public IntRange(int start, int end) {
        this.end = end;
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }
}

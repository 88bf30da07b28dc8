/*
 * Mutable holder for four strings, stored as first through fourth in the order the constructor
 * receives them.
 */
package app.model;

public class QuadValue {
    public String first;
    public String second;
    public String third;
    public String fourth;
    public QuadValue(String first, String second, String third, String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}

// Stand-in for the Konfetti library's particle shapes (AAR only, not served as a jar).
package nl.dionsegijn.konfetti.models;

public abstract class Shape {
    public static final Shape Square = new Shape() { };
    public static final Shape Circle = new Shape() { };
}

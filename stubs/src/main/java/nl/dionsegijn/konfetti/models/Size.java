// Stand-in for the Konfetti library's particle size (AAR only, not served as a jar).
package nl.dionsegijn.konfetti.models;

public class Size {
    public final int sizeInDp;

    /**
     * The mass argument is ignored in this stub, unlike the library, which uses it when moving
     * particles.
     */
    public Size(int sizeInDp, float mass) {
        this.sizeInDp = sizeInDp;
    }
}

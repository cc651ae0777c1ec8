// Stand-in for Konfetti's Size (not served as a jar here): a confetti piece's size in dp and its mass.
package nl.dionsegijn.konfetti.models;

public final class Size {

    private final int sizeInDp;
    private final float mass;

    public Size(int sizeInDp, float mass) {
        this.sizeInDp = sizeInDp;
        this.mass = mass;
    }

    public int getSizeInDp() {
        return sizeInDp;
    }

    public float getMass() {
        return mass;
    }
}

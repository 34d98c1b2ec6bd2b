package hashing;

/**
 * Hash-code arithmetic shared by value classes.
 */
public final class HashCodes {
    private HashCodes() {
    }

    /**
     * Adds value's hash code (0 for null) to seed and scales the sum by multiplier, one step of the
     * usual 31-based hashCode.
     */
    public static int combine(int seed, int multiplier, Object value) {
        return (seed + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}

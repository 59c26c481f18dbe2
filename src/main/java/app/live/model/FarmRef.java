/*
 * Holds one farm id as an immutable long.
 */
package app.live.model;

public final class FarmRef {
    private final long farmId;

    public FarmRef(long farmId) {
        this.farmId = farmId;
    }

    public final long getFarmId() {
        return this.farmId;
    }
}

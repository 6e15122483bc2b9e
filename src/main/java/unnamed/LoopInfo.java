/*
 * Value type for a looping sound: a path, an optional stream and a volume, with equality, hashing
 * and text built from all three.
 */
package unnamed;

public final class LoopInfo extends SoundSpec {
    public final String path;
    public final String stream;
    public final float volume;

    public LoopInfo(String path, String stream, float volume) {
        this.path = path;
        this.stream = stream;
        this.volume = volume;
    }

    @Override
    public boolean equals(Object obj) {
        // path is dereferenced, so it must not be null, while stream may be null. Float.compare
        // treats NaN as equal to NaN and tells 0.0 apart from -0.0.
        return this == obj || ((obj instanceof LoopInfo) && this.path.equals(((LoopInfo) obj).path) && Equality.areEqual(this.stream, ((LoopInfo) obj).stream) && Float.compare(this.volume, ((LoopInfo) obj).volume) == 0);
    }

    @Override
    public int hashCode() {
        // The hash is 31 * (31 * hash(path) + hash(stream)) + hash(volume), and a null stream
        // counts as 0.
        int hash = this.path.hashCode() * 31;
        String stream = this.stream;
        return Float.hashCode(this.volume) + ((hash + (stream == null ? 0 : stream.hashCode())) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = StringParts.builder("Loop(path=", this.path, ", stream=", this.stream, ", volume=");
        builder.append(this.volume);
        builder.append(")");
        return builder.toString();
    }
}

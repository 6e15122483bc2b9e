/*
 * Model reply with its candidate answers and a second list of extra candidates.
 */
package unnamed;

public final class InternalResponse {
    public final FrozenList candidates;
    public final FrozenList extraCandidates;

    public InternalResponse(FrozenList candidates, FrozenList extraCandidates) {
        this.candidates = candidates;
        this.extraCandidates = extraCandidates;
    }
}

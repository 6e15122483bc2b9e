package unnamed;

/** One answer of the model service: its rank, text, function calls and finish state (0 done, 1 cut at max tokens, 2 blocked). */
public final class InternalCandidate {
    public final int index;
    public final String text;
    public final FrozenList functionCalls;
    public final int finishState;

    public InternalCandidate(int index, String text, FrozenList functionCalls, int finishState) {
        this.index = index;
        this.text = text;
        this.functionCalls = functionCalls;
        this.finishState = finishState;
    }
}

package unnamed;

/** One activity transition to be told of: activity 0 is being in a vehicle; type 0 enters, 1 exits. */
public final class TransitionSpec {
    public final int activity;
    public final int type;

    public TransitionSpec(int activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public static void checkType(int type) {
        Checks.checkArgument("Transition type " + type + " is not valid.", type == 0 || type == 1);
    }
}

package unnamed;

import kotlin.jvm.functions.Function1;

/** Turns a value into its label for the log. Kind 5 labels the parts of the sound settings. */
public final class ValueLabels implements Function1<Object, CharSequence> {
    public final int kind;

    public ValueLabels(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object value) {
        if (kind != 5) {
            return String.valueOf(value);
        }
        switch ((AudioComponent) value) {
            case MODE: return "the audio mode";
            case COMMUNICATION_DEVICE: return "the communication device";
            case SCO: return "the Bluetooth SCO link";
            case SPEAKERPHONE: return "the loudspeaker";
            default: return String.valueOf(value);
        }
    }
}

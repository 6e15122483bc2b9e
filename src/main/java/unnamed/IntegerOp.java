package unnamed;

public final class IntegerOp {
    public static final ModalityType MODALITY_TYPE_TEXT = ModalityType.MODALITY_TYPE_TEXT;

    private IntegerOp() {
    }
}

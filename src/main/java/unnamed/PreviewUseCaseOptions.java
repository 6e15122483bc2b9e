package unnamed;

import java.util.Map;

/** The options of a preview use case. */
public final class PreviewUseCaseOptions extends UseCaseOptions {
    public PreviewUseCaseOptions(Map values) {
        super(values);
    }
}

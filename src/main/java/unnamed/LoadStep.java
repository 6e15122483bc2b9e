package unnamed;

import java.util.List;

/** One way of loading: the decoders that make the resource, and the converter to the asked type. */
public final class LoadStep {
    public final Class<?> dataClass;
    public final Class<?> resourceClass;
    public final Class<?> transcodeClass;
    public final List<?> decoders;
    public final StepConverter converter;
    public final Object listPool;

    public LoadStep(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, List<?> decoders,
            StepConverter converter, Object listPool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.decoders = decoders;
        this.converter = converter;
        this.listPool = listPool;
    }
}

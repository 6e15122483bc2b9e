package unnamed;

import java.util.List;

/** How data of one type is loaded into a resource and turned into the asked type, step by step. */
public final class LoadConfig {
    public final Class<?> dataClass;
    public final Class<?> resourceClass;
    public final Class<?> transcodeClass;
    public final List<LoadStep> steps;
    public final Object listPool;

    public LoadConfig(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, List<LoadStep> steps, Object listPool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.steps = steps;
        this.listPool = listPool;
    }
}

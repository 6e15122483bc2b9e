package unnamed;

import android.content.Context;

/**
 * A calling engine that only some builds carry. attach adds it to the engine's plugins when its
 * class is in this build, and logs its absence otherwise.
 */
public final class OptionalEngine {
    public final String name;
    public final String className;
    public final String label;

    public OptionalEngine(String name, String className, String label) {
        this.name = name;
        this.className = className;
        this.label = label;
    }

    /** @return whether the engine is in this build and was added */
    public boolean attach(EngineRef engine, Context context) {
        Class<?> type;
        try {
            type = Class.forName(this.className);
        } catch (ClassNotFoundException e) {
            AppLog.log(4, "Engine", this.name + " (" + this.label + ") is not in this build", null);
            return false;
        }
        try {
            Object plugin;
            try {
                plugin = type.getConstructor(Context.class).newInstance(context);
            } catch (NoSuchMethodException e) {
                plugin = type.getConstructor().newInstance();
            }
            engine.plugins.add((EnginePlugin) plugin);
            AppLog.log(4, "Engine", this.name + " (" + this.label + ") is added", null);
            return true;
        } catch (ReflectiveOperationException | ClassCastException e) {
            AppLog.log(6, "Engine", this.name + " (" + this.label + ") cannot be added", e);
            return false;
        }
    }
}

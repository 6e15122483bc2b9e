package unnamed;

/** Takes the metrics of each finished call. */
public interface MetricsLogger {
    void log(InstallationEvent event, CallMetrics metrics);
}

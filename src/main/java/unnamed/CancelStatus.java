package unnamed;

/** Whether a forwarded cancellation has been passed on to the source. */
public enum CancelStatus {
    NOT_RUN,
    CANCELLED
}

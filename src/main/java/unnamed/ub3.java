package unnamed;

/** Changes audio speed as its speed provider c says. */
public final class ub3 {
    public final g78 c;

    public ub3(g78 c) {
        this.c = c;
    }
}

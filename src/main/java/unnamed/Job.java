package unnamed;

/** A piece of work that handlers attach to; JobNode names its job as its parent. */
public interface Job {
}

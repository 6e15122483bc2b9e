package unnamed;

/** Something offered for a choice. */
public interface Candidate {
}

package unnamed;

/** The list that Lists.newBuilder hands out: filled, then built with Lists.build. */
public final class GrowingList<E> extends CollectedList<E> {
}

package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

/** Marks a read-only collection type, as Kotlin's own read-only collections are marked. */
public interface ListMarker extends KMappedMarker {
}

/*
 * Weak reference to a CachedResource that keeps its ResourceKey and the cacheable flag read at
 * construction, so both stay readable after the referent is cleared and this reference may be
 * enqueued.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ResourceRef extends WeakReference<CachedResource> {
  public final ResourceKey key;
  public final boolean retainOnRelease;

  public ReleaseTask resource;

  public ResourceRef(
      ResourceKey key,
      CachedResource referent,
      ReferenceQueue<? super CachedResource> queue) {
    super(referent, queue);
    Checks.checkNotNull(key, "Argument must not be null");
    this.key = key;
    this.retainOnRelease = referent.cacheable;
    this.resource = null;
  }
}

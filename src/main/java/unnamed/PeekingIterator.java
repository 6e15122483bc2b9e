/*
 * Wraps an iterator so that one element can be held back: while hasPeeked is set, hasNext and next
 * serve peekedElement first and then clear it, otherwise they defer to the delegate, and remove is
 * refused while an element is held.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

public final class PeekingIterator<E> implements Iterator<E> {
  public final Iterator<? extends E> delegate;
  public boolean hasPeeked;
  public E peekedElement;

  public PeekingIterator(Iterator<? extends E> iterator) {
    this.delegate = Objects.requireNonNull(iterator);
  }

  @Override
  public final boolean hasNext() {
    return hasPeeked || delegate.hasNext();
  }

  @Override
  public final E next() {
    if (!hasPeeked) {
      return delegate.next();
    }
    E result = peekedElement;
    hasPeeked = false;
    peekedElement = null;
    return result;
  }

  @Override
  public final void remove() {
    if (!hasPeeked) {
      delegate.remove();
      return;
    }
    Preconditions.throwIllegalState("Can't remove after you've peeked at next");
  }

}

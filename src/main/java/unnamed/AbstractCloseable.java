/*
 * Abstract base that makes subclasses java.io.Closeable and adds no members.
 */
package unnamed;

import java.io.Closeable;

public abstract class AbstractCloseable implements Closeable {}

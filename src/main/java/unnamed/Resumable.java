package unnamed;

import kotlin.coroutines.Continuation;

/** The continuation a suspending call resumes with its result. */
public interface Resumable extends Continuation {
}

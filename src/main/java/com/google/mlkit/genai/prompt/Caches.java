package com.google.mlkit.genai.prompt;

import com.google.mlkit.genai.common.GenAiException;

import java.util.List;

import kotlin.coroutines.Continuation;

/** A Caches object is used to manage cached contexts and retrieve information about them. */
public interface Caches {
  /** Returns all the CachedContext objects. */
  Object list(Continuation<? super List<CachedContext>> $completion);

  /**
   * Returns the CachedContext that matches the name.
   *
   * @param name name of an existing CachedContext.
   * @return the CachedContext object associated with the name.
   */
  Object get(String name, Continuation<? super CachedContext> $completion)
      throws GenAiException;

  /**
   * Creates a CachedContext.
   *
   * @param request a CreateCachedContextRequest describing the cached context.
   * @return the created CachedContext.
   */
  Object create(
      CreateCachedContextRequest request,
      Continuation<? super CachedContext> $completion)
      throws GenAiException;

  /**
   * Deletes a CachedContext by its name.
   *
   * @param name name of an existing CachedContext.
   * @return a Boolean indicating whether the deletion was successful.
   */
  Object delete(String name, Continuation<? super Boolean> $completion)
      throws GenAiException;
}

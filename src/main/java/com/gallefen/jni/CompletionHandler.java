/*
 * A one-method callback, so a lambda or a method reference such as list::add fits it.
 */
package com.gallefen.jni;

/**
 * Hands a result back to the game: the rewarded video answers 0 for a reward and 1 for an error.
 */
public interface CompletionHandler<T> {
    void complete(T result);
}

package com.android.internal.util;

/**
 * Stand-in for the platform's hidden Predicate interface, which Fresco 0.9.0 refers to and which
 * the SDK 35 jar that Robolectric runs no longer has.
 */
public interface Predicate<T> {
    boolean apply(T t);
}

package com.pridevex.reim.main;

import java.util.List;

/**
 * What the reim tab does with a list its loaders read, on the main thread.
 */
interface DataCallback<T> {
    void onLoaded(List<T> data);
}

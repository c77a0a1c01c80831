/*
 * Single-method callback interface for signalling that some work has finished.
 */
package com.dalvevio.aligames.widget.dialog;

public interface Complete {
    void complete();
}

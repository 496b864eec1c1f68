/*
 * Callback interface whose single method, onDone, takes no arguments and returns nothing.
 */
package com.testing.hypnoworld.listener;

public interface CheckApiCallListener {

    public void onDone();
}

/*
 * Callback interface with one method, onYes, that implementers must provide.
 */
package com.testing.hypnoworld.listener;

public interface AlertDialogListener {
    void onYes();
}

/*
 * Callback interface whose one method receives an int position and a String type.
 */
package com.testing.hypnoworld.listener;

public interface ItemClickListener {
    public void onItemClick(int pos, String type);
}

/*
 * Single-method callback with no arguments for a return click.
 */
package com.obnorel.dependencies.widget.player;

public interface ReturnClickListener {
    void onClick();
}

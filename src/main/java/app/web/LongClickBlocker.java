/*
 * Swallows long presses so that no default long-press action runs on the view.
 */
package app.web;

import android.view.View;

public final class LongClickBlocker implements View.OnLongClickListener
{
    // consumes every long click
    @Override
    public final boolean onLongClick(final View view) {
        return true;
    }
}

package app.web;

import android.view.View;

import com.MainActivity;

import java.util.ArrayList;

public final class LongClickBlocker implements View.OnLongClickListener
{
    // consumes every long click
    @Override
    public final boolean onLongClick(final View view) {
        final ArrayList items = MainActivity.items;
        return true;
    }
}

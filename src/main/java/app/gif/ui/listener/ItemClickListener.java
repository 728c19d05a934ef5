package app.gif.ui.listener;

import android.view.View;

import app.adapter.AdAdapter;

/**
 * Taps and long presses on a list row, by the row's position.
 */
public interface ItemClickListener extends AdAdapter.AdClickListener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}

/*
 * Records the clicked position and its category text in GifState, then finishes the adapter's
 * activity, leaving the selection in GifState.
 */
package app.gif.ui.adapter;

import android.view.View;

import app.gif.ui.util.GifState;

public class SelectStickerClickListener implements View.OnClickListener {
    private final StickerAdapter adapter;
    private final int position;

    public SelectStickerClickListener(StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        GifState.selectedPosition = String.valueOf(position);
        GifState.category = adapter.items.get(position);
        adapter.activity.finish();
    }
}

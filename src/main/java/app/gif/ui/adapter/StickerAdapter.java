/*
 * Shows a list of strings as RecyclerView rows. Each row's txt_sticker_btn gets the string as its
 * text and a click handler that records the choice and closes the activity. New view holders cycle
 * through six layouts driven by the shared GifState.layoutIndex counter, so the rotation carries
 * on across adapter instances.
 */
package app.gif.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elveria.telugu.gif.telugugif.R;

import java.util.ArrayList;

import app.gif.ui.util.GifState;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

    public Activity activity;
    public ArrayList<String> items;


    public StickerAdapter(Activity activity, ArrayList<String> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        StickerViewHolder mViewHolder;
        View view ;

        // Cycles through six item layouts for successive views
        switch (GifState.layoutIndex) {
            // The layout depends on how many holders were created before, not on position.
            // Starting with layoutIndex at 0, the first holder gets items_1, the sixth items_6 and
            // the seventh items_1 again. Recycled holders keep their layout, so an item's position
            // and its layout are not tied.
            case 0:
                view = LayoutInflater.from(activity).inflate(R.layout.items_1, viewGroup, false);
                GifState.layoutIndex = 1;
                break;
            case 1:
                view = LayoutInflater.from(activity).inflate(R.layout.items_2, viewGroup, false);
                GifState.layoutIndex = 2;
                break;
            case 2:
                view = LayoutInflater.from(activity).inflate(R.layout.items_3, viewGroup, false);
                GifState.layoutIndex = 3;
                break;
            case 3:
                view = LayoutInflater.from(activity).inflate(R.layout.items_4, viewGroup, false);
                GifState.layoutIndex = 4;
                break;
            case 4:
                view = LayoutInflater.from(activity).inflate(R.layout.items_5, viewGroup, false);
                GifState.layoutIndex = 5;
                break;
            case 5:
                view = LayoutInflater.from(activity).inflate(R.layout.items_6, viewGroup, false);
                GifState.layoutIndex = 0;
                break;
            default:
                // Reached only when layoutIndex holds a value outside 0 to 5; no layout is
                // inflated in that case.
                view = null;
        }

        mViewHolder = new StickerViewHolder(view);
        return mViewHolder;

    }

    @Override
    public void onBindViewHolder(StickerViewHolder stickerViewHolder, final int position) {

        stickerViewHolder.title.setText(items.get(position));
        // Each bind creates a listener that holds the current position, so a reused holder reports
        // its new item.
        stickerViewHolder.itemView.setOnClickListener(new SelectStickerClickListener(StickerAdapter.this, position));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public StickerViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.txt_sticker_btn);
        }
    }
}

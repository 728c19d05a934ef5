/*
 * Binds a list of GifItem entries to RecyclerView rows. Each row inflates layout_gif_item, Glide
 * loads the item's URL into its GifImageView with a placeholder, and a click goes to
 * ShowAdGifClickListener. The adapter keeps a reference to the list it is given rather than a
 * copy, so a caller that changes that list must notify the adapter. The public interstitialAd
 * field is filled in by that click listener, which builds a new ad on each online click.
 */
package app.gif.ui.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.gif.ui.GifItem;

import com.facebook.ads.InterstitialAd;
import com.elveria.telugu.gif.telugugif.R;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class GifAdapter extends RecyclerView.Adapter<GifAdapter.GifViewHolder> {

    /**
     * This empty list is replaced by the constructor's argument.
     */
    public ArrayList<GifItem> gifs = new ArrayList<>();
    public Activity activity;
    public InterstitialAd interstitialAd;

    public GifAdapter(Activity activity, ArrayList<GifItem> gifs) {
        this.activity = activity;
        this.gifs = gifs;
    }

    @Override
    public GifAdapter.GifViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.layout_gif_item, parent, false);
        return new GifAdapter.GifViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GifAdapter.GifViewHolder holder, final int position) {
        Log.e("adapter_url", gifs.get(position) + " ");
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.place);
        Glide.with(activity)
                .load(gifs.get(position).getUrl())
                .apply(requestOptions)
                .into(holder.image);
        Log.e("adapter_data", gifs.size() + " ");
        // A new listener is made on every bind and captures the bound position, so a recycled row
        // acts on the item it now shows.
        holder.itemView.setOnClickListener(new ShowAdGifClickListener(GifAdapter.this, position));
    }

    @Override
    public int getItemCount() {
        return gifs.size();
    }

    public class GifViewHolder extends RecyclerView.ViewHolder {

        private GifImageView image;

        public GifViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.imageview_widget);
        }

    }
}

/*
 * Shows the exit-screen list of AdItem rows in cards inflated from item_exit_ad, with each card's
 * name and Glide-loaded icon. Items flagged as animated get a delayed zoom that an
 * ExitAnimationStarter starts on the adapter's Handler, keyed by the holder. Unlike AdAdapter, the
 * constructor takes the list first and the context second. Taps go to an optional
 * ExitAdClickListener with the row's adapter position.
 */
package app.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elveria.telugu.gif.telugugif.R;
import app.model.AdItem;

import java.util.ArrayList;

public class ExitAdAdapter extends RecyclerView.Adapter {
     public Context		context;
     public ArrayList<AdItem>	items;
     public ExitAdClickListener	listener;
     /**
      * One Animation instance, loaded once, is started on every animated row.
      */
     public Animation animation;
     public Handler handler;

    public ExitAdAdapter (ArrayList<AdItem> items, Context context) {
        this.items = items;
        this.context = context;

        animation = AnimationUtils.loadAnimation(context, R.anim.zoomout);
        // The handler lives as long as the adapter, so removeCallbacksAndMessages in
        // onBindViewHolder can cancel starts posted by earlier binds of the same holder.
        handler = new Handler();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_exit_ad, parent, false);
        return new ExitAdHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ExitAdHolder pHolder = (ExitAdHolder)holder;
        // RecyclerView passes a position between 0 and items.size()-1. If the list is changed
        // without notifying the adapter, get can throw IndexOutOfBoundsException.
        AdItem item=items.get(position);
        Glide.with(context).load(item.appIcon).apply(new RequestOptions().placeholder(R.drawable.sticker_error)).into(pHolder.image);
        pHolder.title.setText(item.appName);
        // A reused holder drops the animation and the pending start of the row it showed before.
        pHolder.layout.clearAnimation();
        handler.removeCallbacksAndMessages(pHolder);
        // Animated items start their zoom animation after a short delay
        if (item.animated==1)
        {
            // The handler is bound to the Looper of the thread that made the adapter. Only items
            // whose animated value is exactly 1 start the animation, 500 ms after binding, unless
            // the holder is bound again first.
            handler.postAtTime(new ExitAnimationStarter(ExitAdAdapter.this, pHolder), pHolder, SystemClock.uptimeMillis() + 500);
        }
    }

    @Override
    public int getItemCount() {

        return items.size();
    }


    public  class ExitAdHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView	image;
        public RelativeLayout layout;
        public TextView	title;

        public ExitAdHolder(View itemView) {
            super(itemView);
            itemView.setTag(itemView);
            itemView.setOnClickListener(this);

            image = itemView.findViewById(R.id.app_img);
            layout = itemView.findViewById(R.id.ll_mainlay);
            title = itemView.findViewById(R.id.tv_package_name);
        }

        @Override
        public void onClick(View v) {
            // While no listener is set, taps are ignored.
            if(listener != null) {
                // The position may be RecyclerView.NO_POSITION (-1) if the row is being removed or
                // its position is not yet known.
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public interface ExitAdClickListener {
        public void onItemClick(View view, int position);
    }
}

/*
 * Binds a list of AdItem rows to RecyclerView cards, each showing the item's name and its icon,
 * which Glide loads with a placeholder. Rows flagged as animated get a zoom animation started
 * later through the adapter's Handler by an AdAnimationStarter. The holder is the key for that
 * start, so binding the holder again cancels it. Clicks on a card go to an optional
 * AdClickListener along with the row's adapter position.
 */
package app.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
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

public class AdAdapter extends RecyclerView.Adapter {
	public Context			context;
	public ArrayList<AdItem>	items;
	public AdClickListener listener;
	/**
	 * Loaded once in the constructor and started on every animated row, so all of those rows share
	 * one Animation instance.
	 */
	public Animation animation;
	public Handler handler;

	public AdAdapter (Context context, ArrayList<AdItem> items) {
		this.context = context;
		this.items = items;

		animation = AnimationUtils.loadAnimation(context, R.anim.zoomout);
		handler = new Handler();

	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_ad, parent, false);
		return new AdHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		AdHolder pHolder = (AdHolder)holder;
		AdItem item=items.get(position);
		Glide.with(context).load(item.appIcon).apply(new RequestOptions().placeholder(R.drawable.sticker_error)).into(pHolder.image);
		pHolder.title.setText(item.appName);
		// A reused holder drops the animation and the pending start of the row it showed before.
		pHolder.layout.clearAnimation();
		handler.removeCallbacksAndMessages(pHolder);
		// Animated items start their zoom animation after a short delay
		if (item.animated==1)
		{
			// Runs on the adapter's Looper after 500 ms, unless the holder is bound again first.
			// Rows whose animated value is anything other than 1 are never animated here.
			handler.postAtTime(new AdAnimationStarter(AdAdapter.this,pHolder), pHolder, SystemClock.uptimeMillis() + 500);
		}
	}

	@Override
	public int getItemCount() {
		// Writes the size to the log on each call before returning it.
		Log.e("LLL_Size: ",""+items.size());
		return items.size();
	}



	public  class AdHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public ImageView	image;
		public RelativeLayout layout;
		public TextView title;

		public AdHolder(View itemView) {
			super(itemView);
			itemView.setTag(itemView);
			itemView.setOnClickListener(this);

			image = itemView.findViewById(R.id.app_img);
			layout = itemView.findViewById(R.id.ll_mainlay);
			title = itemView.findViewById(R.id.tv_package_name);
	}

		@Override
		public void onClick(View v) {
			// The listener is a public field set from outside, and while it is null, clicks do
			// nothing.
			if(listener != null) {
				// getAdapterPosition can return RecyclerView.NO_POSITION (-1) when the row's
				// position is not yet known or the row was removed, so a listener must check it
				// before indexing into items.
				listener.onItemClick(v, getAdapterPosition());
			}
		}
	}


	public interface AdClickListener {
		public void onItemClick(View view, int position);
	}

}

/*
 * Runnable that AdAdapter posts to start the adapter's shared animation on one holder's layout
 * when the handler runs it.
 */
package app.adapter;

public class AdAnimationStarter implements Runnable {
	public final AdAdapter.AdHolder holder;
	public final AdAdapter adapter;

	public AdAnimationStarter(AdAdapter adapter, AdAdapter.AdHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}
	@Override
	public void run() {
		holder.layout.startAnimation(adapter.animation);
	}
}

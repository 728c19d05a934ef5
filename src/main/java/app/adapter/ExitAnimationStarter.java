/*
 * Runnable that ExitAdAdapter posts; when run, it starts the adapter's single zoom animation on
 * the given exit holder's layout.
 */
package app.adapter;

public class ExitAnimationStarter implements Runnable {

    public final ExitAdAdapter.ExitAdHolder holder;
    public final ExitAdAdapter adapter;

    public ExitAnimationStarter(ExitAdAdapter adapter, ExitAdAdapter.ExitAdHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public void run() {
        holder.layout.startAnimation(adapter.animation);
    }
}

/*
 * Parses a JSON response whose "data" array holds GIF entries into the shared GifState.gifs list,
 * then hides the loader, shows the activity's list and refreshes its adapter. Each entry
 * contributes its "id" and its images.original.url. A JSONException during parsing or a network
 * error also hides the loader and shows the list, so the spinner is removed in those cases too.
 */
package app.gif.ui;

import android.util.Log;
import android.view.View;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import app.gif.ui.util.GifState;

import com.elveria.telugu.gif.telugugif.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GifResponseListener implements JSONObjectRequestListener {
    private final MainActivity activity;

    @Override
    public void onResponse(JSONObject response) {
        Log.e("Gif Response :", response.toString());
        try {
            JSONArray dataArray = response.getJSONArray("data");
            // The list is cleared before the loop, so new results replace earlier ones; if parsing
            // fails partway, the list keeps only the entries added before the bad one.
            GifState.gifs.clear();
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject jsonObject = dataArray.getJSONObject(i);

                String gifId = jsonObject.getString("id");
                JSONObject images = jsonObject.getJSONObject("images");

                JSONObject data = images.getJSONObject("original");
                String gifUrl = data.getString("url");
                GifState.gifs.add(new GifItem(gifId, gifUrl));
            }
            activity.loader.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.adapter.notifyDataSetChanged();
            Log.e("data :", GifState.gifs.size() + "");
        } catch (JSONException e) {
            e.printStackTrace();
            activity.loader.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.VISIBLE);
        }

    }

    public GifResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ANError error) {
        activity.loader.setVisibility(View.GONE);
        activity.recyclerView.setVisibility(View.VISIBLE);
    }
}

/*
 * Shows a list of promoted apps read from a JSON string cached in Preference, and refreshes that
 * cache from the ads_json URL when it is missing or past its stored next-call date. onCreate
 * builds the AdViewAdapter from the cache first, so stored rows appear at once. AdsOperation then
 * POSTs an empty form body off the main thread. When the response parses as JSON, it refreshes
 * that same adapter and rewrites both AdJson and nextCallDate. Each row's icon path and click link
 * are built by joining strings, and the start button leaves for HomeActivity.
 */
package com.example.devkrushna6.CitizenCalculator.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.devkrushna6.Calculator.R;
import com.example.devkrushna6.CitizenCalculator.utils.Global;
import com.example.devkrushna6.CitizenCalculator.utils.Preference;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdActivity extends AppCompatActivity implements View.OnClickListener {

    public Button startButton;
    public AdViewAdapter adapter;
    public RecyclerView recyclerView;
    public ImageView policyButton;
    public Preference preferences;
    /**
     * Writes nextCallDate and parses it back, so both sides must keep this one pattern; it carries
     * no time zone, so the stored value is read in the device's default zone.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.getDefault());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ad);
        preferences = new Preference(this);
        startButton = findViewById(R.id.btn_start_New);
        startButton.setOnClickListener(this);
        RelativeLayout adLayout = findViewById(R.id.adLayout);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // With nothing cached, the default "{}" parses to an empty object; the adapter then finds
        // no "list" and starts with zero rows.
        JSONObject j = null;
        try {
            j = new JSONObject(preferences.getString("AdJson", "{}"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter = new AdViewAdapter(this, j);
        recyclerView.setAdapter(adapter);

        // Fetch the ad list when nothing is cached or the cached list has expired
        if (preferences.getString("AdJson") == null || preferences.getString("nextCallDate") == null) {
            AdsOperation o = new AdsOperation(getResources().getString(R.string.ads_json));
            o.execute("");
        } else {
            String nextCallDate = preferences.getString("nextCallDate", null);
            Date date = new Date();
            try {
                // compareTo is positive only when the current time is strictly after the stored
                // date; a stored value that does not match dateFormat's pattern throws
                // ParseException, and then no fetch is started.
                if (date.compareTo(dateFormat.parse(nextCallDate)) > 0) {
                    AdsOperation o = new AdsOperation(getResources().getString(R.string.ads_json));
                    o.execute("");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        policyButton = findViewById(R.id.policyBtn);
        policyButton.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // finish() takes this screen off the back stack, so pressing back in HomeActivity does not
        // return here.
        if (id == R.id.btn_start_New) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else if (id == R.id.policyBtn) {
            Intent policyIntent = new Intent(Intent.ACTION_VIEW);
            policyIntent.setData(Uri.parse(getString(R.string.policy_url)));
            startActivity(policyIntent);
        }
    }

    /**
     * Fetches the ad JSON on a background thread and applies it on the main thread; as an inner
     * class it writes straight into the activity's adapter and preferences.
     */
    public class AdsOperation extends AsyncTask<String, Void, String> {
        public String url;

        public AdsOperation(String url) {
            this.url = url;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public String doInBackground(String... strings) {
            HttpURLConnection conn = null;
            BufferedReader in = null;
            try {
                URL url1 = new URL(url);
                conn = (HttpURLConnection) url1.openConnection();
                // Setting doOutput and then writing to getOutputStream makes HttpURLConnection
                // send a POST; the body is the form encoding of an empty JSONObject, which is an
                // empty string.
                conn.setDoOutput(true);
                conn.setDoInput(true);
                JSONObject jsonObject = new JSONObject();
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(getPostDataString(jsonObject));
                writer.flush();
                writer.close();
                os.close();
                // The returned status is not inspected; for error statuses getInputStream throws
                // IOException, which the catch below turns into a null result.
                conn.getResponseCode();
                in = new BufferedReader(
                        new InputStreamReader(conn.getInputStream()));
                StringBuffer sb = new StringBuffer("");
                String line = "";
                // readLine strips line breaks, so a multi-line response is joined into one string;
                // JSON parsing does not depend on them.
                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
                in.close();
                return sb.toString();
            } catch (Exception e) {
                System.out.println("MainActivity.LongOperation.doInBackground()" + e);
                return null;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

        @Override
        public void onProgressUpdate(Void... values) {
        }


        @Override
        public void onPostExecute(String result) {
            // adapter.refresh catches its own JSONException, so a JSON object without "list" or
            // "url" is still cached and still moves nextCallDate forward.
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    adapter.refresh(jsonObject);
                    preferences.setString("AdJson", result);

                    // The next fetch falls due after the date Global.addDays returns for now and
                    // 3, stored in dateFormat so onCreate can parse it.
                    preferences.setString("nextCallDate", dateFormat.format(Global.addDays(new Date(), 3)));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Form-encodes the object: each key and value is URL-encoded as UTF-8, pairs are joined by
     * '&', and the first flag keeps a '&' from leading. For example, {"q":"a b","n":2} gives
     * "q=a+b&n=2", in the JSONObject's key order; an empty object gives "".
     */
    public String getPostDataString(JSONObject params) throws UnsupportedEncodingException, JSONException {
        StringBuilder result = new StringBuilder();
        boolean first = true;

        Iterator<String> itr = params.keys();
        while (itr.hasNext()) {
            String key = itr.next();
            Object value = params.get(key);
            if (first) {
                first = false;
            } else {
                result.append("&");
            }
            result.append(URLEncoder.encode(key, "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(value.toString(), "UTF-8"));
        }
        return result.toString();
    }

    /**
     * Binds each object of the JSON "list" array to one ad_item card; url is the base put before
     * every icon name, and shareLink is the string resource put before every item id to make its
     * click target.
     */
    public class AdViewAdapter extends RecyclerView.Adapter<AdViewHolder> {
        public LayoutInflater inflater;
        public JSONArray items;
        public Context context;
        public String shareLink;
        public String url;

        public AdViewAdapter(Context context, JSONObject jsonObject) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            // If either "list" or "url" is missing, the catch resets items to an empty array, so
            // no rows show until a refresh succeeds.
            try {
                items = jsonObject.getJSONArray("list");
                url = jsonObject.getString("url");
            } catch (JSONException e) {
                items = new JSONArray();
            }
            shareLink = context.getString(R.string.menu_share_link);
        }

        @Override
        public AdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.ad_item, parent, false);
            return new AdViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return items.length();
        }

        @Override
        public void onBindViewHolder(AdViewHolder holder, int position) {
            try {
                JSONObject jsonObject = items.getJSONObject(position);
                // Paths are plain concatenation: with url "base/" and ic "a.png" the icon path is
                // "base/a.png", so the base must carry its own trailing separator.
                String iconPath = url + jsonObject.getString("ic");
                final String link = shareLink + jsonObject.getString("id");
                holder.name.setText(jsonObject.getString("nm"));
                holder.description.setText(jsonObject.getString("ds"));
                Glide.with(context)
                        .load(iconPath)
                        .apply(Global.albumoption)
                        .into(holder.icon);
                // Each bind sets a new listener, so a recycled card opens the link of the item it
                // currently shows.
                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        context.startActivity(intent);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        /**
         * Called from onPostExecute on the main thread, where notifyDataSetChanged must run; it
         * redraws every row with the new list and base url.
         */
        public void refresh(JSONObject jsonObject) {
            try {
                items = jsonObject.getJSONArray("list");
                url = jsonObject.getString("url");
                notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds the four views of one ad_item row, looked up once per inflated view so binding does no
     * lookups.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public TextView name, description;
        public ImageView icon;
        public CardView cardView;

        public AdViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view);
            icon = itemView.findViewById(R.id.appIcon);
            name = itemView.findViewById(R.id.appName);
            description = itemView.findViewById(R.id.appDesc);
        }
    }
}

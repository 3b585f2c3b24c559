/*
 * Loads the same remote JSON as the other list screen and shows its "Staus" entries in random
 * order through SpanAdapter. onCreateView sets up the RecyclerView and the spinner and fires the
 * request. The callback extracts "Staus" and passes it to parseStatusJson, which rebuilds the list
 * field, attaches a new adapter and hides the spinner. The two run in that order because the views
 * must exist before the response arrives.
 */
package com.welrarex.ge.Fagment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.welrarex.ge.Adapter.SpanAdapter;
import com.welrarex.ge.ApiHolder.ApiPlace;
import com.welrarex.ge.ApiHolder.RetofitClient;
import com.welrarex.ge.Model.AllOneModel;
import com.welrarex.ge.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SpanishFragment extends Fragment {


    RecyclerView recyclerView;
    View view;
    SpinKitView pb;
    SpanAdapter adapter;
    Retrofit retrofit;
    /**
     * Shared between parseStatusJson and the adapter it creates; it is cleared and refilled on
     * each successful response.
     */
    ArrayList<AllOneModel> list = new ArrayList<>();

    public SpanishFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         view = inflater.inflate(R.layout.fragment_spanish, container, false);
         recyclerView=view.findViewById(R.id.recyclerView1);
        recyclerView.hasFixedSize();

        pb = view.findViewById(R.id.pb1);


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // getString works here because the fragment is attached during onCreateView. The given URL
        // is ignored if a client was already built elsewhere.
        retrofit = RetofitClient.getInstance(getString(R.string.myurl));
        // The callback runs on the main thread on Android, which is what allows parseStatusJson to
        // set the adapter and the spinner directly.
        retrofit.create(ApiPlace.class).getStatus("86a40924ba2e0ee731ba1641ddec509bd32f8c2f/Good%2520night%25202020").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


                // Only 2xx responses reach parsing.
                if (response.isSuccessful()){


                    try {
                        if (response.body()!=null) {

                            // The body stream is consumed and closed here, so a second string()
                            // call would fail.
                            String responseData = response.body().string();
                            JSONObject Jobject = new JSONObject(responseData);
                            // A missing or non-object "Staus" throws into the catch below, and
                            // nothing is displayed.
                            JSONObject Jstatus = Jobject.getJSONObject("Staus");

                            parseStatusJson(Jstatus);
                        }


                    }catch (Exception e){e.printStackTrace();

                    }

                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });

        return view;

    }


    /**
     * Each key maps to an object whose five fields are read by name. Any read failure drops only
     * that entry, because the catch sits inside the loop. For example, if two of five entries have
     * a string Id that is not a number, three models reach the list.
     */
    private void parseStatusJson(JSONObject Jstatus_data) {


        if (Jstatus_data!=null){

            // The fragment and its list outlive a recreated view, so start the list afresh.
            list.clear();
            Iterator<String> keys = Jstatus_data.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    try {

                        JSONObject itemdata = Jstatus_data.getJSONObject(key);
                        int id = itemdata.getInt("Id");
                        String category = itemdata.getString("Catagory");
                        String spanish = itemdata.getString("Spanish");
                        String french = itemdata.getString("French");
                        String catFre = itemdata.getString("Cat_fre");


                        AllOneModel one=new AllOneModel(id,category,spanish,french,catFre);
                        list.add(one);
                        Log.d("response",""+spanish);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }


            }

            // The displayed order is random on each load, independent of the JSON key order.
            Collections.shuffle(list);


            // A new SpanAdapter wraps the same list object; setAdapter already draws every row.
            adapter=new SpanAdapter(list,getActivity());
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            pb.setVisibility(View.GONE);

        }

    }
}

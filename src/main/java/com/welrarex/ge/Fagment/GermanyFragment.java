/*
 * Fetches a JSON document through the shared Retrofit client, turns each entry under its "Staus"
 * object into an AllOneModel, shuffles the entries and shows them in a vertical RecyclerView
 * through FrenchAdapter. onCreateView inflates the layout, wires up the list and the spinner, then
 * starts the asynchronous request. The response callback hands the "Staus" object to
 * parseStatusJson, which refills the list field and installs a new adapter. The spinner is hidden
 * only after that parse runs.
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
import com.welrarex.ge.Adapter.FrenchAdapter;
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

public class GermanyFragment extends Fragment {

    View view;
    FrenchAdapter adapter;
    RecyclerView recyclerView;
    Retrofit retrofit;
    SpinKitView pb;
    /**
     * Owned by this fragment and handed to each adapter it builds; parseStatusJson refills it on
     * every response.
     */
    ArrayList<AllOneModel> list = new ArrayList<>();

    public GermanyFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
         view=inflater.inflate(R.layout.fragment_germany, container, false);
         recyclerView=view.findViewById(R.id.recyclerView);
        recyclerView.hasFixedSize();

        pb = view.findViewById(R.id.pb);


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // getString needs the fragment attached, which holds inside onCreateView. The base URL
        // counts only if this is the first client built in the process.
        retrofit = RetofitClient.getInstance(getString(R.string.myurl));
        // The path is resolved against the base URL. enqueue runs the request off the main thread,
        // and Retrofit on Android delivers the callback on the main thread, so the views can be
        // touched there.
        retrofit.create(ApiPlace.class).getStatus("86a40924ba2e0ee731ba1641ddec509bd32f8c2f/Good%2520night%25202020").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


                // A non-2xx status skips parsing entirely.
                if (response.isSuccessful()){


                    try {
                        if (response.body()!=null) {

                            // string() reads and closes the body, so it can be called only once
                            // per response.
                            String responseData = response.body().string();
                            JSONObject Jobject = new JSONObject(responseData);
                            // getJSONObject throws if "Staus" is missing or is not an object,
                            // which lands in the catch below and leaves the list unchanged.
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
     * Each value under Jstatus_data must be an object with Id, Catagory, Spanish, French and
     * Cat_fre. An entry that lacks one of these, or has a non-numeric Id, is printed and skipped,
     * and the rest are kept. For example, three entries where one lacks French yield a list of
     * two.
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


            // Shuffling gives a new random order on each load, so the key order in the JSON does
            // not matter.
            Collections.shuffle(list);
            // A fresh adapter is built for each response rather than updating the old one, and
            // setAdapter already binds every row.
            adapter=new FrenchAdapter(list,getActivity());
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            pb.setVisibility(View.GONE);

        }

    }
}

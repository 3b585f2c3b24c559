/*
 * One GET request whose URL is supplied per call, returning the raw body.
 */
package com.welrarex.ge.ApiHolder;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiPlace {

    @GET
    Call<ResponseBody> getStatus(@Url String url);

}

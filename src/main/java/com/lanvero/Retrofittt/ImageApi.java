/*
 * Declares a single Retrofit multipart POST to api/ImageUpload that sends one file part and parses
 * the reply as Image_Upload_Response.
 */
package com.lanvero.Retrofittt;

import com.lanvero.Pratice_Test_File.Submit_Assignmnet.Image_Upload_Response;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ImageApi {
    @Multipart
    @POST("api/ImageUpload")
    Call<Image_Upload_Response> uploadImage(@Part MultipartBody.Part file);

}

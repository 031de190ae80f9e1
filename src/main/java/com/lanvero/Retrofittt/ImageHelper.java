/*
 * Holds one shared Retrofit client for the image server and turns a local file path into a
 * multipart upload. init() builds the ImageApi proxy from pathh through retrofit().
 * call_uploadimage wraps the file in an "image" form part and enqueues the request, so init() must
 * run first or imageApi is still null.
 */
package com.lanvero.Retrofittt;

import com.lanvero.Pratice_Test_File.Submit_Assignmnet.Image_Upload_Response;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ImageHelper
{
    public static  final String pathh="http://apifile.school.example/";

    /**
     * Created eagerly when the class loads; the private constructor does nothing, so all setup
     * waits for init().
     */
    private static ImageHelper ourInstance = new ImageHelper();
    public static ImageHelper getInstance() {
        return ourInstance;
    }
    ImageApi imageApi;

    private ImageHelper()
    {


    }
    public void init()
    {
        imageApi = retrofit(pathh).create(ImageApi.class);

    }

    /** Retrofit for the given server, with Gson and a logging OkHttp client; RetrofitHelper uses it too. */
    static Retrofit retrofit(String baseUrl)
    {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs whole request and response bodies, including the uploaded image bytes.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }
    public void call_uploadimage(Callback<Image_Upload_Response> returndata, String image) {

        MultipartBody.Part imgFile;

        // A null path throws here. An empty path sends an "image" field with an empty value and no
        // file.
        if (image.equalsIgnoreCase("")) {

            imgFile = MultipartBody.Part.createFormData("image", "");

        } else {

            File imageFile = new File(image);

            RequestBody reqBody = RequestBody.create(MediaType.parse("image/*"), imageFile);
            imgFile = MultipartBody.Part.createFormData("image", imageFile.getName(), reqBody);
        }
        // Runs asynchronously, and the outcome reaches returndata.
        imageApi.uploadImage(imgFile).enqueue(returndata);
    }
}

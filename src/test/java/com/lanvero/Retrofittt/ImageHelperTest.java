/*
 * Sends a file path through ImageHelper.call_uploadimage and reads the multipart POST it sends.
 * The mock server answers /api/ImageUpload with a Success status. The callback stores the
 * response, waitFor polls for it, and then the recorded request is taken from the server. A real
 * file is sent as an image part with its file name and bytes; an empty path still sends an image
 * part, with no file name.
 */
package com.lanvero.Retrofittt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanvero.Pratice_Test_File.Submit_Assignmnet.Image_Upload_Response;
import com.lanvero.ServerTest;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageHelperTest extends ServerTest {
    /**
     * Holds the response from the callback so the waitFor condition can read it.
     */
    private final AtomicReference<Response<Image_Upload_Response>> answer = new AtomicReference<>();

    private RecordedRequest upload(String path) throws Exception {
        // The upload path is not under RestServiceImpl.svc, so its key is put straight into
        // answers and not through answer().
        answers.put("/api/ImageUpload", "{\"Status\":\"Success\"}");
        ImageHelper.getInstance().init();
        ImageHelper.getInstance().call_uploadimage(new Callback<Image_Upload_Response>() {
            @Override
            public void onResponse(Call<Image_Upload_Response> call, Response<Image_Upload_Response> response) {
                answer.set(response);
            }

            @Override
            public void onFailure(Call<Image_Upload_Response> call, Throwable t) {
            }
        }, path);
        waitFor(() -> answer.get() != null);
        assertTrue(answer.get().isSuccessful());
        // The upload is the only request in these tests, so takeRequest returns it.
        return server.takeRequest();
    }

    @Test
    public void fileIsPostedAsTheImagePart() throws Exception {
        File photo = File.createTempFile("homework", ".jpg");
        Files.write(photo.toPath(), "picture bytes".getBytes());
        RecordedRequest request = upload(photo.getPath());
        // The request went through the proxy, so its request line has the full URL with the host.
        assertEquals("POST http://apifile.school.example/api/ImageUpload HTTP/1.1", request.getRequestLine());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("name=\"image\"; filename=\"" + photo.getName() + "\""));
        assertTrue(body, body.contains("picture bytes"));
    }

    @Test
    public void emptyPathPostsAnEmptyImagePart() throws Exception {
        String body = upload("").getBody().readUtf8();
        // The part name is followed directly by the line break, so no filename attribute was
        // written.
        assertTrue(body, body.contains("name=\"image\"\r\n"));
    }
}

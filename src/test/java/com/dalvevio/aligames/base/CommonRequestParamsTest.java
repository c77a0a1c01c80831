/*
 * Checks that putParams with a list of files turns into one multipart entry per file. Each key is
 * the field name followed by the file name in form-data header form, so two files under "images"
 * give two keys. Each body is as long as its file: a.jpg holds 2 bytes and b.jpg holds 1, giving
 * lengths 2 and 1.
 */
package com.dalvevio.aligames.base;

import static org.junit.Assert.assertEquals;

import com.dalvevio.aligames.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import okhttp3.RequestBody;

/** The parameters a request is built from (CommonRequestParams). */
public class CommonRequestParamsTest extends AppTest {

    @Test
    public void aListOfFilesIsSentAsOnePartPerFile() throws IOException {
        File a = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.jpg");
        File b = new File(RuntimeEnvironment.getApplication().getCacheDir(), "b.jpg");
        Files.write(a.toPath(), new byte[]{1, 2});
        Files.write(b.toPath(), new byte[]{3});
        // Each entry's length comes from the file's bytes on disk, not from the list.
        CommonRequestParams params = CommonRequestParams.getRequestParams();
        params.putParams("images", Arrays.asList(a, b));

        Map<String, RequestBody> parts = params.getMultipartParams();
        assertEquals(2, parts.get("images\"; filename=\"a.jpg").contentLength());
        assertEquals(1, parts.get("images\"; filename=\"b.jpg").contentLength());
    }
}

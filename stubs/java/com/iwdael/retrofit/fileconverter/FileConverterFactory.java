// Stand-in for the FileConverterFactory library (com.iwdael.retrofit, not served by the Maven
// registry), written from its callers: an API method declared to return File gets the response
// body written to a new file in the given folder.
package com.iwdael.retrofit.fileconverter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class FileConverterFactory extends Converter.Factory {
    private final File dir;

    private FileConverterFactory(File dir) {
        this.dir = dir;
    }

    public static FileConverterFactory create(File dir) {
        return new FileConverterFactory(dir);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type != File.class) {
            return null;
        }
        return (Converter<ResponseBody, File>) body -> {
            dir.mkdirs();
            File file = File.createTempFile("download", ".tmp", dir);
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                file.delete();
                throw e;
            } finally {
                body.close();
            }
            return file;
        };
    }
}

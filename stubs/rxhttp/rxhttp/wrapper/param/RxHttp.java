// Stand-in for RxHttp's rxhttp.wrapper.param.RxHttp (normally generated): requests sent with OkHttp, JSON read with Gson, as RxJava 2 Observables.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.entity.Progress;

public class RxHttp {
    /**
     * One default OkHttpClient serves every call in this stub, whereas RxHttp lets the app install
     * its own client when it is initialised.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private final boolean post;
    private final String url;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final List<Object[]> files = new ArrayList<>();
    private final Request.Builder request = new Request.Builder();

    private RxHttp(boolean post, String url) {
        this.post = post;
        this.url = url;
    }

    public static RxHttp get(String url) {
        return new RxHttp(false, url);
    }

    public static RxHttp postForm(String url) {
        return new RxHttp(true, url);
    }

    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public RxHttp addHeader(String key, String value) {
        request.addHeader(key, value);
        return this;
    }

    public RxHttp addFile(String key, File file) {
        files.add(new Object[]{key, file});
        return this;
    }

    private Request buildRequest() {
        if (!post) {
            HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                builder.addQueryParameter(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
            return request.url(builder.build()).get().build();
        }
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> e : params.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
            for (Object[] f : files) {
                File file = (File) f[1];
                multipart.addFormDataPart((String) f[0], file.getName(),
                        RequestBody.create(file, MediaType.parse("application/octet-stream")));
            }
            body = multipart.build();
        }
        return request.url(url).post(body).build();
    }

    private Response execute() throws IOException {
        Response response = CLIENT.newCall(buildRequest()).execute();
        if (!response.isSuccessful()) {
            response.close();
            // This stub reports a non-2xx status as a plain IOException; RxHttp uses its own
            // HttpStatusCodeException, which carries the status code and response.
            throw new IOException("HTTP " + response.code() + " for " + url);
        }
        return response;
    }

    /** Sends the request on the io scheduler and converts the JSON body to the given class. */
    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> {
            try (Response response = execute()) {
                return GSON.fromJson(response.body().string(), type);
            }
        }).subscribeOn(Schedulers.io());
    }

    /** Downloads the body to destPath; emits destPath when done. */
    public Observable<String> asDownload(String destPath) {
        return asDownload(destPath, null, null);
    }

    /** As asDownload(destPath), with each whole-percent step handed to progressConsumer on the given scheduler. */
    public Observable<String> asDownload(String destPath, Consumer<Progress> progressConsumer, Scheduler observeOnScheduler) {
        Observable<Object> download = Observable.create(emitter -> {
            try (Response response = execute()) {
                ResponseBody body = response.body();
                long total = body.contentLength();
                File dest = new File(destPath);
                File parent = dest.getParentFile();
                if (parent != null) parent.mkdirs();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(dest)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int lastPercent = -1;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (emitter.isDisposed()) return;
                        out.write(buffer, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            emitter.onNext(new Progress(percent, done, total));
                        }
                    }
                    if (lastPercent != 100) emitter.onNext(new Progress(100, done, done));
                }
                emitter.onNext(dest.getAbsolutePath());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
        if (observeOnScheduler != null) download = download.observeOn(observeOnScheduler);
        return download
                .doOnNext(item -> {
                    if (item instanceof Progress && progressConsumer != null) progressConsumer.accept((Progress) item);
                })
                .filter(item -> item instanceof String)
                .map(item -> (String) item);
    }
}

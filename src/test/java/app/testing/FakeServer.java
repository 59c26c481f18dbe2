package app.testing;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import android.os.Looper;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import rxhttp.RxHttpPlugins;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's servers for a test: installed in the app's RxHttp client, it answers every request
 * inside this process, by URL path, with the JSON the test gave for that path (404 for any other),
 * so no request leaves the machine. Every request is kept with its body for the test to check.
 */
public final class FakeServer implements Interceptor {

    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<Request> requests = new ArrayList<>();
    private final List<String> bodies = new ArrayList<>();

    private static FakeServer installed;

    /** Puts a server behind the client the app's RxHttp requests use from now on. */
    public static FakeServer install() {
        installed = new FakeServer();
        RxHttpPlugins.create(RxHttpPlugins.getOkHttpClient().newBuilder().addInterceptor(installed).build());
        return installed;
    }

    /** The server installed last, or a new one when none is. */
    public static FakeServer installed() {
        return installed != null && RxHttpPlugins.getOkHttpClient().interceptors().contains(installed) ? installed : install();
    }

    /** Requests to a URL whose path is {@code path} (any host) get {@code json}. */
    public FakeServer answer(String path, String json) {
        answers.put(path.toLowerCase(), json);
        return this;
    }

    /** Requests to {@code path} get no answer from now on (404, Not Found). */
    public FakeServer forget(String path) {
        answers.remove(path.toLowerCase());
        return this;
    }

    /** Empty answers to what the home page (MainActivity) fetches by itself when it opens. */
    public FakeServer answerHome() {
        return answer("/Living/GetGiftPanel", "{\"giftList\":[],\"tabList\":[]}")
                .answer("/Fans/GetMyFollowList", "{\"list\":[]}")
                .answer("/UserInfo/GetUserDetail", "{\"baseInfo\":{\"useridx\":1001,\"myname\":\"Ann\"},\"otherInfo\":{},\"familyInfo\":{}}")
                .answer("/GetMomentsNotify", "{\"status\":0}")
                .answer("/Fans/GetMyFollowMoreRoomList", "[]")
                .answer("/Living/GetTispActive", "{\"list\":[]}")
                .answer("/Game/ExitGame", "0")
                // The store (the billing stand-in) connects at the start: no products, switches off.
                .answer("/Obtain/Index", "{\"list\":[]}")
                .answer("/About/ObtainSwitch", "0");
    }

    /** The requests made to {@code path} so far, oldest first. */
    public synchronized List<Request> requests(String path) {
        List<Request> found = new ArrayList<>();
        for (Request request : requests) {
            if (request.url().encodedPath().equalsIgnoreCase(path)) {
                found.add(request);
            }
        }
        return found;
    }

    /** The body text of the last request to {@code path}, or null when none was made. */
    public synchronized String lastBody(String path) {
        String body = null;
        for (int i = 0; i < requests.size(); i++) {
            if (requests.get(i).url().encodedPath().equalsIgnoreCase(path)) {
                body = bodies.get(i);
            }
        }
        return body;
    }

    /**
     * Runs the main looper until {@code done} holds (answers come back on OkHttp's threads and
     * are posted to the main thread); fails after twenty seconds (a loaded machine is slow).
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Buffer body = new Buffer();
        if (request.body() != null) {
            request.body().writeTo(body);
        }
        synchronized (this) {
            requests.add(request);
            bodies.add(body.readUtf8());
        }
        String json = answers.get(request.url().encodedPath().toLowerCase());
        if (json == null) {
            System.out.println("FakeServer: no answer for " + request.url());
        }
        return new Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(json == null ? 404 : 200)
                .message(json == null ? "Not Found" : "OK")
                .body(ResponseBody.create(json == null ? "" : json, MediaType.get("application/json")))
                .build();
    }
}

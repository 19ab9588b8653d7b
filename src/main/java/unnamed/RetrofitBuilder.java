package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.application.MyApplication;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit service of the frames server. The base URL is a setting: the preference
 * "frames_server_url" (prefs "com.weldefen.photoframe") when set, else the string resource
 * frames_server_url. The user name and password the caller passes go with every request as HTTP
 * Basic auth. Answers are handed to the callbacks on the main thread.
 */
public final class RetrofitBuilder {
    private RetrofitBuilder() {
    }

    private static String baseUrl(Context context) {
        String url = context.getSharedPreferences("com.weldefen.photoframe", Context.MODE_PRIVATE)
                .getString("frames_server_url", context.getString(R.string.frames_server_url));
        return url.endsWith("/") ? url : url + "/";
    }

    public static <S> S createService(Class<S> serviceClass, String user, String password) {
        final String credentials = Credentials.basic(user, password);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", credentials).build()))
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl(MyApplication.getInstance()))
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }
}

/*
 * Builds one Api_Interface lazily and reuses it until the base URL resolved on a call differs from
 * the one it was built with. callAPI is synchronized, so concurrent callers share the instance and
 * the two static fields change together. The client uses the platform's default trust store in a
 * TLSv1.2 context, with 60-second connect and read timeouts.
 */
package com.testing.hypnoworld.service.network;

import android.os.Handler;
import android.os.Looper;

import com.testing.hypnoworld.service.interfaces.Api_Interface;
import com.testing.hypnoworld.utils.Constant;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit client of the backend. The base is Constant.BASE_URL unless the system
 * property "hypnoworld.baseUrl" names another one.
 */
public class RetrofitUtils {

    private static Api_Interface apiInterface;
    private static String apiBaseUrl;

    public static synchronized Api_Interface callAPI() throws NoSuchAlgorithmException, KeyManagementException {
        // The property is read on every call, so changing it makes the next call rebuild the
        // client.
        String baseUrl = System.getProperty("hypnoworld.baseUrl", Constant.BASE_URL);
        if (apiInterface == null || !baseUrl.equals(apiBaseUrl)) {
            X509TrustManager trustManager;
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the system's default trust store.
                factory.init((KeyStore) null);
                // The first manager is cast to X509TrustManager; the same object is given to
                // OkHttp together with the socket factory.
                trustManager = (X509TrustManager) factory.getTrustManagers()[0];
            } catch (KeyStoreException e) {
                throw new KeyManagementException(e);
            }
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, new X509TrustManager[]{trustManager}, null);

            OkHttpClient client = new OkHttpClient.Builder()
                    .sslSocketFactory(sslContext.getSocketFactory(), trustManager)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();

            // callbacks run on the main thread, where the screens handle them
            Handler mainHandler = new Handler(Looper.getMainLooper());
            // Retrofit's build throws IllegalArgumentException when the base URL's path does not
            // end in '/', and this applies to a value from the property too.
            apiInterface = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .callbackExecutor(mainHandler::post)
                    .build()
                    .create(Api_Interface.class);
            // Set only after build succeeds, so a failed build leaves the previous instance and
            // URL still paired.
            apiBaseUrl = baseUrl;
        }
        return apiInterface;
    }
}

/*
 * Sends one transaction record to a remote endpoint as a multipart form on a background thread,
 * then reports the outcome on the main thread. The base URL and credentials come from the
 * three-argument constructor or from the public fields; the no-argument constructor leaves them
 * empty. Each call to sendTransactionInfo starts its own thread. That thread builds a Basic
 * authorization header from apiKeyId and apiSecret, posts app_id, transaction_type and a prefixed
 * transaction_log, and then posts onSuccess or onFailure through handler.
 */
package com.zennetia.android.sdk.transactionsdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.annotation.Keep;

import transaction.TransactionCodes;

import com.zennetia.android.sdk.transactionsdk.rest.MultipartUtility;

import java.text.SimpleDateFormat;
import java.util.Date;

@Keep
public class SDKTransactionManager {

    /**
     * The request URL is baseUrl joined directly to saveTransactionMethod with no separator, so
     * baseUrl must end with a slash.
     */
    public String baseUrl = "", apiKeyId = "", apiSecret = "", saveTransactionMethod = "torus/sdk/transaction_save";

    private static final String TAG = SDKTransactionManager.class.getName();
    private int DEFAULT_CODE = 0;
    private String DEFAULT_MESSAGE = "";
    private int STATUS_FAILURE = 0;
    private int STATUS_SUCCESS = 1;
    /**
     * Both constructors assign handler; sendTransactionInfo posts every
     * callback through it.
     */
    public Handler handler;

    public SDKTransactionManager() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    public SDKTransactionManager(String baseUrl, String apiKeyId, String apiSecret) {
        this.baseUrl = baseUrl;
        this.apiKeyId = apiKeyId;
        this.apiSecret = apiSecret;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Keep
    public void sendTransactionInfo(String appId, String transactionType, String transactionLog, SDKTransactionCallback callback) {
        // Each call gets a fresh thread, so the network work stays off the caller's thread and
        // calls are not queued; concurrent calls run in parallel.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String charset, timestamp, authorizationHeader;
                    charset = "UTF-8";
                    int transactionCode = TransactionCodes.code;
                    // SimpleDateFormat built from a pattern alone uses the device's default locale
                    // and time zone.
                    timestamp = new SimpleDateFormat("yyyyMMddhhmmss").format(new Date());
                    // For example, id "k" and secret "s" give "k:s", which encodes to "azpz", so
                    // the header is "Basic azpz". Base64.DEFAULT wraps long output with newlines,
                    // and the replace strips them so the header stays on one line.
                    authorizationHeader = String.format("Basic %s", Base64
                            .encodeToString(String.format("%s:%s", apiKeyId, apiSecret).getBytes(),
                                    Base64.DEFAULT).replace("\n", ""));
                    // Any exception from these MultipartUtility calls falls to the outer catch, so
                    // the callback gets onFailure(108, "Network Error") whatever the cause.
                    MultipartUtility multipart = new MultipartUtility(baseUrl + saveTransactionMethod, charset,
                            authorizationHeader, timestamp);
                    multipart.addFormField("app_id", appId);
                    multipart.addFormField("transaction_type", transactionType);
                    // A log "abc" is sent as the label from getTorusSdkVersion, a pipe, then
                    // "abc".
                    multipart.addFormField("transaction_log", String.format("%s|%s", getTorusSdkVersion(), transactionLog));
                    multipart.finish();
                    try {
                        // This is reached only when finish returns without throwing.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailure(108, "Network Error");
                            }
                        });
                    }

                } catch (Exception e) {
                    // Failures are logged by stack trace and never rethrown, so the thread ends
                    // normally after the callback is posted.
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(108, "Network Error");
                        }
                    });
                }
            }
        });
        thread.start();
    }

    /**
     * This constant label is put in front of every transaction log.
     */
    private String getTorusSdkVersion() {
        return "Torus_1.2.1_release";
    }
}

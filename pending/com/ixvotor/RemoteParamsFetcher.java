package com.ixvotor;

/**
 * Fetches the project's remote params from the
 * `internal/v1/projects/{projectId}/remote-params` endpoint on a background thread.
 * Returns the cached params directly when they are already present.
 */
public final class RemoteParamsFetcher {
    static RemoteParams cachedParams;

    public interface RemoteParamsCallback {
    }

    public static void fetch(String projectId, RemoteParamsListener remoteParamsListener) {
        RemoteParams remoteParams = cachedParams;
        // A cache hit answers synchronously on the caller's thread. A miss starts its own thread
        // on every call and answers later.
        if (remoteParams != null) {
            remoteParamsListener.onRemoteParams(remoteParams);
            return;
        }

        String url = android.support.v4.media.a_2.n("internal/v1/projects/", projectId, "/remote-params");
        RemoteParamsHandler remoteParamsHandler = new RemoteParamsHandler(remoteParamsListener);

        new Thread(new ParamsRequest(url, remoteParamsHandler)).start();
    }
}

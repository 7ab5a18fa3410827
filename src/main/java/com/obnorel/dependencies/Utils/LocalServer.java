/*
 * Reroutes outgoing OkHttp requests so that hosts ending in ".example" reach the server named by
 * the obnorel.server property. The interceptor is built once and handed to clients such as the one
 * in LocalServerGlideModule.
 */
package com.obnorel.dependencies.Utils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * The setting that points the app's network addresses at the back-end stand-in on this machine:
 * the system property obnorel.server, "host:port". While it is set, every request to a host under
 * ".example" goes to http://host:port with the same path and query, the original host in the
 * header X-Original-Host. Unset, requests go where the code sends them.
 */
public final class LocalServer {
    public static final String PROPERTY = "obnorel.server";

    private LocalServer() {
    }

    public static Interceptor interceptor() {
        return chain -> {
            Request request = chain.request();
            // The property is read on every request rather than when the interceptor is built, so
            // setting or clearing it also affects clients that already exist.
            String server = System.getProperty(PROPERTY);
            HttpUrl url = request.url();
            if (server == null || server.isEmpty() || !url.host().endsWith(".example")) {
                return chain.proceed(request);
            }
            // Only the host and port are taken from the parsed address; the scheme becomes http,
            // and the path and query stay those of the original url, so a request for /a?b=1 keeps
            // /a?b=1.
            HttpUrl local = HttpUrl.get("http://" + server + "/");
            return chain.proceed(request.newBuilder()
                    .url(url.newBuilder().scheme("http").host(local.host()).port(local.port()).build())
                    .header("X-Original-Host", url.host())
                    .build());
        };
    }
}

package com.pririnia.tamilvideostatus;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * Holds the one Volley request queue of the app, built on the application context so that it
 * outlives the service or activity that first asks for it.
 */
public class MySingleton {
    /**
     * Set once under the class lock in getmInstance and kept for the life of the process.
     */
    private static MySingleton mInstance;
    private final RequestQueue requestQueue;

    private MySingleton(Context context) {
        // Built by hand rather than with Volley.newRequestQueue, whose fallback for old platforms
        // needs the Apache HTTP client that recent platforms no longer ship.
        requestQueue = new RequestQueue(new DiskBasedCache(new File(context.getApplicationContext().getCacheDir(), "volley")),
                new BasicNetwork(new HurlStack()));
        // Volley holds added requests until the queue is started, so without this call nothing
        // would be sent.
        requestQueue.start();
    }

    /**
     * Synchronized so two threads asking at once cannot each build a queue with its own cache and
     * dispatch threads. The context passed after the first call is ignored.
     */
    public static synchronized MySingleton getmInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MySingleton(context);
        }
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }
}

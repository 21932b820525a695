/*
 * Singleton Runnable, reachable only through INSTANCE, whose run does nothing.
 */
package com.pririnia.instasaver.api;

public final class RestClientTask implements Runnable {
    public static final RestClientTask INSTANCE = new RestClientTask();

    private RestClientTask() {
    }

    @Override
    public final void run() {
    }
}

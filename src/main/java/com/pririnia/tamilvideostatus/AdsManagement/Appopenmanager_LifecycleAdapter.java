/*
 * Passes process lifecycle events to Appopenmanager: only ON_START, and only outside an onAny
 * dispatch, reaches its onStart.
 */
package com.pririnia.tamilvideostatus.AdsManagement;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class Appopenmanager_LifecycleAdapter implements GeneratedAdapter {
    final Appopenmanager mReceiver;

    Appopenmanager_LifecycleAdapter(Appopenmanager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (!onAny) {
            // With no logger the call always runs; with one, it runs only if approveCall accepts
            // the name with type 1.
            if (event == Lifecycle.Event.ON_START && (!hasLogger || logger.approveCall("onStart", 1))) {
                this.mReceiver.onStart();
            }
        }
    }
}

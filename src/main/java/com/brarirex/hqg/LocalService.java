/*
 * Bound service whose onBind hands every client one shared plain Binder, which exposes no methods.
 */
package com.brarirex.hqg;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class LocalService extends Service {
    private final IBinder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}

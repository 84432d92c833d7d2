/*
 * A minimal host activity: onCreate hands itself to the SDK's init, every later lifecycle step is
 * forwarded after the platform's own, and the back key never finishes the activity directly.
 */
package com.gallefen.example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.gallefen.jni.CompletionHandler;
import com.gallefen.jni.GalleFenSdkManager;
import com.gallefen.jni.UnityApi;

/**
 * The game's part, as a Unity game's activity plays it: it inits the SDK, forwards its lifecycle
 * and sends its back press through the SDK's exit.
 */
public class GameActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityApi.initGalleFenSDK(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        GalleFenSdkManager.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GalleFenSdkManager.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GalleFenSdkManager.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        GalleFenSdkManager.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GalleFenSdkManager.getInstance().onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity closes only if the SDK's exit
        // finishes it; the handler just logs the answer.
        UnityApi.onBackPressed(new CompletionHandler<Integer>() {
            @Override
            public void complete(Integer result) {
                Log.i("GameActivity", "exit answered " + result);
            }
        });
    }
}

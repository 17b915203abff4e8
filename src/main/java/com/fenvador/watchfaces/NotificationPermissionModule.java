/*
 * Reports Android notification permission state to JavaScript through the React Native bridge.
 * Both bridge methods resolve true below Android 13, where no runtime grant exists; from Android
 * 13 on, they read the POST_NOTIFICATIONS grant, and checkAndRequestNotificationPermission also
 * opens the system prompt when that grant is missing.
 */
package com.fenvador.watchfaces;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class NotificationPermissionModule extends ReactContextBaseJavaModule {
    
    /**
     * Tag passed to requestPermissions, so the activity's permission-result callback can tell this
     * request apart from others.
     */
    private static final int REQUEST_CODE_NOTIFICATION_PERMISSION = 1001;
    private Promise permissionPromise;

    public NotificationPermissionModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        // JavaScript looks the module up by this name, so renaming it breaks existing callers.
        return "NotificationPermission";
    }

    @ReactMethod
    public void checkAndRequestNotificationPermission(Promise promise) {
        // TIRAMISU is API 33, the first level where posting notifications needs a runtime grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ - Check POST_NOTIFICATIONS permission
            if (ContextCompat.checkSelfPermission(getReactApplicationContext(), 
                android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                // Permission already granted
                promise.resolve(true);
            } else {
                // Request permission; report not granted for now
                Activity activity = getCurrentActivity();
                // The system prompt needs a foreground Activity, so rejecting here gives
                // JavaScript an error code distinct from a plain denial.
                if (activity == null) {
                    promise.reject("E_ACTIVITY_DOES_NOT_EXIST", "No current activity");
                    return;
                }
                ActivityCompat.requestPermissions(activity, 
                    new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 
                    REQUEST_CODE_NOTIFICATION_PERMISSION);
                // Resolves false at once without waiting for the user's answer, so callers must
                // call checkNotificationPermission later to learn the result.
                promise.resolve(false);
            }
        } else {
            // Android < 13, permission granted by default
            promise.resolve(true);
        }
    }

    @ReactMethod
    public void checkNotificationPermission(Promise promise) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Only reads the current grant and never shows a prompt, so it can be polled freely.
            boolean hasPermission = ContextCompat.checkSelfPermission(getReactApplicationContext(), 
                android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
            promise.resolve(hasPermission);
        } else {
            // Android < 13, permission granted by default
            promise.resolve(true);
        }
    }

}

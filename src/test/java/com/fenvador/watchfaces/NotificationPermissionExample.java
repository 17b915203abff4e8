/*
 * Drives the module by hand under Robolectric in place of React Native. It builds an activity and
 * context, and takes the module from the package. It runs a check-and-request and prints the
 * permission request the shadow activity recorded. It then optionally grants the permission and
 * checks again, printing each promise's outcome to standard output.
 */
package com.fenvador.watchfaces;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** Plays React Native's part: mvn test -Dtest=NotificationPermissionExample [-Dallow=true] */
@RunWith(RobolectricTestRunner.class)
public class NotificationPermissionExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReactApplicationContext context = new ReactApplicationContext(activity);
        // Makes this activity current for the context; without it the request is expected to
        // reject, as requestWithoutActivityRejects shows.
        context.onHostResume(activity);
        NotificationPermissionModule module = (NotificationPermissionModule) new NotificationPermissionPackage()
            .createNativeModules(context).stream().filter(m -> m.getName().equals("NotificationPermission")).findFirst().get();
        module.checkAndRequestNotificationPermission(print("checkAndRequestNotificationPermission"));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        System.out.println("requested " + Arrays.toString(request.requestedPermissions) + " code " + request.requestCode);
        // Boolean.getBoolean is true only when the allow system property equals true, ignoring
        // case; the grant comes after the request, so only the second check can see it.
        if (Boolean.getBoolean("allow")) {
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        }
        module.checkNotificationPermission(print("checkNotificationPermission"));
    }

    private static Promise print(String method) {
        return new PromiseImpl(args -> System.out.println(method + " resolved " + args[0]),
            args -> System.out.println(method + " rejected " + Arrays.toString(args)));
    }
}

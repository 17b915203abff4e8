/*
 * Unit tests for the notification permission package and module under Robolectric. Each test gets
 * a fresh activity, context and module from the instance fields. It settles the module's promises
 * through PromiseImpl callbacks, then checks the resolved value, the permission request recorded
 * on the shadow activity, or the rejection code. Tests that need a request first call onHostResume
 * so the context has a current activity.
 */
package com.fenvador.watchfaces;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class NotificationPermissionModuleTest {

    /**
     * JUnit builds a new instance for each test, so these fields give every test its own activity
     * and context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ReactApplicationContext context = new ReactApplicationContext(activity);
    private final List<NativeModule> modules = new NotificationPermissionPackage().createNativeModules(context);
    /**
     * Taking the first entry relies on the package giving exactly one module, which the first test
     * checks.
     */
    private final NotificationPermissionModule module = (NotificationPermissionModule) modules.get(0);

    /**
     * Runs a module method with a promise that stores the resolved value in a one-element array,
     * since a lambda cannot assign a local. A rejection fails the test, and null comes back if the
     * promise is never settled.
     */
    private static Object resolved(Consumer<Promise> method) {
        Object[] value = {null};
        method.accept(new PromiseImpl(args -> value[0] = args[0], args -> fail("rejected")));
        return value[0];
    }

    private void grant() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @Test
    public void packageGivesOneModuleNamedNotificationPermission() {
        assertEquals(1, modules.size());
        assertEquals("NotificationPermission", module.getName());
    }

    @Test
    public void checkFollowsGrant() {
        assertEquals(false, resolved(module::checkNotificationPermission));
        grant();
        assertEquals(true, resolved(module::checkNotificationPermission));
    }

    @Test
    public void requestsWhenNotGranted() {
        context.onHostResume(activity);
        assertEquals(false, resolved(module::checkAndRequestNotificationPermission));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);
        assertEquals(1001, request.requestCode);
    }

    @Test
    public void noRequestWhenGranted() {
        context.onHostResume(activity);
        grant();
        assertEquals(true, resolved(module::checkAndRequestNotificationPermission));
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void grantedBelowApi33() {
        context.onHostResume(activity);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a shared static, so it is saved and restored in finally to keep later tests
        // on the real level; at 32 both methods are expected to resolve true with no grant.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            assertEquals(true, resolved(module::checkNotificationPermission));
            assertEquals(true, resolved(module::checkAndRequestNotificationPermission));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void requestWithoutActivityRejects() {
        String[] code = {null};
        // With no onHostResume, the context has no current activity. Overriding the four-argument
        // reject records the error code, and a resolve fails the test.
        module.checkAndRequestNotificationPermission(new PromiseImpl(args -> fail("resolved"), null) {
            @Override
            public void reject(String c, String message, Throwable e, WritableMap userInfo) { code[0] = c; }
        });
        assertEquals("E_ACTIVITY_DOES_NOT_EXIST", code[0]);
    }
}

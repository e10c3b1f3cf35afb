/*
 * Runs Android runtime permission requests for an activity and reports the outcome by reflection.
 * The result goes to the activity method annotated with OnMPermissionGranted, OnMPermissionDenied
 * or OnMPermissionNeverAskAgain whose value equals the request code. A caller chains with,
 * addRequestCode and permissions, then calls request. The activity must forward its own
 * onRequestPermissionsResult to the static method here so the result reaches the annotated method.
 * The static helpers report which permissions are still ungranted, and which of those the system
 * will no longer prompt for.
 */
package com.obleren.contactspace.live.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obleren.contactspace.live.permission.annotation.OnMPermissionDenied;
import com.obleren.contactspace.live.permission.annotation.OnMPermissionGranted;
import com.obleren.contactspace.live.permission.annotation.OnMPermissionNeverAskAgain;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests; the result goes to the activity's methods annotated with the
 * request code.
 */
public class MPermission {

    private final Activity activity;
    /**
     * requestCode stays 0 and permissions stays null until the builder methods set them; request
     * iterates permissions, so it must be set first.
     */
    private int requestCode;
    private String[] permissions;

    private MPermission(Activity activity) {
        this.activity = activity;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public MPermission addRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * Asks for the missing permissions; when none is missing the granted method runs at once.
     */
    public void request() {
        // Only permissions not yet granted are asked for, under the same requestCode so the result
        // can be matched back to the annotated methods.
        List<String> denied = getDeniedPermissions(activity, permissions);
        if (denied.isEmpty()) {
            invoke(activity, OnMPermissionGranted.class, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }

    /**
     * Collects the denied permissions, then picks one callback. Granted is chosen when nothing was
     * denied and at least one result came back. Never-ask-again is chosen when some denied
     * permission shows no rationale and the activity has such a method. Denied is chosen
     * otherwise.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An empty result array, as when the request is cancelled, also leaves denied empty. The
        // length check sends that case to the denied branch instead of granted.
        if (denied.isEmpty() && grantResults.length > 0) {
            invoke(activity, OnMPermissionGranted.class, requestCode);
        } else if (!getNeverAskAgainPermissions(activity, denied.toArray(new String[0])).isEmpty()
                && hasMethod(activity, OnMPermissionNeverAskAgain.class, requestCode)) {
            invoke(activity, OnMPermissionNeverAskAgain.class, requestCode);
        } else {
            invoke(activity, OnMPermissionDenied.class, requestCode);
        }
    }

    public static List<String> getDeniedPermissions(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static List<String> getDeniedPermissionsWithoutNeverAskAgain(Activity activity, String[] permissions) {
        List<String> denied = getDeniedPermissions(activity, permissions);
        // Takes out those the system will no longer prompt for, leaving the ones a new request
        // could still show a dialog for.
        denied.removeAll(getNeverAskAgainPermissions(activity, permissions));
        return denied;
    }

    public static List<String> getNeverAskAgainPermissions(Activity activity, String[] permissions) {
        List<String> neverAsk = new ArrayList<>();
        for (String permission : getDeniedPermissions(activity, permissions)) {
            // A denied permission with no rationale counts as never ask again;
            // shouldShowRequestPermissionRationale also returns false before the first request, so
            // such a permission lands here too.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                neverAsk.add(permission);
            }
        }
        return neverAsk;
    }

    private static boolean hasMethod(Activity activity, Class<? extends Annotation> type, int requestCode) {
        return find(activity, type, requestCode) != null;
    }

    /**
     * An activity without a matching annotated method is skipped silently. Reflection failures,
     * including an exception thrown inside the callback, are rethrown as IllegalStateException.
     */
    private static void invoke(Activity activity, Class<? extends Annotation> type, int requestCode) {
        Method method = find(activity, type, requestCode);
        if (method == null) {
            return;
        }
        try {
            // Lets the annotated callback be private.
            method.setAccessible(true);
            method.invoke(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Method find(Activity activity, Class<? extends Annotation> type, int requestCode) {
        // Walks from the activity's own class up through its superclasses, stopping before
        // Activity, so callbacks declared in a base activity are found too; a match in a subclass
        // is found before one in its superclass.
        for (Class<?> c = activity.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Annotation a = method.getAnnotation(type);
                if (a == null) continue;
                // Each annotation type has its own value(), so the cast follows the instance; the
                // last branch takes any other annotation to be OnMPermissionNeverAskAgain, which
                // holds for the three types this class passes in.
                int value = a instanceof OnMPermissionGranted ? ((OnMPermissionGranted) a).value()
                        : a instanceof OnMPermissionDenied ? ((OnMPermissionDenied) a).value()
                        : ((OnMPermissionNeverAskAgain) a).value();
                if (value == requestCode) return method;
            }
        }
        return null;
    }
}

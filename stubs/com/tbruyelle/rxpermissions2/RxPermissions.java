/* Stand-in for RxPermissions (not served for the support library): asks for runtime permissions
 * through the platform (a headless fragment receives the answer) and gives the answers as
 * observables. */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** One answer: true when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map(new Function<List<Permission>, Boolean>() {
            @Override
            public Boolean apply(List<Permission> answers) {
                for (Permission answer : answers) {
                    if (!answer.granted) return false;
                }
                return true;
            }
        }).toObservable();
    }

    /** One answer per permission, in the order asked. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new java.util.concurrent.Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() {
                return ask(permissions);
            }
        });
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private Observable<Permission> ask(String[] permissions) {
        List<Observable<Permission>> answers = new ArrayList<>();
        List<String> toAsk = new ArrayList<>();
        PermissionsFragment fragment = null;
        for (String permission : permissions) {
            // Only a granted check is made here; the library also answers denied at once, without
            // asking, for a permission revoked by policy.
            if (isGranted(permission)) {
                answers.add(Observable.just(new Permission(permission, true, false)));
                continue;
            }
            if (fragment == null) fragment = fragment();
            PublishSubject<Permission> subject = PublishSubject.create();
            fragment.subjects.put(permission, subject);
            answers.add(subject);
            toAsk.add(permission);
        }
        if (!toAsk.isEmpty()) fragment.requestPermissions(toAsk.toArray(new String[0]), REQUEST_CODE);
        return Observable.concat(answers);
    }

    private PermissionsFragment fragment() {
        FragmentManager fm = activity.getFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return fragment;
    }

    /** Receives the platform's answer and passes it to the waiting subjects. */
    public static class PermissionsFragment extends Fragment {

        /**
         * Unlike the library's fragment, this one does not call setRetainInstance, so a
         * configuration change gives a new fragment with an empty map.
         */
        final java.util.Map<String, PublishSubject<Permission>> subjects = new java.util.HashMap<>();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            for (int i = 0; i < permissions.length; i++) {
                PublishSubject<Permission> subject = subjects.remove(permissions[i]);
                if (subject == null) continue;
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted, !granted && shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }
    }
}

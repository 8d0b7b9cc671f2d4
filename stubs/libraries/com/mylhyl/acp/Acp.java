// Stand-in for the unserved library com.mylhyl.acp (Acp permissions): checks the real permission state. All granted
// -> onGranted(). Otherwise, from a FragmentActivity, the missing ones are requested from the system and the answer
// is passed on (onGranted() or onDenied(still denied)); from any other context onDenied(missing) at once.
package com.mylhyl.acp;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class Acp {

    private final Context context;

    private Acp(Context context) {
        this.context = context;
    }

    public static Acp getInstance(Context context) {
        return new Acp(context);
    }

    public void request(AcpOptions options, AcpListener listener) {
        List<String> missing = denied(context, options.getPermissions());
        if (missing.isEmpty()) {
            listener.onGranted();
        } else if (context instanceof FragmentActivity && !((FragmentActivity) context).isFinishing()) {
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = missing;
            fragment.listener = listener;
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(fragment, "acp_request").commitAllowingStateLoss();
        } else {
            listener.onDenied(missing);
        }
    }

    static List<String> denied(Context context, List<String> permissions) {
        List<String> result = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                result.add(permission);
            }
        }
        return result;
    }

    /** Headless fragment that asks the system for the permissions and reports the answer once. */
    public static class RequestFragment extends Fragment {
        List<String> permissions;
        AcpListener listener;

        @Override
        @SuppressWarnings("deprecation")
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) { // recreated by the system without a caller: nothing to answer
                remove();
                return;
            }
            requestPermissions(permissions.toArray(new String[0]), 1);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            List<String> stillDenied = denied(requireContext(), permissions);
            AcpListener answer = listener;
            listener = null;
            remove();
            if (answer != null) {
                if (stillDenied.isEmpty()) {
                    answer.onGranted();
                } else {
                    answer.onDenied(stillDenied);
                }
            }
        }

        private void remove() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}

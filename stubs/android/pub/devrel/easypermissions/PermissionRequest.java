// Stand-in for EasyPermissions' PermissionRequest: the activity, request code and permissions of
// one request (rationale texts and theme are accepted; the stand-in asks directly).
package pub.devrel.easypermissions;

import android.app.Activity;

public class PermissionRequest {
    final Activity activity;
    final int requestCode;
    final String[] perms;

    private PermissionRequest(Activity activity, int requestCode, String[] perms) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.perms = perms;
    }

    public static class Builder {
        private final Activity activity;
        private final int requestCode;
        private final String[] perms;

        public Builder(Activity activity, int requestCode, String... perms) {
            this.activity = activity;
            this.requestCode = requestCode;
            this.perms = perms;
        }

        /**
         * Rationale, button texts and theme are ignored here; in EasyPermissions they shape the
         * rationale dialog shown before the system request.
         */
        public Builder setRationale(String rationale) {
            return this;
        }

        public Builder setPositiveButtonText(String text) {
            return this;
        }

        public Builder setNegativeButtonText(String text) {
            return this;
        }

        public Builder setTheme(int theme) {
            return this;
        }

        public PermissionRequest build() {
            return new PermissionRequest(activity, requestCode, perms);
        }
    }
}

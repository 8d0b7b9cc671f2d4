// Stand-in for the unserved library com.mylhyl.acp (Acp permissions): the permissions to ask for. Callers chain
// setPermissions(...) once per permission, so each call adds to the list.
package com.mylhyl.acp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AcpOptions {

    private final List<String> permissions;

    private AcpOptions(List<String> permissions) {
        this.permissions = permissions;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public static class Builder {
        private final List<String> permissions = new ArrayList<>();

        public Builder setPermissions(String... permissions) {
            for (String permission : permissions) {
                if (!this.permissions.contains(permission)) {
                    this.permissions.add(permission);
                }
            }
            return this;
        }

        public AcpOptions build() {
            return new AcpOptions(new ArrayList<>(permissions));
        }
    }
}

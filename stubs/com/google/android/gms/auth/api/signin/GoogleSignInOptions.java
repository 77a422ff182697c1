// Stand-in for Google Sign-In's GoogleSignInOptions (play-services-auth): no Play services here.
package com.google.android.gms.auth.api.signin;

/** What the sign-in asks for: the e-mail address and an id token for a server client id. */
public class GoogleSignInOptions {
    private final boolean emailRequested;
    private final String serverClientId;

    private GoogleSignInOptions(boolean emailRequested, String serverClientId) {
        this.emailRequested = emailRequested;
        this.serverClientId = serverClientId;
    }

    boolean isEmailRequested() {
        return emailRequested;
    }

    String getServerClientId() {
        return serverClientId;
    }

    public static final class Builder {
        private boolean emailRequested;
        private String serverClientId;

        public Builder() {
        }

        public Builder requestEmail() {
            emailRequested = true;
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(emailRequested, serverClientId);
        }
    }
}

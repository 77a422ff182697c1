// Stand-in for Google Sign-In's GoogleSignInAccount (play-services-auth): an account only a test's own call supplies.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.os.Bundle;

/**
 * A signed-in Google account. There is no Play services sign-in here, so the only way an account
 * reaches the app is a result Intent built by {@link #createSignInResultIntent}, which a test
 * hands back to the activity that started the sign-in Intent.
 */
public class GoogleSignInAccount {
    static final String EXTRA_ACCOUNT = "com.google.android.gms.auth.api.signin.ACCOUNT";
    private static final String KEY_ID_TOKEN = "idToken";
    private static final String KEY_DISPLAY_NAME = "displayName";

    private final String idToken;
    private final String displayName;

    private GoogleSignInAccount(String idToken, String displayName) {
        this.idToken = idToken;
        this.displayName = displayName;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * The result Intent of a sign-in that chose the account with this id token and display name;
     * {@link GoogleSignIn#getSignedInAccountFromIntent} reads the account back from it.
     */
    public static Intent createSignInResultIntent(String idToken, String displayName) {
        Bundle account = new Bundle();
        account.putString(KEY_ID_TOKEN, idToken);
        account.putString(KEY_DISPLAY_NAME, displayName);
        return new Intent().putExtra(EXTRA_ACCOUNT, account);
    }

    /** The account a result Intent carries, or null when it carries none. */
    static GoogleSignInAccount fromResultIntent(Intent data) {
        if (data == null) return null;
        Bundle account = data.getBundleExtra(EXTRA_ACCOUNT);
        if (account == null) return null;
        return new GoogleSignInAccount(account.getString(KEY_ID_TOKEN), account.getString(KEY_DISPLAY_NAME));
    }
}

/*
 * Offers three ways in. The email and sign-up buttons push LoginFragment or SignUpFragment onto
 * the AuthenticationActivity. The Facebook button starts a Facebook login: success posts a
 * LoginEvent carrying the Facebook access token, failure shows a toast, and cancelling does
 * nothing.
 */
package com.zenvelix.android.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.squareup.picasso.Picasso;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.activities.AuthenticationActivity;
import com.zenvelix.android.models.bus.LoginEvent;

import java.util.Arrays;

/**
 * The first login screen: log in with email, sign up, or log in with Facebook.
 */
public class LoginWallFragment extends BaseFragment {

    Picasso imageLoader;

    /**
     * One CallbackManager per fragment instance. It links the Facebook result, delivered through
     * onActivityResult, to the callback registered in onCreateView.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Archer.getInstance().getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_wall, container, false);
        view.findViewById(R.id.login_email_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AuthenticationActivity) getActivity()).showFragment(new LoginFragment(), true);
            }
        });
        view.findViewById(R.id.signup_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AuthenticationActivity) getActivity()).showFragment(new SignUpFragment(), true);
            }
        });
        // Registered on the shared LoginManager each time the view is created.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                // Only the token string is passed on; the rest of the LoginResult is dropped.
                bus.post(new LoginEvent(result.getAccessToken().getToken()));
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                Toast.makeText(getActivity(), R.string.auth_error, Toast.LENGTH_LONG).show();
            }
        });
        view.findViewById(R.id.facebook_login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the fragment makes the Facebook result come back to this fragment's
                // onActivityResult. Only the email read permission is requested.
                LoginManager.getInstance().logInWithReadPermissions(LoginWallFragment.this, Arrays.asList("email"));
            }
        });
        return view;
    }

    /** The wall is the root: no title, and the navigation closes the screen. */
    @Override
    public void onResume() {
        super.onResume();
        createActionBar().setTitle(null);
        ((AuthenticationActivity) getActivity()).setNavigationDescription(R.string.close);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the Facebook login would finish and none of the registered
        // callbacks would run.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}

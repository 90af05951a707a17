/*
 * Tests AuthenticationActivity and the login state it leaves behind. logIn opens the screen, moves
 * from the wall to the email form, fills the form and taps login, then returns without waiting, so
 * each test chooses what to wait for. The tests cover a successful login storing a token and
 * loading the account, sign-out clearing both, a recreated screen still returning its campaign
 * extra, the wrong-password toast, sign-up, a token posted as a LoginEvent, and back navigation
 * between form and wall.
 */
package com.zenvelix.android;

import android.app.Activity;
import android.widget.EditText;

import com.zenvelix.android.activities.AuthenticationActivity;
import com.zenvelix.android.helpers.AccessTokenStore;
import com.zenvelix.android.models.bus.SignOutEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        StubApp.useStubServer();
    }

    /** Opens the login form from the wall and submits it. */
    static AuthenticationActivity logIn(String email, String password) throws Exception {
        final AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        activity.findViewById(R.id.login_email_button).performClick();
        // The form fields exist only after the wall button switches views, so they are awaited
        // before any text is set.
        StubApp.waitFor(() -> activity.findViewById(R.id.login_email) != null);
        ((EditText) activity.findViewById(R.id.login_email)).setText(email);
        ((EditText) activity.findViewById(R.id.login_password)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
        return activity;
    }

    @Test
    public void loginStoresTokensLoadsTheAccountAndCloses() throws Exception {
        final AuthenticationActivity activity = logIn("ben@example.com", "secret2");
        StubApp.waitFor(activity::isFinishing);
        // RESULT_OK tells a caller that started login for a result that it succeeded.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(AccessTokenStore.hasAccessToken());
        assertEquals("Ben Backer", Archer.getInstance().getMe().getName());

        // Sign-out is checked with no wait, so posting SignOutEvent must clear both the login
        // state and the stored token synchronously.
        Archer.getInstance().getBus().post(new SignOutEvent());
        assertFalse(Archer.getInstance().isLoggedIn());
        assertFalse(AccessTokenStore.hasAccessToken());
    }

    @Test
    public void aRecreatedLoginScreenStillHandsBackTheCampaign() throws Exception {
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), AuthenticationActivity.class)
                .putExtra("campaign", SaveCampaignTest.campaign("101"));
        // recreate() runs before login, so the campaign extra must survive into the rebuilt
        // activity to appear in its result.
        final AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().recreate().get();
        // The login goes through the helper, not this screen's form, yet this screen is still
        // expected to finish by itself.
        SaveCampaignTest.logInAs("ben@example.com", "secret2");
        StubApp.waitFor(activity::isFinishing);
        com.zenvelix.android.models.Campaign campaign = shadowOf(activity).getResultIntent().getParcelableExtra("campaign");
        assertEquals("101", campaign.getId());
    }

    @Test
    public void wrongPasswordShowsTheAuthErrorAndStays() throws Exception {
        final AuthenticationActivity activity = logIn("ben@example.com", "nope");
        // Waits for any toast, then requires it to be the auth_error string while the screen stays
        // open and no one is logged in.
        StubApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.auth_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(Archer.getInstance().isLoggedIn());
    }

    @Test
    public void signUpCreatesTheAccountThenLogsIn() throws Exception {
        final AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        // The same signup_button id first opens the sign-up form, and the later click at the same
        // id submits it.
        activity.findViewById(R.id.signup_button).performClick();
        StubApp.waitFor(() -> activity.findViewById(R.id.signup_email) != null);
        ((EditText) activity.findViewById(R.id.signup_name)).setText("Cy Helper");
        ((EditText) activity.findViewById(R.id.signup_email)).setText("cy@example.com");
        ((EditText) activity.findViewById(R.id.signup_password)).setText("secret3");
        activity.findViewById(R.id.signup_button).performClick();
        StubApp.waitFor(activity::isFinishing);
        assertEquals("Cy Helper", Archer.getInstance().getMe().getName());
    }

    @Test
    public void facebookTokenLogsInTheLinkedAccount() throws Exception {
        // Posts a LoginEvent carrying a token directly on the bus; the linked account must load
        // with no screen involved.
        Archer.getInstance().getBus().post(new com.zenvelix.android.models.bus.LoginEvent("fb-ben"));
        StubApp.waitFor(() -> Archer.getInstance().isLoggedIn());
        assertEquals("Ben Backer", Archer.getInstance().getMe().getName());
    }

    @Test
    public void backFromTheFormReturnsToTheWallAndFromTheWallCloses() throws Exception {
        final AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        activity.findViewById(R.id.login_email_button).performClick();
        StubApp.waitFor(() -> activity.findViewById(R.id.login_email) != null);
        // The first back press returns from the form to the wall without finishing; the second,
        // from the wall, finishes the activity.
        activity.onBackPressed();
        StubApp.waitFor(() -> activity.findViewById(R.id.login_email_button) != null);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

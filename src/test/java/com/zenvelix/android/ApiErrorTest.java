/*
 * Checks, against the stub server, how API failures reach the user: an offline banner, a server's
 * field message in a toast, sign-out on an unknown token, and the general error toast for a bare
 * 422 and for other failures. Each test first points the app at the stub server and then waits on
 * UI state with StubApp.waitFor, since the calls finish asynchronously.
 */
package com.zenvelix.android;

import android.content.Context;
import android.net.ConnectivityManager;

import com.zenvelix.android.activities.DrawerActivity;
import com.zenvelix.android.helpers.AccessTokenStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApiErrorTest {

    @Before
    public void setUp() throws Exception {
        StubApp.useStubServer();
    }

    @Test
    public void offlineShowsTheBannerOnTheCurrentScreen() throws Exception {
        final DrawerActivity activity = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // Lets the screen's startup work settle before the network is taken away.
        StubApp.settle();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to code that asks
        // ConnectivityManager.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Archer.getInstance().getIggService().loadMe("no-such-token");
        StubApp.waitFor(() -> activity.findViewById(R.id.no_internet) != null);
    }

    @Test
    public void refusedFieldShowsTheServersMessage() throws Exception {
        // The stub server is expected to refuse this email as taken, so the toast shows its
        // message for the email field.
        Archer.getInstance().getIggService().signUp("Ada Again", "ada@example.com", "secret1");
        StubApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Email has already been taken", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownTokenSignsOutWithTheAuthError() throws Exception {
        // Logging in first gives a signed-in state that the failing call must clear.
        SaveCampaignTest.logInAs("ada@example.com", "secret1");
        // The server no longer knows the stored token.
        AccessTokenStore.saveTokens("expired-token", "", -1);
        // The test passes only if the failure signs out, clears the stored token and shows the
        // auth error toast.
        Archer.getInstance().getIggService().loadMe("expired-token");
        StubApp.waitFor(() -> !Archer.getInstance().isLoggedIn());
        assertFalse(AccessTokenStore.hasAccessToken());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.auth_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusalWithoutMessagesShowsTheGeneralError() throws Exception {
        String url = StubApp.server().url() + "/v1/accounts";
        // An empty JSON body yields an error response with neither messages nor a description,
        // which must fall back to toast_api_error.
        retrofit.client.Response response = new retrofit.client.Response(url, 422, "Unprocessable", java.util.Collections.emptyList(),
                new retrofit.mime.TypedByteArray("application/json", "{}".getBytes()));
        // The handler is driven directly, with no request made, to isolate its fallback path.
        new ApiErrorHandler(Archer.getInstance().getBus()).handleError(
                retrofit.RetrofitError.httpError(url, response, Archer.getGsonConverter(), com.zenvelix.android.models.IGGErrorResponse.class));
        StubApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_api_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherFailuresShowTheGeneralError() throws Exception {
        // Campaign 999 fails on the stub server; both actions are empty, so the toast can only
        // come from the error handler.
        Archer.getInstance().getIggService().getApi().getCampaignUpdates("999", 1)
                .subscribe(r -> { }, e -> { });
        StubApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_api_error), ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Exercises the comments view of CampaignActivity, which comments opens with launchWith set to
 * "comments". firstComment scans the adapter for the first CommentRow and returns its text, or
 * null when there is none. The waits use it both to detect loading and to check ordering. The
 * tests post a comment through the EditDialogFragment dialog, show the permission row and toast to
 * a user who may not comment, and send a signed-out user to AuthenticationActivity.
 */
package com.zenvelix.android;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import com.zenvelix.android.activities.CampaignActivity;
import com.zenvelix.android.adapters.rows.CommentRow;
import com.zenvelix.android.fragments.EditDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    @Before
    public void setUp() throws Exception {
        StubApp.useStubServer();
    }

    static CampaignActivity comments(String campaignId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampaignActivity.class)
                .putExtra("campaignId", campaignId).putExtra("launchWith", "comments");
        return Robolectric.buildActivity(CampaignActivity.class, intent).setup().get();
    }

    /**
     * Skips non-comment rows such as a permission row, so the result is the first real comment's
     * text. It returns null both for an empty adapter and for one holding no CommentRow.
     */
    static String firstComment(ListView list) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof CommentRow) {
                return ((CommentRow) list.getAdapter().getItem(i)).getComment().getText();
            }
        }
        return null;
    }

    @Test
    public void backerPostsACommentThatTopsTheList() throws Exception {
        // Logs in before the screen opens, so the composer acts for this backer.
        SaveCampaignTest.logInAs("ben@example.com", "secret2");
        final CampaignActivity activity = comments("101");
        final ListView list = (ListView) activity.findViewById(R.id.comments_list_view);
        StubApp.waitFor(() -> firstComment(list) != null);
        // Lets the remaining loads finish so the add button acts on a settled screen.
        StubApp.settle();

        activity.findViewById(R.id.comments_add_button).performClick();
        // The dialog fragment appears asynchronously, so the test waits for the "edit_dialog" tag
        // before reading its dialog.
        StubApp.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("edit_dialog") != null);
        AlertDialog dialog = (AlertDialog) ((EditDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("edit_dialog")).getDialog();
        ((EditText) dialog.findViewById(R.id.edit_dialog_text)).setText("Lovely lanterns");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The new text must become the first CommentRow, not merely appear somewhere in the list.
        StubApp.waitFor(() -> "Lovely lanterns".equals(firstComment(list)));

        // The server keeps it: a new comments screen lists it first.
        final ListView reloaded = (ListView) comments("101").findViewById(R.id.comments_list_view);
        StubApp.waitFor(() -> "Lovely lanterns".equals(firstComment(reloaded)));
    }

    @Test
    public void withoutPermissionTheComposerAsksToContribute() throws Exception {
        SaveCampaignTest.logInAs("ada@example.com", "secret1");
        final CampaignActivity activity = comments("103");
        StubApp.settle();
        ListView list = (ListView) activity.findViewById(R.id.comments_list_view);
        // For campaign 103 this user may not comment, so row 0 is a CommentsPermissionRow whose
        // inflated view shows the contribute_to_comment string.
        assertTrue(list.getAdapter().getItem(0) instanceof com.zenvelix.android.adapters.rows.CommentsPermissionRow);
        assertEquals(activity.getString(R.string.contribute_to_comment), org.robolectric.Shadows.shadowOf(list.getAdapter().getView(0, null, list)).innerText());
        // The add button then shows that same string as a toast instead of opening a dialog.
        activity.findViewById(R.id.comments_add_button).performClick();
        assertEquals(activity.getString(R.string.contribute_to_comment), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedOutTheComposerAsksForLogin() throws Exception {
        final CampaignActivity activity = comments("101");
        StubApp.settle();
        activity.findViewById(R.id.comments_add_button).performClick();
        StubApp.settle();
        // Robolectric's getNextStartedActivityForResult reads only intents started for a result,
        // so the login screen must have been launched that way.
        Intent login = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(com.zenvelix.android.activities.AuthenticationActivity.class.getName(), login.getComponent().getClassName());
    }
}

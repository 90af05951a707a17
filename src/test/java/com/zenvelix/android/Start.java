package com.zenvelix.android;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvelix.android.activities.DrawerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The program's start (README): the stand-in server on localhost, then the app in Robolectric,
 * Archer from the manifest and the launcher DrawerActivity, and what the launcher screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        StubApp.useStubServer();
        System.out.println("Stand-in server: " + StubApp.server().url());
        ActivityController<DrawerActivity> controller = Robolectric.buildActivity(DrawerActivity.class).setup();
        final DrawerActivity activity = controller.get();
        final ListView campaigns = (ListView) activity.findViewById(R.id.campaigns_list_view);
        // The campaigns adapter stays null or empty until the campaign reply is delivered on the
        // main looper; waitFor fails with an AssertionError after ten seconds.
        StubApp.waitFor(() -> campaigns.getAdapter() != null && campaigns.getAdapter().getCount() > 0);
        // Other replies may still be in flight once the first rows exist, so settle pumps the
        // looper for half a second more before anything is read.
        StubApp.settle();

        System.out.println("== " + activity.getString(R.string.app_name) + ": " + activity.getSupportActionBar().getTitle());
        System.out.println("-- drawer");
        printRows((ListView) activity.findViewById(R.id.drawer_listview));
        System.out.println("-- campaigns");
        printRows(campaigns);
        controller.pause().stop().destroy();
    }

    private static void printRows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a new row outside the list, so rows are
            // read even if the list never laid them out.
            View row = adapter.getView(i, null, list);
            StringBuilder line = new StringBuilder();
            collect(row, line);
            // trim drops only the last space, so a row with texts A and B prints as "A | B |".
            System.out.println("  " + line.toString().trim());
        }
    }

    private static void collect(View view, StringBuilder line) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), line);
            }
        }
    }
}

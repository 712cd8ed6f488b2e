/*
 * Checks that the social-network model classes can be built from an in-memory cursor row. Each
 * MatrixCursor is moved to a row before a model object reads it. An attend status that is null or
 * a lowercase value maps to UNKNOWN, while the exact value ATTENDING maps to ATTENDING. A comment
 * whose parent_object_type is null still gives its message and id.
 */
package com.teltario.socialnetwork;

import static org.junit.Assert.assertEquals;

import android.database.MatrixCursor;

import com.teltario.socialnetwork.model.SocialNetworkEvent;
import com.teltario.socialnetwork.model.comment.SocialNetworkComment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SocialNetworkCursorTest {

    @Test
    public void rowsWithoutAKnownStatusOrParentTypeStillGiveTheEventAndTheCommentWithItsMessage() {
        MatrixCursor events = new MatrixCursor(new String[] {"event_id", "event_name", "attend_status"});
        events.addRow(new Object[] {"e1", "Picnic", null});
        events.addRow(new Object[] {"e2", "Concert", "not_replied"});
        events.addRow(new Object[] {"e3", "Dinner", "ATTENDING"});
        // The constructors read the current row, so the cursor must sit on a row first; a fresh
        // cursor sits before the first one.
        events.moveToFirst();
        assertEquals(SocialNetworkEvent.AttendStatus.UNKNOWN, new SocialNetworkEvent(events).getAttendStatus());
        events.moveToNext();
        assertEquals(SocialNetworkEvent.AttendStatus.UNKNOWN, new SocialNetworkEvent(events).getAttendStatus());
        events.moveToNext();
        assertEquals(SocialNetworkEvent.AttendStatus.ATTENDING, new SocialNetworkEvent(events).getAttendStatus());

        MatrixCursor comments = new MatrixCursor(new String[] {"comment_id", "message", "parent_object_type"});
        comments.addRow(new Object[] {"c1", "Happy birthday!", null});
        comments.moveToFirst();
        SocialNetworkComment comment = new SocialNetworkComment(comments);
        assertEquals("Happy birthday!", comment.getMessage());
        assertEquals("c1", comment.getId());
    }
}

/*
 * Exercises DatabaseHandler against Robolectric's SQLite. It stores two notifications, reads them
 * back in insertion order, marks the first as viewed, deletes it by id, and finally empties the
 * table.
 */
package com.pelsator.sadvidhyasankul.Sqlite;

import static org.junit.Assert.assertEquals;

import com.pelsator.sadvidhyasankul.models.NotificationModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    /**
     * Builds a notification with only message, type and date-time set; id and viewno are left for
     * the database to supply.
     */
    private static NotificationModel notification(String message) {
        NotificationModel model = new NotificationModel();
        model.setMessage(message);
        model.setType("Notice");
        model.setDateTime("15/12/2026 09:00");
        return model;
    }

    @Test
    public void storesMarksAndDeletesNotifications() {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        db.addContacts(notification("Holiday on Friday"));
        db.addContacts(notification("Exam on Monday"));

        List<NotificationModel> all = db.getAllContacts();
        assertEquals(2, all.size());
        assertEquals("Holiday on Friday", all.get(0).getMessage());
        assertEquals("Notice", all.get(0).getType());
        assertEquals("15/12/2026 09:00", all.get(0).getDateTime());
        // A freshly stored notification reads back with viewno "0".
        assertEquals("0", all.get(0).getviewno());

        NotificationModel first = all.get(0);
        // updateContact takes the id as a string and returns 1, one row changed. Afterwards only
        // that row's viewno becomes "1"; the second stays "0".
        assertEquals(1, db.updateContact(String.valueOf(first.getId()), first.getMessage(), first.getType(), first.getDateTime()));
        assertEquals("1", db.getAllContacts().get(0).getviewno());
        assertEquals("0", db.getAllContacts().get(1).getviewno());

        // Deleting by id removes only the first row, so the second becomes index 0.
        db.deleteContact(first.getId());
        all = db.getAllContacts();
        assertEquals(1, all.size());
        assertEquals("Exam on Monday", all.get(0).getMessage());

        db.deleteAllContact();
        assertEquals(0, db.getAllContacts().size());
    }
}

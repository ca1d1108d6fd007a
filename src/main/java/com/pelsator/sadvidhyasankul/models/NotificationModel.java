package com.pelsator.sadvidhyasankul.models;

/**
 * Plain holder for one notification: an id plus message, type, date-time and viewno strings.
 * DatabaseHandlerTest expects viewno to read "0" for a stored notification and "1" once it has
 * been updated.
 */
public class NotificationModel {
    int id;
    String message, type, dateTime, viewno;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * The lowercase accessor names are used by callers as they stand, so renaming them breaks
     * those calls.
     */
    public String getviewno() {
        return viewno;
    }

    public void setviewno(String viewno) {
        this.viewno = viewno;
    }
}

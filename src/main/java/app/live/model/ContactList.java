package app.live.model;

import java.util.List;

public class ContactList {

    private List<Contact> contact;

    /**
     * Returns the stored list itself; it is null until set.
     */
    public List<Contact> getContact() {
        return contact;
    }

    public void setContact(List<Contact> contact) {
        this.contact = contact;
    }

    /** One entry of the "contact" list; nothing reads its fields yet. */
    public static class Contact {
    }
}

package app.data;

import java.util.ArrayList;

/**
 * The rooms of a home list page, in the order they show.
 */
public class RoomList<T> extends ArrayList<T> {
}

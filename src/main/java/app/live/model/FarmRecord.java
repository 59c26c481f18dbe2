package app.live.model;

/**
 * Gson model of one farm record (socket command 5104, key "all"); no caller reads its fields yet.
 */
public class FarmRecord {
}

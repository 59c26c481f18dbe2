/*
 * Has no members at all, so an instance can only be told apart by its type.
 */
package app.event;

public class EmptyEvent {

}

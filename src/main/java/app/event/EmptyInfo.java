/*
 * Final class with no members, so its instances carry no data beyond their type.
 */
package app.event;

public final class EmptyInfo {
}

package app.banner;

/**
 * Makes the holder (an ItemHolder) of one banner page.
 */
public interface ItemFactory {
    Object createHolder();
}

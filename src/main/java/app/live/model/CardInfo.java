package app.live.model;

/**
 * What a mount banner shows: the card's name, background, animation and its owner's head and nickname.
 */
public interface CardInfo {
    String getBackground();

    String getHead();

    String getName();

    String getNickname();

    String getSvga();
}

/*
 * Immutable navigation entry: id, name, icon and link are set once by the constructor and only
 * read after that.
 */
package app.live.model;

public final class NavItem {
    private final int id;
    private final String name;
    private final String icon;
    private final String link;

    public NavItem(int id, String name, String icon, String link) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.link = link;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getLink() {
        return this.link;
    }

}

/*
 * Read access to an item's title, summary, details and optional icon.
 */
package menuitems;

public interface MenuItem2 {

    int getDetails();

    int getSummary();

    int getTitle();

    Integer getIcon();
}

package menuitems;

/** A menu entry that only shows its texts in a list; clicking it triggers no navigation. */
public interface ListItem extends MenuItem2 {
}

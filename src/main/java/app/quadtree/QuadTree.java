/*
 * Spatial index that stores items at points inside a rectangle and finds the items whose points
 * lie in a query area. Each node is either a leaf that keeps items in an insertion-ordered set, or
 * an inner node with four children covering its quadrants; a leaf becomes an inner node once it
 * overflows. insert and remove descend by comparing the point with the node's midpoint, so remove
 * finds an item only when given coordinates that route to the leaf holding it. query skips
 * subtrees whose bounds miss the area.
 */
package app.quadtree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;

import coordinates.Coordinate;

import geometry.Point;
import geometry.Rect2;

import shapes.Geometry;

public final class QuadTree<T extends QuadTree.Item> {

    public final Rect2 bounds;
    public final int depth;

    /**
     * Null while this node is a leaf. Once set it holds four children, indexed 0 for x and y below
     * the midpoint, 1 for high x and low y, 2 for low x and high y, 3 for both high.
     */
    public ArrayList children = null;
    /**
     * Created on the first insert into a leaf and nulled when the node splits, so only leaves hold
     * items. Being a set, a second insert of the same item into one leaf keeps one copy.
     */
    public LinkedHashSet items;

    public QuadTree(Rect2 bounds, int depth) {
        this.bounds = bounds;
        this.depth = depth;
    }

    public QuadTree(double d,  double d2, double d3, double d4,  int n) {
        this(new Rect2(d, d2, d3, d4), n);
    }

    /**
     * The midpoint tests are strict, so a point exactly on midX or midY goes to the higher child.
     * Points outside bounds are not rejected; they fall into the edge quadrant on their side.
     */
    public final void insert(double d, double d2, T t) {
        ArrayList arrayList = this.children;
        if (arrayList != null) {
            Rect2 rect2 = this.bounds;
            if (d2 < rect2.midY) {
                if (d < rect2.midX) {
                    ((QuadTree)arrayList.get(0)).insert(d, d2, t);
                    return;
                }
                ((QuadTree)arrayList.get(1)).insert(d, d2, t);
                return;
            }
            if (d < rect2.midX) {
                ((QuadTree)arrayList.get(2)).insert(d, d2, t);
                return;
            }
            ((QuadTree)arrayList.get(3)).insert(d, d2, t);
            return;
        }
        if (this.items == null) {
            this.items = new LinkedHashSet();
        }
        LinkedHashSet linkedHashSet = this.items;
        if (linkedHashSet != null) {
            linkedHashSet.add(t);
        }
        linkedHashSet = this.items;
        // A leaf holding more than 50 items splits into four quadrants, up to depth 40
        if (linkedHashSet != null && linkedHashSet.size() > 50 && this.depth < 40) {
            // Example: the 51st item put into a depth 0 leaf creates four depth 1 children and
            // reinserts all 51. At depth 40 no split happens, so such leaves grow without limit.
            this.children = new ArrayList(4);
            Rect2 rect2 = this.bounds;
            int n2 = this.depth;
            int n = n2 + 1;
            arrayList = this.children;
            if (arrayList != null) {
                arrayList.add(new QuadTree(rect2.minX, rect2.midX, rect2.minY, rect2.midY, n));
            }
            if ((arrayList = this.children) != null) {
                arrayList.add(new QuadTree(rect2.midX, rect2.maxX, rect2.minY, rect2.midY, n));
            }
            if ((arrayList = this.children) != null) {
                arrayList.add(new QuadTree(rect2.minX, rect2.midX, rect2.midY, rect2.maxY, n));
            }
            if ((arrayList = this.children) != null) {
                arrayList.add(new QuadTree(rect2.midX, rect2.maxX, rect2.midY, rect2.maxY, n));
            }
            // The set is detached and this.items nulled first, so the node, now inner, keeps no
            // stale copies; the reinserts descend because children is already set.
            linkedHashSet = this.items;
            this.items = null;
            if (linkedHashSet != null) {
                Iterator iterator2 = linkedHashSet.iterator();
                while (iterator2.hasNext()) {
                    Item item = (Item)iterator2.next();
                    // Reinsertion uses each item's own point, not the coordinates it was first
                    // inserted with. If one child receives more than 50 items it splits again
                    // within this loop.
                    insert(item.getBounds().x, item.getBounds().y, (T)item);
                }
            }
        }
    }

    /**
     * Returns true only if the leaf reached by the coordinates held the entry. Nodes emptied by
     * removals stay in place.
     */
    public final boolean remove(double d, double d2, Geometry.Entry t) {
        ArrayList arrayList = this.children;
        if (arrayList != null) {
            Rect2 rect2 = this.bounds;
            if (d2 < rect2.midY) {
                if (d < rect2.midX) {
                    return ((QuadTree)arrayList.get(0)).remove(d, d2, t);
                }
                return ((QuadTree)arrayList.get(1)).remove(d, d2, t);
            }
            if (d < rect2.midX) {
                return ((QuadTree)arrayList.get(2)).remove(d, d2, t);
            }
            return ((QuadTree)arrayList.get(3)).remove(d, d2, t);
        }
        LinkedHashSet linkedHashSet = this.items;
        if (linkedHashSet == null) {
            return false;
        }
        return linkedHashSet.remove(t);
    }

    /**
     * Appends matches to the caller's list without clearing it. The overlap test is strict, so a
     * node that only touches the area's edge is skipped.
     */
    public final void query(Rect2 rect2, ArrayList arrayList) {
        Rect2 rect22 = this.bounds;
        boolean bl = rect2.minX < rect22.maxX && rect22.minX < rect2.maxX && rect2.minY < rect22.maxY && rect22.minY < rect2.maxY;
        if (!bl) {
            return;
        }
        ArrayList arrayList2 = this.children;
        if (arrayList2 != null) {
            Iterator iterator2 = arrayList2.iterator();
            while (iterator2.hasNext()) {
                ((QuadTree)iterator2.next()).query(rect2, arrayList);
            }
            return;
        }
        LinkedHashSet linkedHashSet = this.items;
        if (linkedHashSet != null) {
            // A leaf lying wholly inside the area contributes all its items without testing each one
            boolean bl2 = rect22.minX >= rect2.minX && rect22.maxX <= rect2.maxX && rect22.minY >= rect2.minY && rect22.maxY <= rect2.maxY;
            if (bl2) {
                arrayList.addAll((Collection)linkedHashSet);
                return;
            }
            // Partial overlap: each item is tested on its own point through Rect2.contains.
            Iterator iterator2 = linkedHashSet.iterator();
            while (iterator2.hasNext()) {
                Item item = (Item)iterator2.next();
                Point point = item.getBounds();
                if (rect2.contains(point.x, point.y)) {
                    arrayList.add(item);
                }
            }
        }
    }

    /**
     * The point an item reports decides its quadrant when a leaf splits and whether query counts
     * it.
     */
    public interface Item {
        public Coordinate getBounds();
    }
}

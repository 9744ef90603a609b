/*
 * Orders IndexableItems by their index text with String.compareTo, which compares UTF-16 code
 * units, so "b" sorts after "Z". Arguments that are not IndexableItems throw ClassCastException at
 * the casts.
 */
package app.pay.citylist;

import java.util.Comparator;

public class IndexItemComparator implements Comparator {
    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object object1, Object object2) {
        IndexableItem item1 = (IndexableItem) object1;
        IndexableItem item2 = (IndexableItem) object2;

        String indexBank1 = item1.getItemForIndex();
        String indexBank2 = item2.getItemForIndex();
        // Null keys sort before non-null keys; two null keys compare equal.
        if (indexBank1 == null || indexBank2 == null) {
            return indexBank1 == null ? (indexBank2 == null ? 0 : -1) : 1;
        }
        return indexBank1.compareTo(indexBank2);
    }
}

/*
 * Maps item index text to fixed section letters and implements SectionIndexer over a list whose
 * order is fixed when the indexer is built. The constructor records where each section starts, and
 * gives each empty section the start of the one before it. getSectionForPosition then
 * binary-searches those starts, so the array must not decrease along the sections.
 */
package app.pay.citylist;

import android.widget.SectionIndexer;

import java.util.Arrays;
import java.util.List;

public class AlphabetIndexer implements SectionIndexer{
    public static String[] sectionLetters = {"#","&", "A", "B", "C", "D", "E", "F", "G","H","I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    public int[] sectionStarts;
    public int itemCount;
    
    public AlphabetIndexer(List<IndexableItem> _items) {
        itemCount = _items.size();
        sectionStarts = new int[sectionLetters.length];
        // -1 marks a section with no item yet; the first loop keeps only the first position found
        // for each section.
        Arrays.fill(sectionStarts, -1);
        
        int potentialSection;
        int i = 0;
        for (IndexableItem item : _items) {
	        potentialSection = indexOfSection(item.getItemForIndex());
	        
	        if (sectionStarts[potentialSection] == -1) {
	            sectionStarts[potentialSection] = i;
	        }
	        i++;
        }
    
        // Example: over [#,&,A,B,C] the first loop gives [-1,-1,0,-1,4], and this loop turns it
        // into [-1,-1,0,0,4].
        int lastIndex = -1;
        for (int j = 0; j < sectionLetters.length; j++) {
	        if (sectionStarts[j] == -1) {
	            sectionStarts[j] = lastIndex;
	        }
	        lastIndex = sectionStarts[j];
        }
    }
    
    /**
     * Uses the first non-blank character, upper-cased; null, blank or unlisted characters all map
     * to section 0.
     */
    public int indexOfSection(String str) {
        if (str == null) {
            return 0;
        }
        
        str = str.trim();
        
        if (str.length() == 0) {
            return 0;
        }
        
        String firstLetter = String.valueOf(str.charAt(0)).toUpperCase();
        
        int length = sectionLetters.length;
	    for (int i = 0; i < length; i++) {
	        if (sectionLetters[i].equals(firstLetter)) {
	            return i;
	        }
	    }
        return 0;
    }
    
    @Override
    public int getPositionForSection(int section) {
        if (section < 0 || section >= sectionLetters.length)
	        return -1;
        return sectionStarts[section];
    }
    
    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= itemCount)
	        return -1;
        int index = Arrays.binarySearch(sectionStarts, position);
        // A miss returns -(insertion point)-1, so this gives insertion point minus 1, the last
        // section that starts before position: with starts [0,5], position 3 gives 0.
        return index < 0 ? (-(index) - 2) : index;
    }
    
    @Override
    public Object[] getSections() {
        return sectionLetters;
    }
}

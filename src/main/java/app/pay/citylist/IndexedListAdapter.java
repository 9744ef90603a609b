/*
 * Sorts the given items, builds an AlphabetIndexer over that sorted order and renders each row
 * from the layout resource. A section header appears above the first row of each section unless
 * sectionHeadersHidden is set. Each row is wrapped in a LinearLayout, which is reused when passed
 * back as convertView.
 */
package app.pay.citylist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsatix.pay.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class IndexedListAdapter extends ArrayAdapter<IndexableItem> {
	public boolean sectionHeadersHidden = false;
	public AlphabetIndexer indexer = null;
	public int layoutResId;

	public IndexedListAdapter(Context context, int textViewResourceId, List<IndexableItem> _items) {
		super(context, textViewResourceId,_items);
		
		layoutResId = textViewResourceId;
		// Sorting must come before the indexer is built, since the indexer records positions in
		// list order.
		Collections.sort(_items, new IndexItemComparator());
		indexer = new AlphabetIndexer(_items);
	}
	
	// Display each item's index text
	public void bindItem(View rowView, IndexableItem content, int position) {
		// Expects the row layout to contain view_normalcontainer holding textText; otherwise
		// findViewById returns null here.
		View layout = rowView.findViewById(R.id.view_normalcontainer);
		View contentView= layout.findViewById(R.id.textText);
		((TextView)contentView).setText(content.getItemForIndex());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IndexableItem c = getItem(position);
		LinearLayout rowView;

		// reuse views
		if (convertView == null) {
			rowView = new LinearLayout(getContext());
			String inflater = Context.LAYOUT_INFLATER_SERVICE;
			LayoutInflater vi = (LayoutInflater) getContext().getSystemService(inflater);
			vi.inflate(layoutResId, rowView, true);
			

		} else {
			// The cast holds only for views built by this method, which are always LinearLayout
			// wrappers.
			rowView = (LinearLayout) convertView;
		}

		TextView sectionTextView = (TextView) rowView.findViewById(R.id.seperatorText);

		if (sectionHeadersHidden) {
			sectionTextView.setVisibility(View.GONE);
		} else {
			// A header shows only when this position equals some section's start position.
			boolean displaySectionHeader = Arrays.binarySearch(indexer.sectionStarts, position) > -1;
			if (displaySectionHeader) {
				int i = indexer.indexOfSection(c.getItemForIndex());
				// Section 1 ("&") gets a fixed text label in place of its letter.
				String sectionText = (i == 1) ? "热门城市" : AlphabetIndexer.sectionLetters[i];
				sectionTextView.setText(sectionText);
				sectionTextView.setVisibility(View.VISIBLE);
			} else {
				sectionTextView.setVisibility(View.GONE);
			}
		}
		bindItem(rowView, c, position);
		return rowView;
	}
}

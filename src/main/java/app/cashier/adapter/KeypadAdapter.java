/*
 * Shows one key per map in items, labelled with the map's num value. Taps are reported through the
 * supplied Handler rather than a listener: each tap posts a message with what 0 and the key's
 * position as obj. The receiver therefore works with positions and must interpret them against the
 * same order of items the adapter was given.
 */
package app.cashier.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorsatix.pay.R;

import java.util.ArrayList;
import java.util.Map;

public class KeypadAdapter extends BaseAdapter {
    public Context context;
    public Handler handler;
    public ArrayList<Map<String, String>> items;

    public KeypadAdapter(Context context, ArrayList<Map<String, String>> items, Handler handler) {
        this.context = context;
        this.items = items;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        KeyViewHolder holder;
        // Only a null view is inflated here. A non-null view is cast to carry a KeyViewHolder tag,
        // so it must be a cell this adapter inflated earlier.
        if (view == null) {
            view = View.inflate(context, R.layout.keypad_item, null);
            holder = new KeyViewHolder();
            holder.label = view.findViewById(R.id.tv_number);
            view.setTag(holder);
        } else {
            holder = (KeyViewHolder) view.getTag();
        }
        holder.label.setText((items.get(position)).get("num"));
        // The keys at positions 9 and 11 get their own backgrounds
        if (position == 9) {
            holder.label.setBackgroundColor(context.getResources().getColor(R.color.keypadStyleBg));
        }
        if (position == 11) {
            holder.label.setBackgroundResource(R.drawable.selector_key_delete);
        }
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is sent, not the label text. For example, tapping the cell at index
                // 11 posts a message whose obj is the Integer 11. The handler processes it later
                // on its own looper, not inside the click itself.
                Message msg = new Message();
                msg.what = 0;
                msg.obj = position;
                handler.sendMessage(msg);
            }
        });

        return view;
    }


    /**
     * Tag object holding the single label view of one key cell.
     */
    public class KeyViewHolder {
        public TextView label;
    }
}

/*
 * Shows a one-column pick list whose items may be merchant types, cashiers, mobile numbers or
 * plain strings, each drawn by its own branch of getView. Callers fill the raw items list and set
 * selectedPosition, and every kind except mobile numbers shows a check mark at that position.
 * Cashier names may be shortened after layout by posting a measurement to the text view. That
 * measurement also stores the view's width in the shared textViewWidth field.
 */
package com.lorsatix.pay.view.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.GetCanWriteMobile;
import com.lorsatix.pay.view.javabean.GetCashierList;
import com.lorsatix.pay.view.javabean.GetMerchantTypeList;

import app.util2.LogMessages;
import app.util3.Logger;

import java.util.ArrayList;
import java.util.List;

public class SelectNetworkShapeItemAdapter extends BaseAdapter {
    public Context context;
    /**
     * -1 matches no position, so no row is checked until a caller sets it.
     */
    public int selectedPosition = -1;
    /**
     * An untyped list mixing element kinds. Any element that is not one of the three bean types
     * must be a String, or the cast in getView fails.
     */
    public List items = new ArrayList<>();
    /**
     * Holds the last measured width of a name view. Each posted cashier-row task overwrites it,
     * and all rows share it.
     */
    public float textViewWidth;


    public SelectNetworkShapeItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Reuses a recycled row whose tag holds a holder. Otherwise it inflates a new row and
        // binds a new holder.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.select_network_shape_item_view, null);
            holder = new ViewHolder(convertView);
        }
        String networkShapeName = "";
        // Merchant-type rows show the type name and follow selectedPosition for the check mark.
        if (items.get(position) instanceof GetMerchantTypeList.RowsBean) {
            GetMerchantTypeList.RowsBean rowsBean = ((GetMerchantTypeList.RowsBean) items.get(position));
            networkShapeName = rowsBean.getMerchantTypeName();
            holder.nameTv.setText(networkShapeName);
            if (selectedPosition == position) {
                holder.nameIv.setVisibility(View.VISIBLE);
            } else {
                holder.nameIv.setVisibility(View.GONE);
            }
        } else if (items.get(position) instanceof GetCashierList.RowsBean) {
            GetCashierList.RowsBean rowsBean = ((GetCashierList.RowsBean) items.get(position));
            // Cashier rows set the check mark at once, while their text may be set later by the
            // posted task.
            if (selectedPosition == position) {
                holder.nameIv.setVisibility(View.VISIBLE);
            } else {
                holder.nameIv.setVisibility(View.GONE);
            }
            networkShapeName = rowsBean.getMerchantName();
            String jyuuid = rowsBean.getJyuuid();
            // A non-empty jyuuid is combined with the merchant name through
            // LogMessages.concatFour. An empty one leaves the name alone.
            if (!TextUtils.isEmpty(jyuuid)) {
                networkShapeName = LogMessages.concatFour(networkShapeName, "", jyuuid, "");
            }
            final String finalNetworkShapeName = networkShapeName;
            // Measures the full name with the view's paint now, so the posted task can compare it
            // with the width known after layout.
            final float originTextWidth = holder.nameTv.getPaint().measureText(finalNetworkShapeName);
            Logger.log("lalalalalce", "originTextWidth==" + originTextWidth);
            // On API 24 and above the fit check is posted, so it runs once the view has a laid-out
            // width. Older versions set the full name straight away.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                final ViewHolder finalHolder = holder;
                holder.nameTv.post(new Runnable() {
                    @Override
                    public void run() {
                        textViewWidth = finalHolder.nameTv.getWidth();
                        Logger.log("lalalalalce", LogMessages.newBuilderWith("textViewWidth ==").append(textViewWidth).toString());
                        // A name no wider than the view is shown unchanged.
                        if (textViewWidth >= originTextWidth) {
                            finalHolder.nameTv.setText(finalNetworkShapeName);
                        } else {
                            int lastIndexOfPoint = finalNetworkShapeName.lastIndexOf("(");
                            // Without a '(' there is no suffix to keep, so the view is made
                            // single-line with an end ellipsis.
                            if (lastIndexOfPoint == -1) {
                                Logger.log("lalalalalce", "lastIndexOfPoint ==" + lastIndexOfPoint);
                                finalHolder.nameTv.setSingleLine(true);
                                finalHolder.nameTv.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                                finalHolder.nameTv.setText(finalNetworkShapeName);
                                return;
                            }
                            Logger.log("lalalalalce", "lastIndexOfPoint ==" + lastIndexOfPoint);
                            // Splits at the last '('. For 'Shop A(12)' the prefix is 'Shop A' and
                            // the suffix is '...' followed by '(12)'.
                            String prefixText = finalNetworkShapeName.substring(0, lastIndexOfPoint);
                            String suffixText = LogMessages.newBuilderWith("...").append(finalNetworkShapeName.substring(lastIndexOfPoint, finalNetworkShapeName.length())).toString();
                            float prefixWidth = finalHolder.nameTv.getPaint().measureText(prefixText);
                            float suffixWidth = finalHolder.nameTv.getPaint().measureText(suffixText);

                            Logger.log("lalalalalce", "prefixText ==" + prefixText);
                            Logger.log("lalalalalce", "suffixText ==" + suffixText);
                            Logger.log("lalalalalce", "prefixWidth ==" + prefixWidth);
                            Logger.log("lalalalalce", "suffixWidth ==" + suffixWidth);
                            // The suffix width is widened by a fixed 100 before any comparison, so
                            // the prefix must leave that much extra room.
                            suffixWidth += 100.0f;
                            Logger.log("lalalalalce", "suffixWidth +=" + suffixWidth);
                            // If even the widened suffix is wider than the view, shortening cannot
                            // help, so the full name is set.
                            if (suffixWidth > textViewWidth) {
                                finalHolder.nameTv.setText(finalNetworkShapeName);
                                Logger.log("lalalalalce++", finalNetworkShapeName);
                            } else {
                                // shorten the text before "(" until it fits next to the suffix
                                while (textViewWidth - prefixWidth < suffixWidth) {
                                    // Removes one trailing character per pass and remeasures until
                                    // the prefix fits beside the suffix. For example, with a view
                                    // width of 400 and a suffix of 150 after the added 100, a
                                    // prefix of 300 shrinks until it measures 250 or less.
                                    prefixText = prefixText.substring(0, prefixText.length() - 1);
                                    prefixWidth = finalHolder.nameTv.getPaint().measureText(prefixText);
                                    Logger.log("lalalalalce", prefixText);
                                }

                                // The shortened prefix is joined directly to the suffix that
                                // starts with '...'.
                                String totalText = prefixText + suffixText;

                                finalHolder.nameTv.setText(totalText);
                                Logger.log("lalalalalce===", totalText);
                            }
                        }
                    }
                });
            } else {
                // Below API 24 the name is shown without any shortening.
                holder.nameTv.setText(networkShapeName);
            }
        } else if (items.get(position) instanceof GetCanWriteMobile.RowsBean) {
            GetCanWriteMobile.RowsBean rowsBean = ((GetCanWriteMobile.RowsBean) items.get(position));
            // Mobile-number rows set only the text and never change the check mark's visibility.
            networkShapeName = rowsBean.getMobile();
            holder.nameTv.setText(networkShapeName);
        } else {
            // Any other element is cast to String and handled like a merchant type: text plus the
            // selectedPosition check mark.
            networkShapeName = (String) items.get(position);
            holder.nameTv.setText(networkShapeName);
            if (selectedPosition == position) {
                holder.nameIv.setVisibility(View.VISIBLE);
            } else {
                holder.nameIv.setVisibility(View.GONE);
            }
        }

        return convertView;
    }


    /**
     * Holds the name view and the check mark. ButterKnife.bind fills both through the matching
     * binding class when the holder is built.
     */
    public static class ViewHolder {
        @BindView(R.id.nameTv)
        public TextView nameTv;
        @BindView(R.id.nameIv)
        public ImageView nameIv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}

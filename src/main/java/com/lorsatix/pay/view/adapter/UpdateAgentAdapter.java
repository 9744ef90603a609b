/*
 * Feeds a list of upgrade grades to an AdapterView, one row per GradeListBean, with at most one
 * row drawn as selected. getView inflates the row layout only for a fresh view and keeps the bound
 * ViewHolder in the view's tag. It then fills the title, the price and up to three description
 * lines from the bean. Rows with enabled == 0 are gray plain text; other rows color the numeric
 * value inside each description, using findIndexes to locate it and ColorClickableSpan to paint
 * it. selectedPosition is a plain field, so rows already on screen change only when the adapter is
 * redrawn, for example through notifyDataSetChanged.
 */
package com.lorsatix.pay.view.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.GetUpGradeInfo;

import app.util2.LogMessages;
import app.util3.Logger;
import app.util3.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

public class UpdateAgentAdapter extends BaseAdapter {
    public Context context;
    public List<GetUpGradeInfo.DataBean.GradeListBean> gradeList = new ArrayList<>();
    //选中的position
    public int selectedPosition = -1;

    public UpdateAgentAdapter(Context context, List<GetUpGradeInfo.DataBean.GradeListBean> gradeList) {
        this.context = context;
        // Keeps the caller's list itself, replacing the empty list from the initializer. Later
        // edits to that list show on the next redraw, and a null list makes getCount throw.
        this.gradeList = gradeList;
    }

    @Override
    public int getCount() {
        return gradeList.size();
    }

    @Override
    public Object getItem(int position) {
        return gradeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order stays the
        // same.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view is reused only if it carries a tag, which here is always the ViewHolder
        // set below. Otherwise the layout is inflated and bound once.
        if (view == null || view.getTag() == null) {
            // Inflating with a null parent means the root's layout_ attributes from XML are not
            // turned into LayoutParams.
            view = LayoutInflater.from(context).inflate(R.layout.item_update_agent, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        GetUpGradeInfo.DataBean.GradeListBean gradeListBean = gradeList.get(position);

        String agentCount = gradeListBean.getAgentCount();
        String agentTitle = gradeListBean.getAgentCountTxt();

        String paySum = gradeListBean.getPaySum();
        String payTitle = gradeListBean.getPaySumTxt();

        String userCount = gradeListBean.getUserCount();
        String userTitle = gradeListBean.getUserCounTxt();

        int enabled = gradeListBean.getEnabled();
        // The visibility is reset because a recycled row may have had these lines hidden by an
        // earlier item with an empty title. Without this, lines would go missing depending on
        // which view is reused.
        holder.agentAllMoneyTv.setVisibility(View.VISIBLE);
        holder.agentNumberTv.setVisibility(View.VISIBLE);
        holder.agentTimTv.setVisibility(View.VISIBLE);
        //enabled = 0：不可选中
        if (enabled == 0) {

            LogMessages.setTextColorRes(context, R.color.gray_text, holder.agentTitleTv);
            LogMessages.setTextColorRes(context, R.color.gray_text, holder.agentNumberTv);
            LogMessages.setTextColorRes(context, R.color.gray_text, holder.agentMoneyNewTv);
            LogMessages.setTextColorRes(context, R.color.gray_text, holder.agentTimTv);
            holder.agentAllMoneyTv.setTextColor(context.getResources().getColor(R.color.gray_text));

            // An empty or null title hides its line; otherwise disabled rows show the title as is,
            // with no highlighting.
            if (TextUtils.isEmpty(payTitle)) {
                holder.agentAllMoneyTv.setVisibility(View.GONE);
            } else {
                holder.agentAllMoneyTv.setText(payTitle);
            }
            if (TextUtils.isEmpty(userTitle)) {
                holder.agentNumberTv.setVisibility(View.GONE);
            } else {
                holder.agentNumberTv.setText(userTitle);
            }
            if (TextUtils.isEmpty(agentTitle)) {
                holder.agentTimTv.setVisibility(View.GONE);
            } else {
                holder.agentTimTv.setText(agentTitle);
            }
            holder.agentTitleTv.setText(gradeList.get(position).getLevelName());
            // The price line is the ¥ sign followed by MoneyFormatter's text for getNewPrice.
            holder.agentMoneyNewTv.setText(LogMessages.newBuilderWith("¥").append(MoneyFormatter.format(gradeList.get(position).getNewPrice())).toString());
        } else {
            //给文字中的数值部分着色
            if (TextUtils.isEmpty(payTitle)) {
                holder.agentAllMoneyTv.setVisibility(View.GONE);
            } else if (TextUtils.isEmpty(paySum) || !payTitle.contains(paySum)) {
                holder.agentAllMoneyTv.setText(payTitle);
            } else {
                // The contains check above guarantees at least one match, so get(0) is safe, and
                // only the first occurrence is colored. For example, payTitle "Total 500, goal
                // 500" with paySum "500" gives indexes [6, 16]. The span then covers characters 6
                // up to 9.
                ArrayList<Integer> list = (ArrayList<Integer>) findIndexes(payTitle, paySum);
                Integer starIndex = list.get(0);
                SpannableString spanString = new SpannableString(payTitle);
                ColorClickableSpan colorClickableSpan = new ColorClickableSpan();
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is later inserted
                // at either edge.
                spanString.setSpan(colorClickableSpan, starIndex, starIndex + paySum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.agentAllMoneyTv.setText(spanString);
            }
            if (TextUtils.isEmpty(userTitle)) {
                holder.agentNumberTv.setVisibility(View.GONE);
            } else if (TextUtils.isEmpty(userCount) || !userTitle.contains(userCount)) {
                holder.agentNumberTv.setText(userTitle);
            } else {
                // This is the same first-match coloring as the pay line, applied to the user count
                // inside its title.
                ArrayList<Integer> list = (ArrayList<Integer>) findIndexes(userTitle, userCount);
                Integer starIndex = list.get(0);
                SpannableString spanString = new SpannableString(userTitle);
                ColorClickableSpan colorClickableSpan = new ColorClickableSpan();
                spanString.setSpan(colorClickableSpan, starIndex, starIndex + userCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.agentNumberTv.setText(spanString);
            }

            if (TextUtils.isEmpty(agentTitle)) {
                holder.agentTimTv.setVisibility(View.GONE);
            } else if (TextUtils.isEmpty(agentCount) || !agentTitle.contains(agentCount)) {
                holder.agentTimTv.setText(agentTitle);
            } else {
                // This is the same first-match coloring, applied to the agent count inside its
                // title.
                ArrayList<Integer> list = (ArrayList<Integer>) findIndexes(agentTitle, agentCount);
                Integer starIndex = list.get(0);
                SpannableString spanString = new SpannableString(agentTitle);
                ColorClickableSpan colorClickableSpan = new ColorClickableSpan();
                spanString.setSpan(colorClickableSpan, starIndex, starIndex + agentCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.agentTimTv.setText(spanString);
            }
            holder.agentMoneyNewTv.setText(LogMessages.newBuilderWith("¥").append(MoneyFormatter.format(gradeList.get(position).getNewPrice())).toString());
            holder.agentTitleTv.setText(gradeList.get(position).getLevelName());
        }

        //选中状态，仅 enabled = 1 时显示
        if (selectedPosition == position && enabled == 1) {
            // The selected color needs enabled == 1. A row whose enabled is neither 0 nor 1 still
            // gets colored text, but keeps the unselected background even at selectedPosition.
            holder.agentCl.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
        } else {
            holder.agentCl.setBackgroundColor(context.getResources().getColor(R.color.gray_countdown));
        }
        return view;
    }

    public static class ViewHolder {
        @BindView(R.id.agent_title_tv)
        public TextView agentTitleTv;
        @BindView(R.id.agent_number_tv)
        public TextView agentNumberTv;
        @BindView(R.id.agent_money_new_tv)
        public TextView agentMoneyNewTv;
        @BindView(R.id.agent_tim_tv)
        public TextView agentTimTv;
        @BindView(R.id.agent_all_money_tv)
        public TextView agentAllMoneyTv;
        @BindView(R.id.agent_cl)
        public ConstraintLayout agentCl;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * @param str       需要查找的str
     * @param childStr：需要查找的子str
     */
    public final List<Integer> findIndexes(String str, String childStr) {
        // Collects the start index of every non-overlapping occurrence of childStr, resuming each
        // search at the end of the previous match. An empty or null childStr returns an empty
        // list. For example, str "aaaa" with childStr "aa" gives [0, 2], not [0, 1, 2].
        int startIndex = 0;
        int endIndex = 0;
        ArrayList<Integer> startList = new ArrayList<>();
        if (TextUtils.isEmpty(childStr)) {
            return startList;
        }
        while (true) {
            int start = str.indexOf(childStr, endIndex);
            startIndex = start;
            if (startIndex == -1) {
                break;
            } else {
                // Resuming at the end of the match, not at startIndex + 1, keeps matches from
                // overlapping. Because childStr is non-empty, each search starts further on, so
                // the loop ends.
                endIndex = startIndex + childStr.length();
                Logger.traceLog("lalala", "getChildIndexFromString: startIndex=" + startIndex);
                startList.add(startIndex);
            }
        }

        return startList;
    }

    /**
     * This is an inner class rather than a static one, so it can read the adapter's context for
     * the highlight color. It paints its range in text_highlight with no underline, and its click
     * handler does nothing.
     */
    public class ColorClickableSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            // The super call first applies the link color and an underline; the two lines after it
            // override both.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);//去掉下画线
            ds.setColor(context.getResources().getColor(R.color.text_highlight));//更改字体颜色
        }

        @Override
        public void onClick(View widget) {

        }
    }
}

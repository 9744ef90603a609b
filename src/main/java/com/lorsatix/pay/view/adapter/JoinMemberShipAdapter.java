/*
 * Lists membership modules in a plain list, one row per module, showing its title and, when
 * present, its content text. The list given to the constructor is used directly as the data, so
 * getCount, getItem and getView read whatever it holds at call time. getView either reuses a
 * holder stored as the recycled row's tag or inflates a new row whose holder binds both text
 * views.
 */
package com.lorsatix.pay.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.GetOpenMember;

import java.util.ArrayList;
import java.util.List;

//**************************************JoinMemberShipAdapter*************************************//
public class JoinMemberShipAdapter extends BaseAdapter
{

    public Context context;
    public  List<GetOpenMember.DataBean.ModuleBean> modules=new ArrayList<>();

    public JoinMemberShipAdapter(Context context, List<GetOpenMember.DataBean.ModuleBean> modules)
    {
        this.context=context;
        // Replaces the empty default list, so a null argument makes getCount throw.
        this.modules=modules;
    }

    @Override
    public int getCount() {
        return modules.size();
    }

    @Override
    public Object getItem(int position) {
        return modules.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent)
    {
        ViewHolder viewHolder;
        if(view !=null && view.getTag()!=null)
        {
            viewHolder=(ViewHolder)view.getTag();
        }
        else
        {
            view= LayoutInflater.from(context).inflate(R.layout.pop_window_member_ship_item_view,null);
            viewHolder=new ViewHolder(view);
        }

        // Empty or null content hides the content view instead of setting blank text.
        if(TextUtils.isEmpty(modules.get(position).getContent()))
        {
            viewHolder.memberShipContentTv.setVisibility(View.GONE);
        }
        else
        {
            viewHolder.memberShipContentTv.setText(modules.get(position).getContent());
        }

       viewHolder.memberShipTitleTv.setText(modules.get(position).getTitle());


        return view;
    }

    public static class ViewHolder
    {

        @BindView(R.id.member_ship_title_tv)
        public TextView memberShipTitleTv;
        @BindView(R.id.member_ship_content_tv)
        public TextView memberShipContentTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
//*****************************End JoinMemberShipAdapter*****************************************//

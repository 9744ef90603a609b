package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The reader-type screen as Home's 刷卡收款 tile opens it for a member without a reader: it lists
 * the backend's producers with their models, and confirming a model opens its producer's
 * selection screen (a store label's model: adding a label).
 */
@RunWith(RobolectricTestRunner.class)
public class PosTypeNewActivityTest extends BackendScreens {

    static void pick(PosTypeNewActivity screen, String producer) {
        int group = 0;
        while (!screen.producerRows.get(group).getProducerName().equals(producer)) {
            group++;
        }
        screen.posTypeLv.expandGroup(group);
        int flat = screen.posTypeLv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, 0));
        screen.posTypeLv.performItemClick(null, flat, 0);
        screen.confirmTypeBtn.performClick();
    }

    @Test
    public void aModelPickedOpensItsProducersSelectionScreen() throws Exception {
        session("13900000015", "abc12345");
        PosTypeNewActivity screen = Screens.open(PosTypeNewActivity.class, new Intent().putExtra("type", 0));
        Screens.until(() -> screen.expandableAdapter.getGroupCount() > 0);
        assertTrue(Screens.texts(screen.posTypeLv).contains("东联智能"));

        pick(screen, "东联智能");
        Intent select = Screens.started(screen);
        assertEquals(SelectDongLianPosBtDeviceActivity.class.getName(), select.getComponent().getClassName());
        assertEquals("DC", select.getStringExtra("selectedModelFirst"));
        assertEquals("东联", select.getStringExtra("posProducerNameShort"));

        pick(screen, "门店码牌");
        assertEquals(AddLabelActivity.class.getName(), Screens.started(screen).getComponent().getClassName());
    }

    /** A producer row's holder gets the row's name view. */
    @Test
    public void aProducerRowIsBoundToItsHolder() {
        android.widget.TextView name = new android.widget.TextView(org.robolectric.RuntimeEnvironment.getApplication());
        name.setId(com.lorsatix.pay.R.id.producer_name_tv);
        android.widget.FrameLayout row = new android.widget.FrameLayout(name.getContext());
        row.addView(name);
        com.lorsatix.pay.view.adapter.PosTypeNewAdapter$ViewHolder holder = new com.lorsatix.pay.view.adapter.PosTypeNewAdapter$ViewHolder();
        butterknife.Unbinder binding = butterknife.ButterKnife.bind(holder, row);
        assertEquals(name, holder.producerNameTv);
        binding.unbind();
        assertEquals(null, holder.producerNameTv);
    }

    /** A model row (the list's child layout) is bound to its holder, which gets the row's name view. */
    @Test
    public void aModelRowIsBoundToItsHolder() {
        android.view.View row = android.view.LayoutInflater.from(org.robolectric.RuntimeEnvironment.getApplication())
                .inflate(com.lorsatix.pay.R.layout.layout_pos_type_child, null);
        com.lorsatix.pay.view.adapter.PosTypeNewListAdapter$ViewHolder holder = new com.lorsatix.pay.view.adapter.PosTypeNewListAdapter$ViewHolder();
        butterknife.Unbinder binding = butterknife.ButterKnife.bind(holder, row);
        assertEquals(row.findViewById(com.lorsatix.pay.R.id.model_name_tv), holder.modelNameTv);
        binding.unbind();
        assertEquals(null, holder.modelNameTv);
    }
}

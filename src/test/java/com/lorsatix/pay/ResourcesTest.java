package com.lorsatix.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.inputmethodservice.Keyboard;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorsatix.pay.view.adapter.PosTypeExpandableListViewAdapter;
import com.lorsatix.pay.view.javabean.GetSysPosProducerList;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The raw resource numbers in the code name the resources the code means (res/values/public.xml). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    private String entry(int number) {
        return res.getResourceTypeName(number) + "/" + res.getResourceEntryName(number);
    }

    /** Each constant class holds numbers of one type, under the names of their resources. */
    @Test
    public void constantClassesNameTheirResources() throws Exception {
        Object[][] classes = {
                {app.res.ResourceIds.class, "id"}, {app.dialog.ResIds.class, "id"},
                {app.res.StringRes.class, "string"}, {app.res.SoundRes.class, "raw"},
                {app.liveness.resource.IdRes.class, "id"}, {app.liveness.resource.StringIds.class, "string"},
                {app.liveness.resource.StringRes.class, "raw"}, {app.liveness.resource.ColorRes.class, "color"},
                {app.liveness.resource.LayoutRes.class, "layout"}, {app.liveness.resource.StyleIds.class, "style"},
                {app.liveness.resource.DimenRes.class, "integer"}, {keyboard.ui.KeyboardResources.class, "drawable"},
                {keyboard.ui.KeyboardTypeIds.class, "xml"}, {keyboard.ui.KeyboardViewIds.class, "id"},
                {picker.res.PickerResources.class, "dimen"},
        };
        int checked = 0;
        for (Object[] c : classes) {
            for (Field f : ((Class<?>) c[0]).getFields()) {
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == int.class) {
                    assertEquals(c[0] + "." + f.getName(), c[1] + "/" + f.getName(), entry(f.getInt(null)));
                    checked++;
                }
            }
        }
        assertTrue(checked > 500);
    }

    /** Numbers read at call sites: setContentView, _ViewBinding lookups, onClick cases, getStringArray. */
    @Test
    public void callSiteNumbersResolve() {
        assertEquals("layout/activity_splash", entry(2131493033));          // SplashActivity.setContentView
        assertEquals("id/fail_reason", entry(2131296940));                  // BaseLineItemActivity_ViewBinding
        assertEquals("id/order_numbering_copy_tv", entry(2131297533));      // OrderDetailsActivity onClick case
        assertEquals("id/item_position", entry(2131298065));                // PaymentOrderActivity getTag key
        assertEquals("drawable/common_button_enabled", entry(2131231020));  // enabled button background
        assertEquals("string/loading", entry(2131755624));                  // R$string
        assertEquals(2, res.getStringArray(0x7f030000).length);             // PayMentActivity receipt types

        List<Integer> codes = new ArrayList<>();
        for (Keyboard.Key key : new Keyboard(app, keyboard.ui.KeyboardTypeIds.keyboard_identity).getKeys()) {
            codes.add(key.codes[0]);
        }
        assertTrue(codes.toString(), codes.containsAll(Arrays.asList(88, 48, Keyboard.KEYCODE_DELETE, -3, -4)));
    }

    /** The POS type list inflates its raw layout numbers and ButterKnife finds every view. */
    @Test
    public void posTypeListRowsShowProducerAndModel() {
        GetSysPosProducerList.RowsBean.ModelListBeanX model = new GetSysPosProducerList.RowsBean.ModelListBeanX();
        model.setProductModelFrist("M60");
        model.setName("Pro");
        model.setType(1);
        model.setModelSelected(true);
        GetSysPosProducerList.RowsBean producer = new GetSysPosProducerList.RowsBean();
        producer.setProducerName("联迪");
        producer.setSelected(true);
        producer.setModelList(new ArrayList<>(Arrays.asList(model)));
        PosTypeExpandableListViewAdapter adapter = new PosTypeExpandableListViewAdapter(app);
        adapter.producers.add(producer);

        FrameLayout parent = new FrameLayout(app);
        PosTypeExpandableListViewAdapter.ParentViewHolder group =
                (PosTypeExpandableListViewAdapter.ParentViewHolder) adapter.getGroupView(0, true, null, parent).getTag();
        assertEquals("联迪", group.posTypeTitleTv.getText().toString());
        View row = adapter.getChildView(0, 0, true, null, parent);
        PosTypeExpandableListViewAdapter.ChildViewHolder child = (PosTypeExpandableListViewAdapter.ChildViewHolder) row.getTag();
        assertEquals("M60--Pro", ((TextView) row.findViewById(R.id.model_name_tv)).getText().toString());
        assertEquals(View.VISIBLE, child.itemStatusIv.getVisibility());
    }
}

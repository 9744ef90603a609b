package app.pay.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorsatix.pay.view.javabean.GetLabelList;
import com.lorsatix.pay.view.javabean.GetNFCCardTagInfo;
import com.lorsatix.pay.view.javabean.NFCCardBinding;
import com.lorsatix.pay.view.javabean.RegisterMerchant;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * Network entry of a store and its label through MerchantPresenter2 (what MerchantInActivity,
 * LabelManagemenActivity, AddLabelActivity and WriteLabelActivity call): an individual merchant is
 * entered at once and a company waits for review (innerCode 606); the business is opened, an NFC
 * label is bound, its data written, and the label list follows each step; a label can't serve two
 * stores.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StoreLabelTest {

    static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    static void enter(MerchantPresenter2 presenter, String name, int type) {
        presenter.registerMerchant("科技园南路1号", 4403, 440305, "2", name, type, 44, "", "", "", "",
                type == 3 ? "https://img.example/license.jpg" : "", type == 3 ? "91440300MA5ABCDE1X" : "", 22.5f, 113.9f);
    }

    GetLabelList.RowsBean label(RecordingView view, MerchantPresenter2 presenter) throws InterruptedException {
        presenter.getLabelList();
        GetLabelList labels = view.result(view.results.size() + 1);
        return labels.getRows().get(0);
    }

    @Test
    public void anIndividualStoreGetsItsLabelBoundAndWritten() throws Exception {
        RecordingView view = new RecordingView();
        RecordingView.logIn(backend, "13600136001");
        MerchantPresenter2 presenter = new MerchantPresenter2(view);

        enter(presenter, "示例便利店", 2);
        RegisterMerchant entered = view.result(1);
        assertEquals(0, entered.getInnerCode());
        GetLabelList.RowsBean store = label(view, presenter);
        assertEquals("待开通业务", store.getStatusMsg());

        presenter.openJHBusiness(store.getId(), "");
        view.await(view.results, 3);
        assertEquals(2, label(view, presenter).getStatus());

        presenter.bindTag(store.getId(), "04a1b2c3d4e5f6", 1);
        NFCCardBinding bound = view.result(5);
        assertEquals(0, bound.getData().getVirtualTagType());
        presenter.getNFCCardTagInfo(store.getId());
        GetNFCCardTagInfo toWrite = view.result(6);
        assertEquals("04A1B2C3D4E5F6", toWrite.getData().getUuid());
        assertEquals(bound.getData().getTagInfo(), toWrite.getData().getTagInfo());

        presenter.onLabelWritten(store.getId());
        view.await(view.results, 7);
        assertEquals("已完成", label(view, presenter).getStatusMsg());
        assertTrue(view.notices.isEmpty());
    }

    @Test
    public void aCompanyWaitsForReviewAndALabelServesOneStore() throws Exception {
        RecordingView view = new RecordingView();
        RecordingView.logIn(backend, "13600136002");
        MerchantPresenter2 presenter = new MerchantPresenter2(view);

        enter(presenter, "示例科技公司", 3);
        RegisterMerchant entered = view.result(1);
        assertEquals(606, entered.getInnerCode());
        // A second company waits until the first passes review.
        presenter.checkCanOpenNewMerchant(3);
        view.await(view.notices, 1);
        assertEquals(1, view.notices.size());

        enter(presenter, "示例小吃", 2);
        enter(presenter, "示例面馆", 2);
        view.await(view.results, 3);
        presenter.getLabelList();
        GetLabelList labels = view.result(4);
        assertEquals("审核中", labels.getRows().get(0).getStatusMsg());
        int snack = labels.getRows().get(1).getId();
        int noodles = labels.getRows().get(2).getId();
        presenter.openJHBusiness(snack, "");
        presenter.openJHBusiness(noodles, "");
        view.await(view.results, 6);
        presenter.bindTag(snack, "04C0FFEE0102", 1);
        view.await(view.results, 7);
        presenter.bindTag(noodles, "04c0ffee0102", 1);
        view.await(view.notices, 2);
        assertEquals(7, view.results.size());
        // A printed label (not a chip id) needs no writing.
        presenter.bindTag(noodles, "LBL-2024-0001", 1);
        NFCCardBinding printed = view.result(8);
        assertEquals(1, printed.getData().getVirtualTagType());
    }
}

/*
 * Handles a tap on AddLabelActivity's label list by picking a binding route from the tapped item's
 * tagBindType, then collapsing the list. Type 1 binds over NFC when the device has NFC. Type 2
 * checks the required permissions and then either requests them or opens a QR scanner for a
 * result. Any other type copies the item's connect string straight into the serial-number field.
 * Everything it reads and writes is a public field of the held activity, so labelList,
 * readTypeData and requiredPermissions must be filled before the list can be tapped.
 */
package app.view.listener;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.AddLabelActivity;
import com.lorsatix.pay.view.javabean.GetTagContent;
import com.yzq.zxinglibrary.android.CaptureActivity;

public class AddLabelItemClickListener implements AdapterView.OnItemClickListener{

    public final AddLabelActivity activity;

    public AddLabelItemClickListener(AddLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GetTagContent.DataBean.ReadTypeDataBean readTypeDataBean = activity.labelList.get(position);
        int tagBindType = readTypeDataBean.getTagBindType();
        // Type 1 is the NFC route; without the NFC system feature the loading indicator is hidden
        // and a message dialog is shown instead.
        if (tagBindType == 1) {
            if (activity.context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC)) {
                // The NFC bind takes the connect value of the first readTypeData entry, not of the
                // tapped item, so readTypeData must hold at least one entry here.
                activity.bindByNfc(activity.readTypeData.get(0).getAndroidConnect());
            } else {
                activity.hideLoading();
                activity.showMessageDialog("您的手机没有NFC功能，暂不能体验此功能");
            }
        } else if (tagBindType == 2) {
            //读取二维码摄像头的权限验证
            for (int i = 0; i < activity.requiredPermissions.length; i++) {
                if (ContextCompat.checkSelfPermission(activity.context, activity.requiredPermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    activity.missingPermissions.add(activity.requiredPermissions[i]);
                }
            }
            // If even one permission is missing, the whole requiredPermissions array is requested
            // with request code 1001, and the answer goes to the activity's permission-result
            // callback.
            if (activity.missingPermissions.size() > 0) {
                ActivityCompat.requestPermissions(((Activity) activity.context), activity.requiredPermissions, 1001);
            } else {
                // 扫一扫用的是别人的现成的扫描Activity
                Intent intentOfScanQrcode = new Intent(activity.context, CaptureActivity.class);
                // Request code 1002 lets the activity tell the scanner's result apart in
                // onActivityResult.
                activity.startActivityForResult(intentOfScanQrcode, 1002);
            }
        } else {
            String androidConnect = readTypeDataBean.getAndroidConnect();
            activity.snEt.setText(androidConnect);
        }

        // 关闭列表
        activity.lableLv.setVisibility(View.GONE);
        activity.iv.setVisibility(View.GONE);
        activity.listEndIv.setVisibility(View.GONE);
        activity.listEndAlphaIv.setVisibility(View.GONE);
        // The next button is enabled on every route, including the no-NFC and permission-request
        // ones.
        activity.nextBtn.setEnabled(true);
        activity.scanItemIv.setImageDrawable(ContextCompat.getDrawable(activity.context, R.drawable.two_dimension_code_open));
        // Resetting listExpanded to 0 keeps the flag in step with the list that was just hidden.
        activity.listExpanded = 0;
    }
}

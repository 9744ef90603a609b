/*
 * Turns message codes into wheel actions on the handler's thread: 1000 redraws, 2000 starts a
 * fling-type smooth scroll and 3000 reports the selected item, while other codes are ignored.
 * FlingTask sends 1000 and 3000.
 */
package picker.wheel;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

/**
 * 跟新
 * 切换
 */
public final class WheelHandler extends Handler {

    public final WheelView wheelView;


    public WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }


    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000://更新数据
                wheelView.invalidate();//更改UI
                break;
            case 2000://滑动
                wheelView.smoothScroll(WheelView.ACTION.FLING);//滑动的动作
                break;
            case 3000://item选中选中
                wheelView.onItemSelected();//选中对应的ui
                break;
            default:
                break;
        }
    }
}

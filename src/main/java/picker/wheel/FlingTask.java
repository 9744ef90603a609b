/*
 * Runs repeatedly as a timer task to move a wheel's scroll offset. Each tick scrolls by a tenth of
 * the remaining distance and asks the view's handler to redraw. It stops by cancelling and sending
 * the selection message once the distance runs out, or, for a non-looping wheel, when a bound is
 * reached.
 */
package picker.wheel;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * 滑动
 */
public final class FlingTask extends TimerTask {

    public int step;
    public int startValue;

    public final WheelView wheelView;

    public int remainingDistance;


    public FlingTask(WheelView wheelView, int startValue) {
        this.wheelView = wheelView;
        this.startValue = startValue;
        //初始值
        this.remainingDistance = Integer.MAX_VALUE;
        this.step = 0;
    }


    @Override
    public final void run() {
        //初始值
        if (remainingDistance == Integer.MAX_VALUE) {
            this.remainingDistance = startValue;
        }
        //按照初始值递减
        step = (int) (remainingDistance * 0.1f);//根据距离变成滚动的条数值递减
        // The step is a tenth of what remains, truncated: 250 gives 25, then 225 gives 22. Below
        // 10 it becomes 1 or -1, so -5 gives -1, and the scroll still reaches the stop.
        if (step == 0) {
            // 递增或者递减
            step = remainingDistance < 0 ? -1 : 1;
        }
        //小于1 不在滚动，
        if (Math.abs(remainingDistance) <= 1) {
            //取消
            wheelView.cancelFuture();
            //handler 取刷新和动作
            wheelView.getHandler().sendEmptyMessage(3000);
        } else {
            //滚动
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);
            //是否是循环的
            if (!wheelView.isLoop()) {
                //一个ITEM的高度
                float itemHeight = wheelView.getItemHeight();
                //上边界的位置
                float top = -wheelView.getInitPosition() * itemHeight;
                //底边界的位置
                float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
                //不在范围内
                if (wheelView.getTotalScrollY() <= top || wheelView.getTotalScrollY() >= bottom) {
                    //滚动距离 - 滑动的数字条目
                    wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
                    //取消滚动
                    wheelView.cancelFuture();
                    //指到事情做完了
                    wheelView.getHandler().sendEmptyMessage(3000);
                    // A step that reaches a bound is undone and the tick ends here, skipping the
                    // redraw and the distance update.
                    return;
                }
            }
            //更新数据
            wheelView.getHandler().sendEmptyMessage(1000);
            //滚动距离减少
            remainingDistance -= step;
        }
    }
}

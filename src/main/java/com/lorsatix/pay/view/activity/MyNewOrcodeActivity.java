/*
 * Shows a carousel of invite posters, each built by drawing a QR code of the invite URL, with the
 * user's head image as its logo, over a downloaded background. The flow starts in onCreate with a
 * presenter request. onSuccess stores the URL and entries and calls showInviteAt(0). showInviteAt
 * parses the entry's positions and text style into fields and starts a Picasso load into bgTarget.
 * bgTarget composes the poster with createQrcodeImage and cropToSquare, then preloads a neighbour.
 * The arrow buttons and bgTarget share currentIndex and isForward, and bgTarget reads the
 * coordinates that showInviteAt must set first.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.RoundImageView;
import com.lorsatix.pay.view.javabean.GetMyRegUrl_new;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import app.pay.net.contract.PayCallbackP;
import app.pay.presenter.PayRecordPresenter;
import app.util3.AppUtils;
import app.util3.Logger;
import app.core.pay.view.listener.ActionBarClickListener;
import app.view.listener.NextQrcodeBgTarget;

import java.util.ArrayList;
import java.util.List;

public class MyNewOrcodeActivity extends BaseActivity {

    @BindView(R.id.bgIv)
    public ImageView bgIv;
    @BindView(R.id.inviteActionBar)
    public ActionBarView inviteActionBar;

    @BindView(R.id.leftBtnIv)
    public ImageView leftBtnIv;
    @BindView(R.id.rightBtnIv)
    public ImageView rightBtnIv;

    @BindView(R.id.inviteTitleTv)
    public TextView inviteTitleTv;
    @BindView(R.id.inviteTipsTv)
    public TextView inviteTipsTv;
    @BindView(R.id.headImageIv)
    public RoundImageView headImageIv;
    /**
     * Pixel offsets of the QR code on the background, parsed from the entry's "x,y" string; they
     * keep the previous entry's values when the new string is empty.
     */
    public int qrCodeX;
    public int qrCodeY;
    /**
     * Offsets of the message bitmap, updated only when the entry's message is shown and its "x,y"
     * string is non-empty.
     */
    public int msgX;
    public int msgY;
    /**
     * Results of getMyRegUrl come back through onSuccess or onError.
     */
    public PayCallbackP presenter35;
    public Context context;
    public Intent intent;
    public Bitmap logoBitmap;
    public Bitmap qrCodeBitmap;
    public Bitmap bgBitmap;
    public Bitmap composedBitmap;
    //首次进来是0
    public int currentIndex = 0;
    //右边点击为true, 左边为false
    public boolean isForward = false;
    public String logTag6 = "74747474";
    public String welcomeUrl = "", logoUrl = "";
    /**
     * Replaced by onSuccess with the response list, which may be null; every index used elsewhere
     * is currentIndex or a neighbour of it.
     */
    public List<GetMyRegUrl_new.DataBean.InviteInfoListBean> inviteInfoList = new ArrayList<>();

    @Override
    public void onError(int errCode, String errorMsg) {
        // Only error code 100101 is acted on: the message is shown and the screen closes; every
        // other code is ignored.
        if (errCode == 100101){
            showToast(errorMsg);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_load);
        ButterKnife.bind(this);
        context = this;
        intent = getIntent();
        inviteActionBar.setActionBarClickListener(new ActionBarClickListener(MyNewOrcodeActivity.this));
        inviteActionBar.setTitleText(getString(R.string.user_agent_popularize));
        inviteActionBar.setTitleColor(R.color.color1a1a1a);
        inviteActionBar.setBackRadioStyle(R.drawable.top_back_dark, R.color.color1a1a1a);
        inviteActionBar.hideRightTvBtn();
        inviteActionBar.showRightRadioBtn();
        inviteActionBar.setRightRadioBtnStyle(R.drawable.popularize_mes);
        inviteActionBar.hideBottomLine();

        // The head image loaded from this URL is later snapshotted as the QR logo.
        logoUrl = appPrefs.getString("logurl", "");
        String userName = appPrefs.getString("userName ", "");
        String mobile = appPrefs.getString("mobile", "");

        presenter35 = new PayRecordPresenter(this);
        // The loading indicator stays up until onSuccess or bgTarget hides it.
        showToggle(getString(R.string.load), false);
        presenter35.getMyRegUrl();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending background load from calling bgTarget after the views are gone.
        Picasso.get().cancelRequest(bgTarget);
    }

    @Override
    public void onSuccess(Object o) {
        // Responses of any other type are ignored.
        if (o instanceof GetMyRegUrl_new) {
            GetMyRegUrl_new getMyRegUrl = (GetMyRegUrl_new) o;
            GetMyRegUrl_new.DataBean data = getMyRegUrl.getData();
            welcomeUrl = data.getUrl();
            inviteInfoList = data.getInviteInfoList();
            //量不空才更新view
            if (inviteInfoList != null && inviteInfoList.size() != 0){
                hideLoading();
                if (inviteInfoList == null || inviteInfoList.size() == 0){
                    rightBtnIv.setVisibility(View.GONE);
                }else {
                    // The right arrow appears only when there is a second entry to move to.
                    if (inviteInfoList.size() == 1){
                        rightBtnIv.setVisibility(View.GONE);
                    }else {
                        rightBtnIv.setVisibility(View.VISIBLE);
                    }
                }
                // headImageIv is set up before showInviteAt, since bgTarget captures it as the QR
                // logo.
                headImageIv.setType(RoundImageView.TYPE_ROUND);
                headImageIv.setBorderRadius(6);
                if (!TextUtils.isEmpty(logoUrl)){
                    Picasso.get().load(logoUrl).placeholder(R.drawable.head_default).error(R.drawable.head_default).into(headImageIv);
                } else {
                    headImageIv.setImageResource(R.drawable.head_default);
                }
                //默认显示第0个
                showInviteAt(0);
            }else {
                hideLoading();
            }

       }
    }

    @OnClick({R.id.leftBtnIv, R.id.rightBtnIv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftBtnIv:
                // isForward records the direction for bgTarget, which uses it to preload and to
                // skip failed entries.
                isForward = false;
                    //这是左边的角标
                if (currentIndex > 0){
                    currentIndex -= 1;
                }
                //0的时候隐藏左边的按钮, 消失
                if (currentIndex == 0){
                    leftBtnIv.setVisibility(View.GONE);
                }else {
                    leftBtnIv.setVisibility(View.VISIBLE);
                }
                if (currentIndex == (inviteInfoList.size()-1)){
                    rightBtnIv.setVisibility(View.GONE);
                }else {
                    rightBtnIv.setVisibility(View.VISIBLE);
                }
                showInviteAt(currentIndex);
                break;
            case R.id.rightBtnIv:
                isForward = true;
                //这是右边的角标
                if (currentIndex < inviteInfoList.size()-1){
                    currentIndex += 1;
                }
                //小于末尾显现右边的按钮, 不然按钮不显示
                if (currentIndex == (inviteInfoList.size()-1)){
                    rightBtnIv.setVisibility(View.GONE);
                }else {
                    rightBtnIv.setVisibility(View.VISIBLE);
                }
                //如果是首个隐藏左边按钮, 否则显示
                if (currentIndex == 0){
                    leftBtnIv.setVisibility(View.GONE);
                }else {
                    leftBtnIv.setVisibility(View.VISIBLE);
                }
                showInviteAt(currentIndex);
                break;
            default:
                break;
        }
    }

    /**
     * Expects a valid index into inviteInfoList. A coordinate string without a comma, or with
     * non-numeric parts, throws.
     */
    public final void showInviteAt(int index) {
        showToggle(getString(R.string.load), false);
        String currentBgUrl = inviteInfoList.get(index).getImgUrl();
        String appName = inviteInfoList.get(index).getAppName();
        String inviteMsg = inviteInfoList.get(index).getInviteMsg();
        String msgColor = inviteInfoList.get(index).getMsgColor();
        String QRCodeXY = inviteInfoList.get(index).getQrCodeXY();
        String msgXY = inviteInfoList.get(index).getMsgXY();
        boolean show = inviteInfoList.get(index).isMsgShow();
        //二维码的位置
        if (!TextUtils.isEmpty(QRCodeXY)){
            // For example "120,340" gives qrCodeX 120 and qrCodeY 340.
            String[] splitQRCodeXY = QRCodeXY.split(",");
            qrCodeX = Integer.valueOf(splitQRCodeXY[0]);
            qrCodeY = Integer.valueOf(splitQRCodeXY[1]);
        }
        //显示文字
        if (show){
            //文字位置
            if (!TextUtils.isEmpty(msgXY)){
                String[] splitMsgXY = msgXY.split(",");
                msgX = Integer.valueOf(splitMsgXY[0]);
                msgY = Integer.valueOf(splitMsgXY[1]);
            }
            //文字颜色 大小
            if (!TextUtils.isEmpty(inviteMsg)){
                // The size is divided by 3 in integer arithmetic before use in sp, so 42 becomes
                // 14. Color.parseColor throws for a colour string it cannot parse.
                int msgSize = Integer.valueOf(inviteInfoList.get(index).getMsgSize());
                inviteTipsTv.setText(inviteMsg);
                inviteTipsTv.setTextColor(Color.parseColor(msgColor));
                inviteTipsTv.setTextSize(msgSize/3);
            }else {
                inviteTipsTv.setText("");
            }
        }else {
            //不显示文案
            inviteTipsTv.setText("");
        }
        Logger.d(logTag6, "currentBgUrl is " + currentBgUrl);
        // Without a background URL the loading indicator is hidden and bgIv keeps the previous
        // poster.
        if (TextUtils.isEmpty(currentBgUrl)){
            hideLoading();
        }else {
            Picasso.get().load(currentBgUrl).into(bgTarget);
        }
    }



    /**
     * Kept in a field because Picasso holds targets only weakly; the same instance is also what
     * onDestroy cancels.
     */
    public Target bgTarget = new Target() {

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            Logger.d(logTag6, "loadQrcodeBg::onBitmapLoaded(); from is " + from + "bitmap==" + bitmap);
            bgBitmap = bitmap;
            if(bgBitmap != null) {
                // The logo capture is cropped to a 50dp square, or kept unchanged when either side
                // is already at most that size.
                int logoWidth = AppUtils.dp2px(context, 50);

                Bitmap logoImgBitmap = cropToSquare(captureView(headImageIv), logoWidth);

                logoBitmap = logoImgBitmap;
                Log.d("Myqrcode", "welcomeUrl=" + welcomeUrl + "logoBitmap = " + logoBitmap);

                 qrCodeBitmap = AppUtils.createScreenQrCode(context,welcomeUrl, logoBitmap);


                // The QR bitmap is cut to the entry's qrSize square, or returned unchanged when
                // either side is already at most that size.
                qrCodeBitmap = cropToSquare(qrCodeBitmap,Integer.valueOf(inviteInfoList.get(currentIndex).getQrSize()));

                // Destroying the cache first makes captureView rebuild it from the current text
                // instead of returning a bitmap cached for an earlier entry.
                inviteTitleTv.destroyDrawingCache();
                Bitmap inviteTitleBitmap = null;
                if(!TextUtils.isEmpty(inviteTipsTv.getText())) {
                    inviteTitleBitmap = captureView(inviteTitleTv);
                }
                inviteTipsTv.destroyDrawingCache();
                Bitmap inviteTipsBitmap = null;
                if(!TextUtils.isEmpty(inviteTipsTv.getText())) {
                    inviteTipsBitmap = captureView(inviteTipsTv);
                }
                // Draws at the offsets that showInviteAt stored for the current entry.
                composedBitmap = createQrcodeImage(context,bgBitmap,qrCodeBitmap,qrCodeX,qrCodeY, msgX, msgY,inviteTitleBitmap,inviteTipsBitmap);
                hideLoading();
                bgIv.setImageBitmap(composedBitmap);
                }
            // Preloads only from an interior index. For example, with four entries moving forward
            // to index 1 preloads index 2, while index 0 or 3 preloads nothing.
            if (currentIndex < inviteInfoList.size()-1 && currentIndex > 0){
                if (isForward){
                    loadNextQrcodeBg(MyNewOrcodeActivity.this, currentIndex + 1);
                }else {
                    loadNextQrcodeBg(MyNewOrcodeActivity.this, currentIndex - 1);
                }
            }
             }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            Logger.d(logTag6, "loadQrcodeBg::onBitmapFailed();");
            // At an interior index a failed load moves one more step in the same direction and
            // retries. For example, with four entries a forward failure at 2 tries 3; if 3 also
            // fails it is the last entry, so the toast is shown.
            if (currentIndex != (inviteInfoList.size() - 1) && currentIndex != 0){
                if (isForward){
                    //右边滑动的时候到下一张
                    currentIndex += 1;
                }else {
                    //左边滑动的时候到下一张
                    currentIndex -= 1;
                }
                leftBtnIv.setVisibility(currentIndex == 0 ? View.GONE : View.VISIBLE);
                rightBtnIv.setVisibility(currentIndex == (inviteInfoList.size() - 1) ? View.GONE : View.VISIBLE);
                showInviteAt(currentIndex);
            }else {
                showToast("图片加载失败");
                hideLoading();
            }
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };

    // 在背景图上依次绘制文案、二维码和标题
    private static Bitmap createQrcodeImage(Context context, Bitmap bgBitmap, Bitmap qrCodeBitmap, int qrCodeX, int qrCodeY,
                                            int msgX, int msgY, Bitmap titleBitmap, Bitmap tipsBitmap) {
        // The result has the background's size. The tips bitmap is drawn before the QR code, so
        // the QR code covers it where they overlap. The title is centred horizontally 100dp from
        // the top.
        if (bgBitmap == null) {
            return null;
        }
        int bgWidth = bgBitmap.getWidth();
        int bgHeight = bgBitmap.getHeight();
        int qrCodeWidth = qrCodeBitmap.getWidth();
        int qrCodeHeight = qrCodeBitmap.getHeight();
        Logger.d("BitMapUtils", "bgWidth = " + bgWidth + "; bgHeight = " + bgHeight + "; qrCodeWidth = " + qrCodeWidth
                + "; qrCodeHeight = " + qrCodeHeight);
        Bitmap result = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bgBitmap, 0.0F, 0.0F, null);
        if (tipsBitmap != null) {
            canvas.drawBitmap(tipsBitmap, msgX, msgY, null);
        }
        canvas.drawBitmap(qrCodeBitmap, qrCodeX, qrCodeY, null);
        if (titleBitmap != null) {
            canvas.drawBitmap(titleBitmap, (bgWidth - titleBitmap.getWidth()) / 2, AppUtils.dp2px(context, 100.0F), null);
        }
        canvas.save();
        canvas.restore();
        return result;
    }


      //截取View成Bitmap
      public final Bitmap captureView(View view) {
          view.setDrawingCacheEnabled(true);
          view.measure(View.MeasureSpec.makeMeasureSpec(0,
                  View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                  .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
          view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
          view.buildDrawingCache();
          return view.getDrawingCache();
    }

    /**
     * 预加载下一张背景图.
     */
    public static void loadNextQrcodeBg(final MyNewOrcodeActivity activity, final int i) {
        Logger.d(activity.logTag6, "loadNextQrcodeBg(); i = " + i);
        String bgUrl = activity.inviteInfoList.get(i).getImgUrl();
        if(!TextUtils.isEmpty(bgUrl)) {
            Picasso.get().load(bgUrl).into(new NextQrcodeBgTarget(activity));
        }
    }


    /**
     * 将Bitmap按比例缩放后居中裁剪为正方形，宽或高不超过边长时返回原图，不做放大。
     *
     * @param length 正方形边长
     */
    public static Bitmap cropToSquare(Bitmap bitmap, int length) {
        if (bitmap == null || length <= 0) {
            return null;
        }
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        // 宽或高不超过边长时直接返回原图
        if (bmpWidth <= length || bmpHeight <= length) {
            return bitmap;
        }
        // 短边缩放到边长，长边按比例缩放
        int tempLength = Math.max(bmpWidth, bmpHeight) * length / Math.min(bmpWidth, bmpHeight);
        int tempWidth = bmpWidth > bmpHeight ? tempLength : length;
        int tempHeight = bmpWidth > bmpHeight ? length : tempLength;
        Bitmap sBitmap;
        try {
            sBitmap = Bitmap.createScaledBitmap(bitmap, tempWidth, tempHeight, true);
        } catch (Exception e) {
            return null;
        }
        int x = (tempWidth - length) / 2;
        int y = (tempHeight - length) / 2;
        try {
            Bitmap bmp = Bitmap.createBitmap(sBitmap, x, y, length, length);
            if (bmp != sBitmap) {
                sBitmap.recycle();
            }
            return bmp;
        } catch (Exception e) {
            return null;
        }
    }

}

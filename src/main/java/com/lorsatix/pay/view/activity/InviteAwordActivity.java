/*
 * Pages through invitation posters. Background image URLs and title texts come from two preference
 * lists (agentAppQrcodeBgImgList and agentAppQrcodeTextList, the latter written by
 * InviteActivity), and pageIndex selects one entry of each. onCreate styles the transparent action
 * bar, loads the logo with Picasso and shows page 0. The left and right arrows move pageIndex
 * within bounds, update which arrows are visible, and call loadPage, which sets the title texts
 * and hands the background load to InviteAwordBgTarget. Two helpers turn bitmaps into centred
 * squares and draw a view into a bitmap.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.RoundImageView;
import com.squareup.picasso.Picasso;

import androidx.core.content.ContextCompat;

import app.pay.core.ui.listener.InviteAwordBarListener;
import app.pay.core.ui.listener.InviteAwordBgTarget;
import app.view.listener.InviteAwordFinishListener;
import app.pay.core.ui.listener.InviteAwordShareListener;
import app.util3.Logger;
import app.util2.LogMessages;

import java.util.ArrayList;
import java.util.List;

public class InviteAwordActivity extends BaseActivity implements View.OnClickListener {

    public Context context;

    @BindView(R.id.bgIv)
    public ImageView bgIv;

    @BindView(R.id.inviteActionBar)
    public ActionBarView inviteActionBar;

    @BindView(R.id.leftBtnIv)
    public ImageView leftBtnIv;
    @BindView(R.id.rightBtnIv)
    public ImageView rightBtnIv;

    @BindView(R.id.headImageIv)
    public RoundImageView headImageIv;


    @BindView(R.id.inviteTitleTv)
    public TextView inviteTitleTv;
    @BindView(R.id.inviteTipsTv)
    public TextView inviteTipsTv;


    public Intent intent;

    public String qrcodeUrl = "";

    public String logoUrl = "";
    /**
     * Both lists are index-aligned; loadPage reads each at pageIndex, so titles needs at least as
     * many entries as bgUrls and neither may be empty when page 0 is loaded.
     */
    public List<String> titles = new ArrayList<>();
    public List<String> bgUrls = new ArrayList<>();

    /**
     * Stays within 0 to bgUrls.size() - 1 through the clamps in onClick.
     */
    public int pageIndex = 0;
    /**
     * True after a move forward, false after a move back.
     */
    public boolean fromNext = false;

    public Bitmap leftBitmap;
    public Bitmap headBitmap;
    public Bitmap rightBitmap;
    public Bitmap bgBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_award);
        ButterKnife.bind(this);
        context = this;
        intent = getIntent();
        // The QR-code URL passed in under the same qrcodeURL key InviteActivity uses.
        qrcodeUrl = intent.getStringExtra("qrcodeURL");
        // An empty logo URL falls back to the logo_default drawable below.
        logoUrl = appPrefs.getString("logurl", "");

        String dataName = appPrefs.getString("dataname", "");
        String agentAppMobile = appPrefs.getString("mobile", "");

        bgUrls = appPrefs.getList("agentAppQrcodeBgImgList");
        titles = appPrefs.getList("agentAppQrcodeTextList");

        inviteActionBar.setActionBarClickListener(new InviteAwordBarListener(this));
        inviteActionBar.setBgColor(R.color.transparent);
        inviteActionBar.setTitleText(getString(R.string.invite_tip));
        inviteActionBar.setTitleColor(R.color.colorWhite);
        inviteActionBar.setBackRadioStyle(R.drawable.btn_back, com.lorsatix.pay.R.color.colorPrimary);
        inviteActionBar.hideRightTvBtn();
        inviteActionBar.showRightRadioBtn();
        inviteActionBar.setRightRadioBtnStyle(R.drawable.icon_actionbar_reset);
        // The back button is found inside the action bar by id, gets a white back icon, and
        // finishes through InviteAwordFinishListener.
        RadioButton backBtn = (RadioButton) inviteActionBar.findViewById(R.id.radio_back);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.btn_back_white), null, null, null);

        backBtn.setOnClickListener(new InviteAwordFinishListener(this));
        TextView textView = (TextView) inviteActionBar.findViewById(R.id.actionbar_title);
        textView.setText(intent.getStringExtra("actionBarTitle"));
        textView.setTextColor(ContextCompat.getColor(context, R.color.actionbar_title_color));
        // The right radio button in the action bar is the share action.
        RadioButton rightBtn = (RadioButton) inviteActionBar.findViewById(R.id.rightBtnRB);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(new InviteAwordShareListener(this));

        // The screen opens on page 0, so only the right arrow shows; with a single page, a right
        // tap leaves pageIndex at 0 and then hides that arrow.
        leftBtnIv.setVisibility(View.GONE);
        leftBtnIv.setOnClickListener(this);
        rightBtnIv.setVisibility(View.VISIBLE);
        rightBtnIv.setOnClickListener(this);

        // Rounded corners with a border radius of 6 for the logo image.
        headImageIv.setType(RoundImageView.TYPE_ROUND);
        headImageIv.setBorderRadius(6);
        if (!TextUtils.isEmpty(logoUrl))
            LogMessages.loadImagePlaceholder(Picasso.get(), logoUrl, R.drawable.logo_default, R.drawable.logo_default)
                    .into(headImageIv);
        else
            headImageIv.setImageResource(R.drawable.logo_default);

        loadPage();
    }


    public final void loadPage() {

        // Only the empty-URL branch below calls dismissProgress; a real URL hands the image to
        // InviteAwordBgTarget.
        showToggle(getString(R.string.app_loading), false);

        // Throws IndexOutOfBoundsException if titles is shorter than pageIndex + 1.
        String title = titles.get(pageIndex);
        if (!TextUtils.isEmpty(title) && title.contains("")) {
            String[] titles = title.split("");
            if (titles.length > 0)
                inviteTitleTv.setText(titles[0]);
            if (titles.length > 1)
                inviteTipsTv.setText(titles[1]);
        }

        String currentBgUrl = bgUrls.get(pageIndex);

        Logger.log("InviteAwordActivity", "currentBgUrl is " + currentBgUrl);
        if (!TextUtils.isEmpty(currentBgUrl)) {
            Picasso.get().load(currentBgUrl).into(new InviteAwordBgTarget(this));
        } else {
            dismissProgress();
        }
    }

    @Override
    public void onClick(View v) {
        // Both arrows clamp the index, refresh both arrows' visibility from the new index, and
        // reload. For example, with three pages at index 1, a right tap moves to 2, which equals
        // size - 1, so the right arrow hides and the left one shows.
        switch (v.getId()) {
            case R.id.leftBtnIv:
                fromNext = false;

                // The decrement stops at 0, so a left tap on the first page just reloads it.
                if (pageIndex > 0) {
                    --pageIndex;
                }

                if (pageIndex == 0)
                    leftBtnIv.setVisibility(View.GONE);
                else
                    leftBtnIv.setVisibility(View.VISIBLE);

                if (pageIndex == bgUrls.size() - 1)
                    rightBtnIv.setVisibility(View.GONE);
                else
                    rightBtnIv.setVisibility(View.VISIBLE);
                loadPage();

                break;
            case R.id.rightBtnIv:
                fromNext = true;

                // The increment stops at the last index, so a right tap on the last page just
                // reloads it.
                if (pageIndex < bgUrls.size() - 1) {
                    pageIndex++;
                }

                if (pageIndex == 0)
                    leftBtnIv.setVisibility(View.GONE);
                else
                    leftBtnIv.setVisibility(View.VISIBLE);

                if (pageIndex == bgUrls.size() - 1)
                    rightBtnIv.setVisibility(View.GONE);
                else
                    rightBtnIv.setVisibility(View.VISIBLE);
                loadPage();

                break;
        }
    }

    /**
     * Returns null for a null bitmap or a size of 0 or less, and returns the input unchanged when
     * either side is at most size. Otherwise it scales the image so its shorter side equals size
     * and crops the centred size-by-size square. For example, 400x200 with size 100 scales to
     * 200x100 and crops at x=50, y=0. Any exception during scaling or cropping gives null.
     */
    public static Bitmap cropCenterSquare(Bitmap bitmap, int size) {
        if ((bitmap == null) || (size <= 0))
            return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if ((width <= size) || (height <= size)) {
            return bitmap;
        }

        Bitmap result = null;
        try {
            int newWidth;
            // Integer arithmetic keeps the aspect ratio; the shorter side always comes out exactly
            // equal to size.
            newWidth = width * size / Math.min(width, height);
            int newHeight;
            newHeight = height * size / Math.min(width, height);
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
            int x = (newWidth - size) / 2;
            int y = (newHeight - size) / 2;
            result = Bitmap.createBitmap(scaledBitmap, x, y, size, size);
            scaledBitmap.recycle();
        } catch (Exception e) {
            // scaling or cropping failed; null is returned
        }
        return result;
    }

    /**
     * Measures the view with UNSPECIFIED specs so it takes its own preferred size, lays it out at
     * the origin, and returns the view's drawing cache.
     */
    public final Bitmap getViewBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }
}

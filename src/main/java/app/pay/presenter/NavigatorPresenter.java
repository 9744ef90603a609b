/*
 * Opens app screens from a host that is both a FragmentPayCallback and an Android Context. Each
 * open or start method builds an explicit Intent for one activity and flags which of
 * NewHomeFragment, CasherFragment or MineFragment is showing. It then adds that screen's own
 * extras and calls startActivity. Before each launch the method reads view.getFragment() again
 * into the fragment field, so the flags reflect the fragment shown at call time, not at
 * construction. onSuccess forwards only GetConfig and GetMyDeviceList results to the view, and
 * errors go straight to the view's showNotice.
 */
package app.pay.presenter;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.pay.net.contract.ResponseCallback;
import app.pay.password.FragmentPayCallback;

import com.lorsatix.pay.view.activity.CollectMoneyActivity;
import com.lorsatix.pay.view.activity.HomeActivity;
import com.lorsatix.pay.view.activity.IdentityAuthenticationActivity;
import com.lorsatix.pay.view.activity.LabelManagemenActivity;
import com.lorsatix.pay.view.activity.LoginActivity;
import com.lorsatix.pay.view.activity.MyDeviceInfoActivity;
import com.lorsatix.pay.view.activity.MyOrderActivity;
import com.lorsatix.pay.view.activity.PayMentActivity;
import com.lorsatix.pay.view.activity.PosTypeNewActivity;
import com.lorsatix.pay.view.fragment.CasherFragment;
import com.lorsatix.pay.view.fragment.MineFragment;
import com.lorsatix.pay.view.fragment.NewHomeFragment;
import com.lorsatix.pay.view.javabean.GetConfig;
import com.lorsatix.pay.view.javabean.GetMyDeviceList;

public class NavigatorPresenter extends BasePresenter implements ResponseCallback {
  public Context context;
  public FragmentPayCallback view;
  public Fragment fragment;
  /** The fragment the home screen last asked the view for. */
  public Fragment currentFragment;

  public NavigatorPresenter(FragmentPayCallback view) {
    super(view);
    this.view = view;
    // The view must also be a Context, or this cast throws ClassCastException; this is the context
    // every Intent and startActivity call uses.
    this.context = (Context) view;
    // This is only a starting value: each launch method calls getFragment() again and overwrites
    // it.
    fragment = view.getFragment();
  }

  /**
   * 扫码加收款
   */
  public void startPayment(int posScan, int minMoney, int maxMoney) {
    Intent intent = new Intent(context, PayMentActivity.class);
    fragment = view.getFragment();
    // instanceof is false for null, so at most one of the three flags is true, and all are false
    // when the fragment is null or of another type.
    intent.putExtra(HomeActivity.EXTRA_IS_HOME, fragment instanceof NewHomeFragment);
    intent.putExtra(HomeActivity.EXTRA_IS_CASHER, fragment instanceof CasherFragment);
    intent.putExtra(HomeActivity.EXTRA_IS_MINE, fragment instanceof MineFragment);
    intent.putExtra("posScan", posScan);
    intent.putExtra("minMoney", minMoney);
    intent.putExtra("maxMoney", maxMoney);
    // scanFrom is 2 here and 5 in startMergePayment; that value is what sets these two
    // PayMentActivity entries apart.
    intent.putExtra("scanFrom", 2);
    context.startActivity(intent);
  }

  /**
   * 合并支付
   */
  public void startMergePayment(String titel, int minMoney, int maxMoney, int userMergePayOut, int sysMergePayOut) {
    Intent intent = new Intent(context, PayMentActivity.class);
    fragment = view.getFragment();
    intent.putExtra(HomeActivity.EXTRA_IS_HOME, fragment instanceof NewHomeFragment);
    intent.putExtra(HomeActivity.EXTRA_IS_CASHER, fragment instanceof CasherFragment);
    intent.putExtra(HomeActivity.EXTRA_IS_MINE, fragment instanceof MineFragment);
    // Extra keys must match the receiving screen's spelling exactly; titelFee is spelled the same
    // way in both collect-money methods.
    intent.putExtra("titelFee", titel);
    intent.putExtra("minMoney", minMoney);
    intent.putExtra("maxMoney", maxMoney);
    intent.putExtra("userMergePayOut", userMergePayOut);
    // Both merge values pass through unchanged, and no range check is made on them or on minMoney
    // and maxMoney.
    intent.putExtra("sysMergePayOut", sysMergePayOut);
    intent.putExtra("scanFrom", 5);
    context.startActivity(intent);
  }


  /**
   * 设备信息
   */
  public void openDeviceInfo() {
    Intent intent = new Intent(context, MyDeviceInfoActivity.class);
    fragment = view.getFragment();
    intent.putExtra(HomeActivity.EXTRA_IS_HOME, fragment instanceof NewHomeFragment);
    intent.putExtra(HomeActivity.EXTRA_IS_CASHER, fragment instanceof CasherFragment);
    intent.putExtra(HomeActivity.EXTRA_IS_MINE, fragment instanceof MineFragment);
    context.startActivity(intent);
  }

  /**
   * 机器类型
   */
  public void openPosType(int type) {
    Intent intent = new Intent(context, PosTypeNewActivity.class);
    fragment = view.getFragment();
    // type is the only extra this screen gets besides the three fragment flags.
    intent.putExtra("type", type);
    intent.putExtra(HomeActivity.EXTRA_IS_HOME, fragment instanceof NewHomeFragment);
    intent.putExtra(HomeActivity.EXTRA_IS_CASHER, fragment instanceof CasherFragment);
    intent.putExtra(HomeActivity.EXTRA_IS_MINE, fragment instanceof MineFragment);
    context.startActivity(intent);
  }


  /**
   * 登录页面
   */
  public void openLogin() {
    Intent intent = new Intent();
    // setClass on an empty Intent gives the same explicit target as the two-argument constructor
    // the other methods use.
    intent.setClass(context, LoginActivity.class);
    intent.putExtra("isNeedCacheToken", true);
    fragment = view.getFragment();
    intent.putExtra(HomeActivity.EXTRA_IS_HOME, fragment instanceof NewHomeFragment);
    intent.putExtra(HomeActivity.EXTRA_IS_CASHER, fragment instanceof CasherFragment);
    intent.putExtra(HomeActivity.EXTRA_IS_MINE, fragment instanceof MineFragment);

    context.startActivity(intent);
  }


  /**
   * 我的订单
   */
  public void openOrders() {
    Intent intent = new Intent(context, MyOrderActivity.class);
    fragment = view.getFragment();
    intent.putExtra(HomeActivity.EXTRA_IS_HOME, fragment instanceof NewHomeFragment);
    intent.putExtra(HomeActivity.EXTRA_IS_CASHER, fragment instanceof CasherFragment);
    intent.putExtra(HomeActivity.EXTRA_IS_MINE, fragment instanceof MineFragment);

    context.startActivity(intent);
  }


  @Override
  public void onSuccess(Object result) {
    // Only these two result types reach the view; any other result, including null, is dropped, so
    // a new result type needs its own branch.
    if (result instanceof GetConfig) {
      view.onSuccess(result);
    } else if (result instanceof GetMyDeviceList) {
      view.onSuccess(result);
    }
  }


  /**
   * 开启身份认证
   */
  public void openIdentityAuth() {
    Intent intent = new Intent(context, IdentityAuthenticationActivity.class);
    fragment = view.getFragment();
    intent.putExtra(HomeActivity.EXTRA_IS_HOME, fragment instanceof NewHomeFragment);
    intent.putExtra(HomeActivity.EXTRA_IS_CASHER, fragment instanceof CasherFragment);
    intent.putExtra(HomeActivity.EXTRA_IS_MINE, fragment instanceof MineFragment);
    // from 0 is the only extra here beyond the fragment flags.
    intent.putExtra("from", 0);

    context.startActivity(intent);

  }


  /**
   * 开启标签管理
   */
  public void openLabelManagement() {
    Intent intent = new Intent(context, LabelManagemenActivity.class);
    fragment = view.getFragment();
    intent.putExtra(HomeActivity.EXTRA_IS_HOME, fragment instanceof NewHomeFragment);
    intent.putExtra(HomeActivity.EXTRA_IS_CASHER, fragment instanceof CasherFragment);
    intent.putExtra(HomeActivity.EXTRA_IS_MINE, fragment instanceof MineFragment);
    context.startActivity(intent);

  }


  /**
   * 收款到账
   */
  public void startCollectMoney(String titelFee, int jhv3PayPwdType, int minMoney, int maxMoney) {
    Intent intent = new Intent(context, CollectMoneyActivity.class);
    fragment = view.getFragment();
    intent.putExtra(HomeActivity.EXTRA_IS_HOME, fragment instanceof NewHomeFragment);
    intent.putExtra(HomeActivity.EXTRA_IS_CASHER, fragment instanceof CasherFragment);
    intent.putExtra(HomeActivity.EXTRA_IS_MINE, fragment instanceof MineFragment);
    // homeFrom 0 marks this entry. startCollectMoneyWithSource sends 5 or 6 to the same activity.
    intent.putExtra("homeFrom", 0);
    intent.putExtra("titelFee", titelFee);
    intent.putExtra("jhv3PayPwdType", jhv3PayPwdType);
    intent.putExtra("minMoney", minMoney);
    intent.putExtra("maxMoney", maxMoney);
    context.startActivity(intent);
  }

  @Override
  public void showError(int errType, String errMsg) {
    // The base class's showError is not called, so the view's showNotice is the only handling an
    // error gets here.
    view.showNotice(errType, errMsg);
  }

  // stype 0 opens with homeFrom 5, any other value with homeFrom 6
  public void startCollectMoneyWithSource(String titelFee, int minMoney, int maxMoney, int stype, int jhv3PayPwdType) {
    // The parameter order differs from startCollectMoney: here jhv3PayPwdType comes last, after
    // stype.
    Intent intent = new Intent(context, CollectMoneyActivity.class);
    fragment = view.getFragment();
    intent.putExtra(HomeActivity.EXTRA_IS_HOME, fragment instanceof NewHomeFragment);
    intent.putExtra(HomeActivity.EXTRA_IS_CASHER, fragment instanceof CasherFragment);
    intent.putExtra(HomeActivity.EXTRA_IS_MINE, fragment instanceof MineFragment);
    // For example, stype 1 or -1 gives homeFrom 6; only an exact 0 gives 5.
    if (stype == 0) {
      intent.putExtra("homeFrom", 5);
    } else {
      intent.putExtra("homeFrom", 6);
    }
    intent.putExtra("titelFee", titelFee);
    intent.putExtra("minMoney", minMoney);
    intent.putExtra("maxMoney", maxMoney);
    intent.putExtra("jhv3PayPwdType", jhv3PayPwdType);
    context.startActivity(intent);
  }

  /** Tells the server the city the user is in, as the home screen located it. */
  public void cacheLocation(String city, String cityCode) {
    // Passes both values unchanged to the inherited queryCity.
    queryCity(city, cityCode);
  }
}

/*
 * Drives a personal-center screen that shows either a logged-out layout or the user's profile,
 * invitation code, coupon count and poster and contribution cards. Views are bound in initView.
 * initData creates the presenter and starts a user-info fetch. initEvent registers listeners and
 * more presenter views, and it uses that presenter, so initData has to run before it. Each server
 * result comes back through a view callback: user info picks logined or unLogin, and logined then
 * asks for poster status. Poster taps either open a stored link or ask the presenter to make a
 * poster, possibly after a WeChat authorization routed through the handler. Taps not named in
 * onClick go through a server login check, whose result is turned back into a view id for jumpUrl.
 */
package art.com.jdjdpm.part.personalCenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import art.com.jdjdpm.MainActivity;
import art.com.jdjdpm.R;
import art.com.jdjdpm.base.BaseFragment;
import art.com.jdjdpm.config.AppRes;
import art.com.jdjdpm.part.main.model.UserInfoModel;
import art.com.jdjdpm.part.main.view.IMakeNewPosterView;
import art.com.jdjdpm.part.main.view.ImPosterStatusView;
import art.com.jdjdpm.part.user.HMMyAccountCenterActivity;
import art.com.jdjdpm.part.user.HMMyCouponListActivity;
import art.com.jdjdpm.part.user.HMSetAddrActivity;
import art.com.jdjdpm.part.user.UserPresenter;
import art.com.jdjdpm.part.user.iview.ICheckLoginView;
import art.com.jdjdpm.part.user.iview.IUpdateWechatInfoView;
import art.com.jdjdpm.part.user.iview.IUserView;
import art.com.jdjdpm.part.user.model.CheckLoginModel;
import art.com.jdjdpm.part.user.model.LoginUserModel;
import art.com.jdjdpm.part.user.model.MakeNewPosterModel;
import art.com.jdjdpm.part.user.model.PosterStatusModel;
import art.com.jdjdpm.part.user.model.UpdateWeChatInfoModel;
import art.com.jdjdpm.utils.AppUtils;
import art.com.jdjdpm.web.WebUtils;

import cn.sharesdk.wechat.friends.Wechat;

import com.ken.androidkit.util.ui.ActivityUtil;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

/**
 * Implements one view interface per presenter callback it registers, so the single presenter
 * delivers every result back to this fragment.
 */
public class PersonalCenterFragment extends BaseFragment implements View.OnClickListener, IUserView, ImPosterStatusView, IMakeNewPosterView, IUpdateWechatInfoView, ICheckLoginView {
    private MainActivity mainActivity;
    ImageView ivLoginIcon;
    private UserPresenter presenter;
    private TextView tvRegist;
    private TextView tvLogin;
    private LinearLayout lyUnLogin;

    private TextView tvCopyInvitationCode;
    private TextView tvNickName;
    private TextView tvInvitationCode;
    private CardView cvContribution;
    private CardView cvPoster;
    private TextView tvLabelPoster;
    private ImageView ivHead;
    /**
     * Null until the first successful onGetPosterStatus. Only a status of 2 lets a card tap open
     * the stored poster_link directly; any other value, or null, makes the tap ask the presenter
     * for a new poster.
     */
    private PosterStatusModel.PosterStatus posterStatus;
    private TextView tvMyCoupon;
    private LinearLayout ll_banner;

    @Override
    protected void initView() {
        ivLoginIcon = (ImageView) findViewById(R.id.login_icon);
        tvRegist = (TextView) findViewById(R.id.tv_regist);
        tvLogin = (TextView) findViewById(R.id.tv_login);
        lyUnLogin = (LinearLayout) findViewById(R.id.line_unLogin);

        tvCopyInvitationCode = (TextView) findViewById(R.id.copy_invitation_code);
        tvNickName = (TextView) findViewById(R.id.nick_name);
        tvInvitationCode = (TextView) findViewById(R.id.invitation_code);
        cvContribution = (CardView) findViewById(R.id.btn_contribution);
        cvPoster = (CardView) findViewById(R.id.btn_poster);

        tvLabelPoster = (TextView) findViewById(R.id.tv_label_poster);
        ivHead = (ImageView) findViewById(R.id.head_img);
        tvMyCoupon = (TextView) findViewById(R.id.myCoupon);
        ll_banner = (LinearLayout) findViewById(R.id.ll_banner);
    }

    @Override
    protected void initData() {
        // The host must be MainActivity, or this cast throws; jumpUrl later uses it to switch
        // fragments.
        mainActivity = (MainActivity) getActivity();
        presenter = new UserPresenter(getActivity());
        presenter.registUserInfoView(this);
        presenter.registCheckLoginView(this);
        getUserInfo();
    }

    @Override
    protected void initEvent() {
        // Each of the four containers passes the listener to its direct children rather than
        // keeping it itself, so a tap reports the child's id. Those ids are not matched in onClick
        // and fall through to the login check and jumpUrl.
        setChildOnClickListener(R.id.ll_1, this);
        setChildOnClickListener(R.id.ll_2, this);
        setChildOnClickListener(R.id.ll_3, this);
        setChildOnClickListener(R.id.ll_4, this);
        findViewById(R.id.iv_activity).setOnClickListener(this);
        tvRegist.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        findViewById(R.id.iv_setting).setOnClickListener(this);
        tvCopyInvitationCode.setOnClickListener(this);
        cvContribution.setOnClickListener(this);
        cvPoster.setOnClickListener(this);
        tvNickName.setOnClickListener(this);
        presenter.registPosterStatusView(this);
        presenter.registMakeNewPosterView(this);
        presenter.registUpdateWechatInfoView(this);
        presenter.registUserInfoView(this);


        AppUtils.onEvent("UserCenter");
    }

    /**
     * Only direct children get the listener; deeper descendants are left alone. The id must
     * resolve to a ViewGroup in the inflated layout, otherwise the cast fails or a null result is
     * dereferenced.
     */
    private void setChildOnClickListener(int id, View.OnClickListener onClickListener) {
        ViewGroup vg = (ViewGroup) findViewById(id);
        int count = vg.getChildCount();
        for (int i = 0; i < count; i++) {
            vg.getChildAt(i).setOnClickListener(onClickListener);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Tapping the nickname behaves like the settings icon: it opens settings when logged in
        // and the login page otherwise.
        if (i == R.id.nick_name) {
            if (AppUtils.isLogin(getContext()))
                startActivity(new Intent(getContext(), SettingActivity.class));
            else
                WebUtils.login(getContext());

        } else if (i == R.id.iv_setting) {
            if (AppUtils.isLogin(getContext()))
                startActivity(new Intent(getContext(), SettingActivity.class));
            else
                WebUtils.login(getContext());
        }
        else if (v.getId() == R.id.rule) {
            WebUtils.toEntranceAddV4(getContext(), 3, "http://pm.shop.example/primary/HMRuleYHZN.do");
            AppUtils.onEvent("Guide_Click");
        } else if (v.getId() == R.id.notice) {
            WebUtils.toEntranceAddV4(getContext(), 3, "http://pm.shop.example/primary/HMRuleFXTS.do?");
            AppUtils.onEvent("Risk_Click");
        } else if (v.getId() == R.id.rulelist) {
            WebUtils.toEntranceAddV4(getContext(), 3, "http://pm.shop.example/member/HMRulesList.do");
            AppUtils.onEvent("rules_Click");
        } else if (i == R.id.tv_login) {
            WebUtils.login(getContext());
        } else if (i == R.id.tv_regist) {
            WebUtils.regist(getContext());
        } else if (i == R.id.copy_invitation_code) {
            copyInvitationCode();
        } else if (i == R.id.btn_contribution) {
            AppUtils.onEvent("MyFriend");
            // With status 2 the stored link opens at once. Otherwise makeNewPoster is called with
            // the target class, and onMakeNewPoster finishes the navigation using the link the
            // server returns.
            if (posterStatus != null && posterStatus.status == 2) {
                openContributionOrPosterActivity(posterStatus.poster_link, MyContributionActivity.class);
            } else {
                presenter.makeNewPoster(MyContributionActivity.class);
            }
        } else if (i == R.id.btn_poster) {
            if (posterStatus != null && posterStatus.status == 2) {
                openContributionOrPosterActivity(posterStatus.poster_link, MyPosterActivity.class);
            } else {
                presenter.makeNewPoster(MyPosterActivity.class);
            }
        } else if (v.getId() == R.id.qa) {
            WebUtils.toEntranceAddV4(getContext(), 3, "http://pm.shop.example/gateway/trade/callCenter/skip");
        } else {
            // Fallback for every id not matched above. The id is sent as a decimal string, and
            // onCheckLoginResult parses jumpUrl back into an int that jumpUrl switches on as a
            // view id. For example, an id of 2131230900 travels as "2131230900" and must come back
            // as the same string to reach its case.
            presenter.checkLogin(v.getId() + "");
        }
    }

    /**
     * The contribution target ignores poster_link and opens a fixed web entry. Any other class is
     * started as an activity, with the link in the "poster_link" extra.
     */
    private void openContributionOrPosterActivity(String poster_link, Class cla) {
        if (cla == MyContributionActivity.class) {
            WebUtils.toEntranceAddV4(getContext(), 3, AppRes.URL_HMMYCONTRIBUTE);
        } else {
            Intent intent = new Intent(getContext(), cla);
            intent.putExtra("poster_link", poster_link);
            startActivity(intent);
        }
    }

    /**
     * Copies the code kept by AppUtils, not the text view, whose text carries a label prefix.
     */
    private void copyInvitationCode() {
        String str = AppUtils.getInvitationCode();
        AppUtils.copyClipboard(getContext(), "邀请码", str);
        AppUtils.onEvent("Copy");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume makes a login or logout done in another screen show when the
        // user returns here.
        getUserInfo();
    }

    private void getUserInfo() {
        presenter.getUserInfo();
    }

    /**
     * The head image is reset to the default icon so a previous user's photo does not stay on
     * screen. The nickname is INVISIBLE rather than GONE, so it keeps its layout space.
     */
    private void unLogin() {
        lyUnLogin.setVisibility(View.VISIBLE);
        tvCopyInvitationCode.setVisibility(View.GONE);
        tvInvitationCode.setText("登录更精彩");
        cvPoster.setVisibility(View.GONE);
        cvContribution.setVisibility(View.GONE);
        ll_banner.setVisibility(View.GONE);
        tvNickName.setVisibility(View.INVISIBLE);
        ivHead.setImageResource(R.mipmap.icon_usr);
    }

    private void logined(LoginUserModel userInfo) {
        // %d formats the coupon count, so a count of 3 renders with 3 between the brackets.
        tvMyCoupon.setText(String.format("代金券（%d）", userInfo.getCouponCount()));

        String invitationCode = userInfo.getInvitationCode();

        //微信昵称
        tvNickName.setVisibility(View.VISIBLE);
        // TextUtils.isEmpty treats null and "" alike, so either value falls back to the formatted
        // mobile number.
        if (TextUtils.isEmpty(userInfo.getNameWechat())) {
            tvNickName.setText(AppUtils.formatPhoneNumber(userInfo.getMobile()));
        } else {
            tvNickName.setText(userInfo.getNameWechat());
        }
        if (TextUtils.isEmpty(userInfo.getPhotoWechat())) {

            ivHead.setImageResource(R.mipmap.icon_usr);
        } else {
            // Picasso loads the photo asynchronously into ivHead.
            Picasso.with(getContext()).load(userInfo.getPhotoWechat()).into(ivHead);
        }

        lyUnLogin.setVisibility(View.GONE);
        tvCopyInvitationCode.setVisibility(View.VISIBLE);
        cvContribution.setVisibility(View.VISIBLE);
        ll_banner.setVisibility(View.VISIBLE);
        cvPoster.setVisibility(View.VISIBLE);
        // A null code shows only the label, never the text "null".
        tvInvitationCode.setText("邀请码：" + (invitationCode == null ? "" : invitationCode));
        // Poster status is requested only from here, so it is fetched each time logged-in info
        // arrives.
        presenter.getPosterStatus();
    }

    @Override
    public void onGetUserInfo(UserInfoModel model) {
        // On result 1 the data is stored through AppUtils before the view updates, so AppUtils
        // getters such as getInvitationCode return the new values. Any other result shows the
        // logged-out layout.
        if (model.result == 1) {
            AppUtils.updateUserInfo(getContext(), model.data);
            logined(model.data);
        } else {
            unLogin();
        }
    }

    /**
     * Runs only after a successful login check. Depending on the id, it opens a fixed web page
     * through WebUtils with type 3, starts a native activity, or asks MainActivity to show another
     * fragment by name. qa and any unlisted id do nothing.
     */
    private void jumpUrl(int id) {
        String url = null;
        switch (id) {
            case R.id.iv_activity:
                url = "http://pm.shop.example/primary/HMRecommend.do";
                WebUtils.toEntranceAddV4(getContext(), 3, url);
                break;
            case R.id.myPaySet:
                AppUtils.onEvent("MyIntegral_Click");
                startActivity(new Intent(getContext(), HMMyAccountCenterActivity.class));
                break;
            case R.id.myWallet:
                AppUtils.onEvent("wallet_Click");
                WebUtils.toEntranceAddV4(getContext(), 3, "http://pm.shop.example//member/HMFundsDetailed.do");
                break;
            case R.id.myCoupon:
                startActivity(new Intent(getContext(), HMMyCouponListActivity.class));
                break;
            case R.id.mySigning:
                url = "http://pm.shop.example/member/UserSigning.do";
                WebUtils.toEntranceAddV4(getContext(), 3, url);
                break;
            case R.id.myAddr:
                AppUtils.onEvent("AddressManagement");
                startActivity(new Intent(getContext(), HMSetAddrActivity.class));
                break;
            case R.id.myOrder:
                url = "http://pm.shop.example//member/HMMyOrderEnter.do";
                WebUtils.toEntranceAddV4(getContext(), 3, url);
                break;
            case R.id.myBank:
                url = "http://pm.shop.example/member/HMMySellOrder.do?type=0";
                WebUtils.toEntranceAddV4(getContext(), 3, url);
                AppUtils.onEvent("MyCount_Click");
                break;
            case R.id.myRobot:
                url = "http://pm.shop.example/member/HMMyBuyOrder.do?type=0";
                WebUtils.toEntranceAddV4(getContext(), 3, url);
                AppUtils.onEvent("MyOrder_Click");
                break;
            case R.id.myBoxList:
                mainActivity.showOtherFragment("myBoxList");
                break;
            case R.id.myTrade:
                mainActivity.showOtherFragment("myTrade");
                break;
            case R.id.myIntegral:
                url = "http://pm.shop.example//member/HMMyIntegral.do";
                WebUtils.toEntranceAddV4(getContext(), 3, url);
                break;
            case R.id.myRelease:
                mainActivity.showOtherFragment("myRelease");
                break;
            case R.id.myPacket:
                url = "http://pm.shop.example/member/HMPacket.do";
                WebUtils.toEntranceAddV4(getContext(), 3, url);
                break;
            case R.id.qa:
                break;

        }
    }

    @Override
    public void onGetPosterStatus(PosterStatusModel model) {
        // Results other than 1 are ignored, and the previous posterStatus is kept.
        if (model.result == 1) {
            setPosterStatus(model.data);
        }
    }

    private void setPosterStatus(PosterStatusModel.PosterStatus status) {
        // Storing the status is what onClick reads to choose between opening a poster and making
        // one.
        posterStatus = status;
        switch (status.status) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
        }
    }

    @Override
    public void onMakeNewPoster(MakeNewPosterModel model, final Class cla) {
        if (model.getResult() == 1) {
            if (TextUtils.isEmpty(AppUtils.getNameWeChat())
                    || TextUtils.isEmpty(AppUtils.getInvitationCode())) {
                presenter.getUserInfo();
            }
            openContributionOrPosterActivity(model.data, cla);
        } else if (model.getResult() == 10002) {
            AppUtils.getAlertDialog(getActivity(), "提示：系统将获得你的公开信息（头像、昵称）", "同意", null, false, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // cla is carried through authorization so the same target is retried along the
                    // chain handler, updateWechatInfo, onUpdateWechatInfoResult and makeNewPoster.
                    AppUtils.login(new Wechat(), handler, cla);
                    dialog.dismiss();
                }
            }, null).show();
        } else {
            ActivityUtil.toast(getContext(), model.message);
        }
    }

    @Override
    public void onUpdateWechatInfoResult(UpdateWeChatInfoModel model, Class cla) {
        if (model.result == 1) {
            presenter.makeNewPoster(cla);
        } else {
            ActivityUtil.toast(getContext(), model.message);
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment, so
     * messages are handled there. what 1 carries a HashMap with nickName, headImg and cla; 2 and 3
     * show toasts; other values do nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String nickName = "";
            String headImg = "";
            switch (msg.what) {
                case 1:
                    HashMap<String, Object> map = (HashMap<String, Object>) msg.obj;
                    nickName = (String) map.get("nickName");
                    headImg = (String) map.get("headImg");
                    Class cla = (Class) map.get("cla");
                    presenter.updateWechatInfo(nickName, headImg, cla);
                    break;
                case 2:
                    ActivityUtil.toast(getContext(), "请检查微信是否已登录");
                    break;
                case 3:
                    ActivityUtil.toast(getContext(), "授权取消");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getUserInfo();
        }
    }


    @Override
    public void onCheckLoginResult(CheckLoginModel model) {
        // jumpUrl must hold a decimal int string, or Integer.parseInt throws
        // NumberFormatException. An empty value, or a result other than 1, leads to no navigation.
        if (model.result == 1 && !TextUtils.isEmpty(model.jumpUrl)) {
            jumpUrl(Integer.parseInt(model.jumpUrl));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_center_new;
    }
}

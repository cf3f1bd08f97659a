/*
 * Checks that a WeChat response, packed into a bundle and sent through the SDK's MMessageActV2
 * channel, reaches the static handler on AbsWXCallbackActivity. Each test installs a handler that
 * records the response and sends the response through the SDK to capture the started intent. It
 * checks that the intent's target is exported in the manifest, then creates that activity under
 * Robolectric. Finally it checks the recorded response and that the activity is finishing. The
 * handler is static and shared, so it is set before each test and cleared after each one.
 */
package hulu.huohulu168.com.driver.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat's answers, sent as WeChat sends them, reach the request that waits for them. */
@RunWith(RobolectricTestRunner.class)
public class WeChatAnswerTest {

    /**
     * Written only by the handler's onResp. It stays null when nothing is passed on, which the
     * token test relies on; JUnit makes a fresh instance per test.
     */
    private BaseResp received;

    @Before
    public void waitForAnswer() {
        AbsWXCallbackActivity.handler = new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
            }

            @Override
            public void onResp(BaseResp resp) {
                received = resp;
            }
        };
    }

    @After
    public void stopWaiting() {
        // Clearing the static handler stops a later test's activity from writing into this
        // finished test's field.
        AbsWXCallbackActivity.handler = null;
    }

    @Test
    public void signInAnswerReachesTheRequest() throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "auth-code";
        resp.state = "login-state";

        // Creating the activity handles the intent synchronously, so received is already set when
        // start returns.
        Activity activity = start(fromWeChat(resp, WXEntryActivity.class, true));

        SendAuth.Resp got = (SendAuth.Resp) received;
        assertEquals(BaseResp.ErrCode.ERR_OK, got.errCode);
        assertEquals("auth-code", got.code);
        assertEquals("login-state", got.state);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void intentWithoutWeChatsTokenHandsNothingOn() throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "forged";

        // The test expects an intent without the token value to be dropped before onResp, while
        // the activity still finishes.
        Activity activity = start(fromWeChat(resp, WXEntryActivity.class, false));

        assertNull(received);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelledPaymentReachesTheRequest() throws Exception {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = "wx-prepay-1";
        resp.extData = "order-7";

        Activity activity = start(fromWeChat(resp, WXPayEntryActivity.class, true));

        PayResp got = (PayResp) received;
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, got.errCode);
        assertEquals("wx-prepay-1", got.prepayId);
        assertEquals("order-7", got.extData);
        assertTrue(activity.isFinishing());
    }

    /** The intent WeChat starts the app's callback activity with, checked against the manifest. */
    private static Intent fromWeChat(BaseResp resp, Class<? extends Activity> target, boolean token)
            throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        // toBundle writes the response fields under the SDK's keys, which the receiving side reads
        // back into the same response type.
        resp.toBundle(bundle);
        if (token) {
            bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        }
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = target.getName();
        args.bundle = bundle;
        // Robolectric records the started intent instead of launching it, and send reports whether
        // it was started.
        assertTrue(MMessageActV2.send(app, args));
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityInfo info = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        // WeChat starts this activity from another app, so it must be exported.
        assertTrue(info.exported);
        return intent;
    }

    private static Activity start(Intent intent) throws Exception {
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        // create() runs onCreate, which handles the intent and calls finish.
        return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).create().get();
    }
}

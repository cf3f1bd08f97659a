/*
 * Adds nothing of its own; all behavior is inherited from the Weixin payment callback base
 * activity.
 */
package hulu.huohulu168.com.driver.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}

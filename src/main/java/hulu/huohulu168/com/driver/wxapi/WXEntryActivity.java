/*
 * Adds nothing of its own; all behavior is inherited from the Weixin OAuth callback base activity.
 */
package hulu.huohulu168.com.driver.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
}

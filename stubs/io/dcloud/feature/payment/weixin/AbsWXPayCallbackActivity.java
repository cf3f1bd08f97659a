/*
 * Stand-in for the app runtime's WeChat Pay callback activity, which no registry serves.
 * It works as the sign-in one: WeChat's SDK reads the PayResp, which goes to the handler
 * that the payment feature set before its request, and the activity closes.
 */
package io.dcloud.feature.payment.weixin;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class AbsWXPayCallbackActivity extends AbsWXCallbackActivity {
}

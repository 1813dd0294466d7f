/*
 * Fetches and caches temporary storage credentials for one instance and bucket by posting both,
 * with the caller's token, to the getVOSSSecurityToken endpoint. The constructor fetches right
 * away. refresh fetches again only after the 45-minute interval has passed since the last success.
 * Any failure surfaces as a VOSSException, and getCredentials hands out the cached credentials
 * without fetching.
 */
package com.lanvozo.upload.sdk;

import com.alibaba.fastjson.JSONObject;
import com.lanvozo.moudle_base.utils.LogS;
import com.lanvozo.upload.voss.VOSSBucketShard;
import com.lanvozo.upload.voss.VOSSException;
import com.lanvozo.upload.voss.auth.DefaultVOSSCredentials;
import com.lanvozo.upload.voss.auth.VOSSCredentials;
import com.lanvozo.upload.voss.auth.VOSSCredentialsProvider;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class VOSSTerminalCredentialsProvider implements VOSSCredentialsProvider {

    /**
     * Points to the most recently constructed provider, so when there are several, getInstance
     * returns only the last one built.
     */
    private static VOSSTerminalCredentialsProvider instance;
    private VOSSCredentials vossCredentials;

    private Thread core;
    private boolean  loop = true;
    private boolean  skipOnce = false;
    /**
     * Stays zero until the first success, so the first refreshCredentials call always fetches.
     */
    private long lastRefreshTime;
    /**
     * 凭证刷新间隔，毫秒（45分钟）
     */
    private long refreshInterval = 1000 * 60 * (20+25);

    private IVOSSSDKProvider vossSDKProvider;
    private Integer instanceId;
    private String bucketName;

    public VOSSTerminalCredentialsProvider(IVOSSSDKProvider vossSDKProvider, Integer instanceId, String bucketName) {
        this.vossSDKProvider = vossSDKProvider;
        this.instanceId = instanceId;
        this.bucketName = bucketName;
        // instance is assigned before the fetch, so it is set even when the fetch below throws and
        // the constructor fails.
        instance = this;
        refreshCredentials();
    }

    public synchronized static VOSSTerminalCredentialsProvider getInstance() {
        return instance;
    }

    private void refreshCredentials() {
        long currentTimeStamp = System.currentTimeMillis();
        // lastRefreshTime moves only on success, so a failed fetch is retried on the next refresh
        // instead of waiting out the interval. For example, after a success at t=0, calls are
        // skipped until more than 2,700,000 ms have passed.
        if (currentTimeStamp - lastRefreshTime > refreshInterval) {
            String vossDomain = vossSDKProvider.getVOSSDomain();
            String operateUrl = vossDomain + "union-oss/getVOSSSecurityToken";
            String token = vossSDKProvider.getToken();
            try {
                JSONObject obj = new JSONObject();
                obj.put("instanceId", instanceId.toString());
                obj.put("bucketName", bucketName);
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), obj.toJSONString());
                Request request = new Request.Builder()
                        .url(operateUrl)
                        .addHeader("token", token)
                        .post(body)
                        .build();
                OkHttpClient client = HttpClient.getClient();
                Response response  = client.newCall(request).execute();
                String result = response.body().string();
                JSONObject responseObj = JSONObject.parseObject(result);
                // Code 0 means success. Code 1112 throws with the code itself as the exception's
                // second argument; any other non-zero code throws with "Remote API Error".
                long errorCode = responseObj.getLong("code");
                if (errorCode == 1112) {
                    throw new VOSSException(operateUrl + " errorCode " + errorCode + " " + result, "" + errorCode);
                } else if (errorCode != 0) {
                    throw new VOSSException(operateUrl + " errorCode " + errorCode + " " + result, "Remote API Error");
                }
                JSONObject jsonObject = (JSONObject) responseObj.get("data");
                if (jsonObject == null) {
                    throw new VOSSException("getVOSSSecurityToken error instanceId: " + instanceId + " bucketName: " + bucketName + " " + result, "getVOSSSecurityToken");
                }
                VOSSBucketShard vossBucketShard = jsonObject.toJavaObject(VOSSBucketShard.class);
                vossCredentials = new DefaultVOSSCredentials(vossBucketShard.getAccessKeyId(), vossBucketShard.getSecretKey(), vossBucketShard.getSecurityToken());
                // The time is stamped only after the credentials are stored, so a parse failure
                // leaves the old credentials and the old time in place.
                lastRefreshTime = System.currentTimeMillis();
                LogS.d("OSSCredentials", "success get OSSCredentials");
            } catch (Exception e) {
                LogS.e("OSSCredentials", "refreshCredentials error ", e);
                // onException always throws, so a caught failure never ends refreshCredentials
                // silently.
                onException(operateUrl, e);
            }
        }
    }

    private void onException(String url, Exception e) {
        if (e instanceof VOSSException) {
            throw (VOSSException) e;
        } else {
            throw new VOSSException(url + e.getMessage(), "Remote API Error");
        }
    }

    @Override
    public VOSSCredentials getCredentials() {
        // This is null only on an object whose constructor fetch failed, and getInstance can still
        // return such an object.
        if (vossCredentials == null) {
            throw new VOSSException(" Credentials is null ", "Credentials");
        }
        return vossCredentials;
    }

    @Override
    public synchronized void refresh() {
        refreshCredentials();
    }
}

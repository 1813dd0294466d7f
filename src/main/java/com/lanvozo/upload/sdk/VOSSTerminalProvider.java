/*
 * Implements the server calls the upload client needs. preUpload, getBucketShard, uploadSuccess
 * and doesObjectExist each post a body to the domain plus a union-oss path with the current token
 * header, then read the JSON reply's code, where only 0 passes, and then its data. It also keeps
 * one credentials provider per instance id, created on first request, and refreshSTS asks each
 * cached provider to refresh. Every failure leaves as a VOSSException through onException.
 */
package com.lanvozo.upload.sdk;

import com.alibaba.fastjson.JSONObject;
import com.lanvozo.upload.voss.VOSSBucketShard;
import com.lanvozo.upload.voss.VOSSException;
import com.lanvozo.upload.voss.VOSSObjectShard;
import com.lanvozo.upload.voss.VOSSProvider;
import com.lanvozo.upload.voss.auth.VOSSCredentialsProvider;
import com.lanvozo.upload.voss.model.VOSSGenericRequest;
import com.lanvozo.upload.voss.model.VOSSGetBucketShardRequest;
import com.lanvozo.upload.voss.model.VOSSPreUploadRequest;
import com.lanvozo.upload.voss.model.VOSSUploadSuccessRequest;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class VOSSTerminalProvider implements VOSSProvider {

    /**
     * Guards only the creation of credentials providers; lookups go through the concurrent map
     * without it.
     */
    private Lock providerLock = new ReentrantLock();

    /**
     * Keyed by instance id alone, so the bucket name matters only when an entry is first created.
     */
    private Map<Integer, VOSSCredentialsProvider> instanceProviderMap = new ConcurrentHashMap<>();

    private IVOSSSDKProvider vossSDKProvider;

    public VOSSTerminalProvider(IVOSSSDKProvider vossSdkProvider) {
        this.vossSDKProvider = vossSdkProvider;
    }

    /**
     * Both branches throw, so the null or false returned after each catch block below is never
     * reached and only satisfies the compiler. A VOSSException keeps its message; any other
     * exception gets the URL prefixed and the "Remote API Error" tag.
     */
    private void onException(String url, Exception e) {
        if (e instanceof VOSSException) {
            throw (VOSSException) e;
        } else {
            e.printStackTrace();
            throw new VOSSException(url + e.getMessage(), "Remote API Error");
        }
    }

    @Override
    public VOSSObjectShard preUpload(VOSSPreUploadRequest preUploadRequest) {
        String vossKey = preUploadRequest.getKey();
        String vossDomain = vossSDKProvider.getVOSSDomain();
        String operateUrl = vossDomain + "union-oss/preUpload";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("key", vossKey);
            jsonObject.put("purpose", preUploadRequest.getPurpose());

            // Fills jsonObject in place; the returned reference is the same object, so it is not
            // needed here.
            buildClientLog(jsonObject, preUploadRequest);

            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonObject.toJSONString());
            Request request = new Request.Builder()
                    .url(operateUrl)
                    .addHeader("token", vossSDKProvider.getToken())
                    .post(body)
                    .build();
            OkHttpClient client = HttpClient.getClient();
            Response response  = client.newCall(request).execute();
            String result = response.body().string();
            JSONObject responseObj = JSONObject.parseObject(result);
            long errorCode = responseObj.getLong("code");
            if (errorCode != 0) {
                throw new VOSSException(operateUrl + " errorCode " + errorCode + " " + result, "Remote API Error");
            }
            JSONObject jsonObj = (JSONObject) responseObj.get("data");
            // A success code without data still throws, so a non-null shard is the only normal
            // return.
            if (jsonObj == null) {
                throw new VOSSException(operateUrl + " NO VOSS Object Shard ", "Remote API Error");
            }
            return jsonObj.toJavaObject(VOSSObjectShard.class);
        } catch (Exception e) {
            onException(operateUrl, e);
        }
        return null;
    }

    /**
     * Copies the call-site fields and the version from the request. Null strings become "" through
     * getString, and line numbers are turned into strings with String.valueOf.
     */
    private JSONObject buildClientLog(JSONObject jsonObject,VOSSGenericRequest genericRequest) {
        jsonObject.put("clientClassName",getString(genericRequest.getClientClassName()));
        jsonObject.put("clientLineNumber",String.valueOf(genericRequest.getClientLineNumber()));
        jsonObject.put("clientMethodName",getString(genericRequest.getClientMethodName()));

        jsonObject.put("clientClassName1",getString(genericRequest.getClientClassName1()));
        jsonObject.put("clientLineNumber1",String.valueOf(genericRequest.getClientLineNumber1()));
        jsonObject.put("clientMethodName1",getString(genericRequest.getClientMethodName1()));
        jsonObject.put("vossVersion",getString(genericRequest.getVossVersion()));

        return jsonObject;
    }

    @Override
    public VOSSBucketShard getBucketShard(VOSSGetBucketShardRequest getBucketShardRequest) {
        String vossDomain = vossSDKProvider.getVOSSDomain();
        String operateUrl = vossDomain + "union-oss/getBucketShard";
        try {
            // Unlike preUpload, the body is the request key string itself rather than a JSON
            // object, though it is labelled as JSON.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), getBucketShardRequest.getKey());
            Request request = new Request.Builder()
                    .url(operateUrl)
                    .addHeader("token", vossSDKProvider.getToken())
                    .post(body)
                    .build();
            OkHttpClient client = HttpClient.getClient();
            Response response  = client.newCall(request).execute();
            String result = response.body().string();
            JSONObject responseObj = JSONObject.parseObject(result);
            long errorCode = responseObj.getLong("code");
            if (errorCode != 0) {
                throw new VOSSException(operateUrl + " errorCode " + errorCode + " " + result, "Remote API Error");
            }
            JSONObject jsonObj = (JSONObject) responseObj.get("data");
            // A success code with no data is still treated as an error, and the message names the
            // missing key.
            if (jsonObj == null) {
                throw new VOSSException(operateUrl + " NO VOSS key " + getBucketShardRequest.getKey(), "Remote API Error");
            }
            return jsonObj.toJavaObject(VOSSBucketShard.class);
        } catch (Exception e) {
            onException(operateUrl, e);
        }
        return null;
    }

    @Override
    public void uploadSuccess(VOSSUploadSuccessRequest uploadSuccessRequest) {
        String vossKey = uploadSuccessRequest.getVossKey();
        Long fileLength = uploadSuccessRequest.getFileLength();
        Long uploadTakeTime = uploadSuccessRequest.getUploadTaketime();
        String vossDomain = vossSDKProvider.getVOSSDomain();
        String operateUrl = vossDomain + "union-oss/uploadSuccess";
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("vossKey", vossKey);
            jsonObject.put("fileLength", fileLength);
            jsonObject.put("uploadTaketime", uploadTakeTime);

            buildClientLog(jsonObject, uploadSuccessRequest);

            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonObject.toJSONString());
            Request request = new Request.Builder()
                    .url(operateUrl)
                    .addHeader("token", vossSDKProvider.getToken())
                    .post(body)
                    .build();
            OkHttpClient client = HttpClient.getClient();
            Response response  = client.newCall(request).execute();
            String result = response.body().string();
            JSONObject responseObj = JSONObject.parseObject(result);
            long errorCode = responseObj.getLong("code");
            if (errorCode != 0) {
                throw new VOSSException(operateUrl + " errorCode " + errorCode + " " + result, "Remote API Error");
            }
        } catch (Exception e) {
            onException(operateUrl, e);
        }
    }

    @Override
    public boolean doesObjectExist(String vossKey) {
        String vossDomain = vossSDKProvider.getVOSSDomain();
        String operateUrl = vossDomain + "union-oss/doesObjectExist";
        try {
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), vossKey);
            Request request = new Request.Builder()
                    .url(operateUrl)
                    .addHeader("token", vossSDKProvider.getToken())
                    .post(body)
                    .build();
            OkHttpClient client = HttpClient.getClient();
            Response response  = client.newCall(request).execute();
            String result = response.body().string();
            JSONObject responseObj = JSONObject.parseObject(result);
            long errorCode = responseObj.getLong("code");
            if (errorCode != 0) {
                throw new VOSSException(operateUrl + " errorCode " + errorCode + " " + result, "Remote API Error");
            }
            JSONObject jsonObject = (JSONObject) responseObj.get("data");
            if (jsonObject == null) {
                throw new VOSSException(operateUrl + " NO VOSS key " + vossKey, "Remote API Error");
            }
            return jsonObject.getBooleanValue("objectExist");
        } catch (Exception e) {
            onException(operateUrl, e);
        }
        return false;
    }

    @Override
    public VOSSCredentialsProvider getVOSSCredentialsProvider(Integer instanceId, String bucketName) {
        // Double-checked creation: the unlocked get serves the common case. The second get under
        // the lock stops two threads that both missed from each building a provider, which would
        // fetch credentials twice. If the constructor throws, nothing is stored and finally still
        // releases the lock, so the next call tries again.
        VOSSCredentialsProvider vossCredentialsProvider = instanceProviderMap.get(instanceId);
        if (vossCredentialsProvider == null) {
            providerLock.lock();
            try {
                vossCredentialsProvider = instanceProviderMap.get(instanceId);
                if (vossCredentialsProvider == null) {
                    vossCredentialsProvider = new VOSSTerminalCredentialsProvider(vossSDKProvider, instanceId, bucketName);
                    instanceProviderMap.put(instanceId, vossCredentialsProvider);
                }
            } finally {
                providerLock.unlock();
            }
        }
        return vossCredentialsProvider;
    }

    @Override
    public void refreshSTS() {
        // Each provider fetches again only if its own interval has passed. An exception from one
        // provider stops the loop, so later providers are not refreshed in that call.
        Collection<VOSSCredentialsProvider> providers = instanceProviderMap.values();
        for (VOSSCredentialsProvider provider : providers) {
            provider.refresh();
        }
    }

    /**
     * Maps null to "" so that each log field carries a string even when the request holds null.
     */
    private String getString(final  String input) {
        if (input == null){
            return "";
        }
        return input;
    }

}

/*
 * Base activity that binds a BaseAdapterPresenter into the MVP base and adds a form POST helper.
 * simpleHttpPost builds an OkHttpUtils form request, applies fixed timeouts and runs it
 * asynchronously. It then passes either the response body or the exception, together with the
 * caller's code, to onSimpleHttpRespone or onSimpleHttpError.
 */
package com.lanvozo.moudle_base.adapter;

import com.lanvozo.moudle_base.base.BaseMvpActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

public abstract class BaseAdapterMvpActivity extends BaseMvpActivity<BaseAdapterView, BaseAdapterPresenter> implements BaseAdapterView {
    /**
     * The timeouts are in milliseconds: 20 s to connect and 8 s each to read and write.
     */
    private final static int SIMPLE_HTTP_CONNECT_TIME = 20000;
    private final static int SIMPLE_HTTP_READ_TIME = 8000;
    private final static int SIMPLE_HTTP_WRITE_TIME = 8000;

    @Override
    protected BaseAdapterPresenter creatPresenter() {
        return new BaseAdapterPresenter();
    }

    @Override
    public void showNetError(String msg) {

    }

    /**
     * This hook and onSimpleHttpError are empty, so a subclass must override them to see any
     * result. The code tells apart concurrent requests.
     */
    public void onSimpleHttpRespone(String data,int code){

    }

    public void onSimpleHttpError(Exception e,int code){

    }

    /**
     *  ---------------------------------------------------------
     *      简单  Http Post 请求
     * ---------------------------------------------------------
     *
     * @param url
     * @param params
     * @param code
     * ---------------------------------------------------------
     *
     * 返回：
     * onSimpleHttpRespone();
     * onSimpleHttpError();
     */
    public void simpleHttpPost(String url, Map<String, String> params, final int code){

        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        // With a null map, the request is sent with no form fields instead of failing.
        if (params != null){
            for (Map.Entry<String,String> entry : params.entrySet()) {
                postFormBuilder.addParams(entry.getKey(), entry.getValue());
            }
        }
        // Each callback captures its own request's code, so responses map back correctly. The
        // OkHttp id argument is ignored.
        postFormBuilder.build().connTimeOut(SIMPLE_HTTP_CONNECT_TIME).readTimeOut(SIMPLE_HTTP_READ_TIME).writeTimeOut(SIMPLE_HTTP_WRITE_TIME)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onSimpleHttpError(e,code);
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        onSimpleHttpRespone(s, code);
                    }
                });
    }
}

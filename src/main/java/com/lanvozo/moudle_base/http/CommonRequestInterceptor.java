/*
 * OkHttp interceptor that rewrites form-encoded requests before they are sent. It copies each form
 * field, forces any field whose name contains appType to 1001, then appends token, client version,
 * client type and app mode fields and adds a token header. Requests to the upload-image endpoint
 * go on untouched, and requests without a form body are rebuilt with no changes.
 */
package com.lanvozo.moudle_base.http;

import com.lanvozo.moudle_base.base.BaseApplication;
import com.tamsiree.rxkit.RxAppTool;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CommonRequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if(request.url().toString().endsWith("authentication/uploadImg")){
            return chain.proceed(chain.request());
        }
        Request.Builder builder = request.newBuilder();
        if(request.body() instanceof FormBody){
            FormBody.Builder newFormBody = new FormBody.Builder();
            FormBody oidFormBody = (FormBody) request.body();
            for(int i = 0; i< oidFormBody.size() ; i++){
                // The check uses contains, not equals, so any field name that includes appType has
                // its value replaced.
                if(oidFormBody.encodedName(i).contains("appType")) {
                    newFormBody.addEncoded(oidFormBody.encodedName(i),"1001");
                }else {
                    newFormBody.addEncoded(oidFormBody.encodedName(i),oidFormBody.encodedValue(i));
                }
            }
            // The same token is sent twice, as a form field and as a header.
            String token = BaseApplication.mContext.getToken();
            newFormBody.add("token", token);
            newFormBody.add("clientVersion", RxAppTool.getAppVersionName(BaseApplication.mContext));
            newFormBody.add("clientType", "2");
            newFormBody.add("appMode", "1");


            // The new form body replaces the old one while the original HTTP method is kept.
            builder.addHeader("token", token).method(request.method(),newFormBody.build());
        }
        request = builder.build();
        return chain.proceed(request);
    }

}

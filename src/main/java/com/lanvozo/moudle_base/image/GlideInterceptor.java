/*
 * OkHttp interceptor for Glide image loads. It turns GET URLs for the photo-library endpoint into
 * a POST form request to a fixed endpoint, moving selected query values into form fields. Other
 * URLs, and library URLs that contain /1/ or /2/, go on unchanged.
 */
package com.lanvozo.moudle_base.image;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GlideInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oidRequest = chain.request();
        Request request;
        String requestUrl = oidRequest.url().toString();
        if(!TextUtils.isEmpty(requestUrl) && requestUrl.contains("vbox/queryLibraryPhotos")&& !requestUrl.contains("/1/")&& !requestUrl.contains("/2/")){
            // Splitting on & and starting the loop at index 1 skips the first segment, which holds
            // the path and the first query parameter after '?', so that parameter is never read.
            String[] splitResult = requestUrl.split("&");
            String fileName = "";
            String photoName ="";
            String photoFileType ="";
            String copyright ="";
            for(int i = 1 ;i<splitResult.length ;i++){
                if(splitResult[i].contains("photoName") && splitResult[i].contains("=")){
                    photoName = splitResult[i].split("=", -1)[1];
                }else  if(splitResult[i].contains("copyright") && splitResult[i].contains("=")){
                    copyright = splitResult[i].split("=", -1)[1];
                }else  if(splitResult[i].contains("photoFileType") && splitResult[i].contains("=")){
                    photoFileType = splitResult[i].split("=", -1)[1];
                }else  if(splitResult[i].contains("fileName") && splitResult[i].contains("=")){
                    fileName = splitResult[i].split("=", -1)[1];
                }
            }

            FormBody.Builder newFormBody = new FormBody.Builder();
            // fileName takes priority. Without it, photoName and photoFileType are both sent,
            // empty if they were absent.
            if(!TextUtils.isEmpty(fileName)) {
                newFormBody.addEncoded("fileName", fileName);
            }else{
                newFormBody.addEncoded("photoName", photoName);
                newFormBody.addEncoded("photoFileType", photoFileType);
            }

            newFormBody.addEncoded("copyright", copyright);
            HttpUrl httpUrl = HttpUrl.parse("https://api.photo-service.example/union-app/vbox/queryLibraryPhotos");
            // Removing Content-Type lets the form body's own media type apply once the request
            // becomes a POST.
            request = oidRequest.newBuilder().removeHeader("Content-Type").url(httpUrl)
                    .post(newFormBody.build()).build();
        }else {
            request = oidRequest;
        }

        return chain.proceed(request);
    }
}

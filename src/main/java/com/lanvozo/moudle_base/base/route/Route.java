package com.lanvozo.moudle_base.base.route;

import android.content.Context;
import android.content.Intent;

/**
 * 不使用路由 获取class路径
 */
public class Route {

    /**
     * Loads the class by name through reflection; if it cannot be found, the stack trace is
     * printed and null is returned, so callers must check before starting.
     */
    public static Intent getStartActivityIntent(Context context,String className){
        try {
           return new Intent(context, Class.forName(className));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}

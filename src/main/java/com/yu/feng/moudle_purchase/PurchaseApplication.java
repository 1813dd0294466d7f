package com.yu.feng.moudle_purchase;

import com.lanvozo.moudle_base.base.BaseApplication;

/**
 * <pre>
 * @Describe : 项目入口类
 */
public class PurchaseApplication extends BaseApplication {

}

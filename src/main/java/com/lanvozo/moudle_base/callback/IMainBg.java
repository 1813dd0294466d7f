/*
 * ARouter provider interface whose single method BgType receives an int type.
 */
package com.lanvozo.moudle_base.callback;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IMainBg extends IProvider {
    void BgType(int type);
}

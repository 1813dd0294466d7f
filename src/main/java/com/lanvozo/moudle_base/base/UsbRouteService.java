/*
 * ARouter provider interface that returns a libaums UsbFile looked up by name.
 */
package com.lanvozo.moudle_base.base;

import com.alibaba.android.arouter.facade.template.IProvider;

import me.jahnen.libaums.core.fs.UsbFile;

public interface UsbRouteService extends IProvider {
    UsbFile getUsbFile(String name);
}

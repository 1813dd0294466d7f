/*
 * Presenter bound to BaseAdapterView that adds nothing to BasePresenter.
 */
package com.lanvozo.moudle_base.adapter;

import com.lanvozo.moudle_base.base.BasePresenter;

public class BaseAdapterPresenter extends BasePresenter<BaseAdapterView> {
}

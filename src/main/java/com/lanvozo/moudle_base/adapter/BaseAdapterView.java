package com.lanvozo.moudle_base.adapter;

import com.lanvozo.moudle_base.base.BaseView;

// 一些与业务无关的 公用MVP 请求 见 ：BaseAdapterMvpActivity 、 BaseAdapterPresenter、 BaseAdapterView
public interface BaseAdapterView extends BaseView{

}

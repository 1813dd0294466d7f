package com.renmera.vcloud.moudle_uploadpic.view;

import com.lanvozo.moudle_base.base.BaseView;

/**
 * 无内容
 */
public interface EmptyView extends BaseView {

}

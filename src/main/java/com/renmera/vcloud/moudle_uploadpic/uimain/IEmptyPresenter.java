package com.renmera.vcloud.moudle_uploadpic.uimain;

import com.lanvozo.moudle_base.base.BasePresenter;
import com.renmera.vcloud.moudle_uploadpic.view.EmptyView;

//空模板
public class IEmptyPresenter extends BasePresenter<EmptyView> {
}

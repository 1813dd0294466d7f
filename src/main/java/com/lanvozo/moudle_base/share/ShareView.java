/*
 * Callbacks SharePresenter reports to: the fetched entity, or a failure message.
 */
package com.lanvozo.moudle_base.share;

import com.lanvozo.moudle_base.base.BaseView;

public interface ShareView extends BaseView{
    void getShareDataError(String message);

    void getShareDataSuc(ShareDataEntity data);
}

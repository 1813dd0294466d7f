package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A default AI retouch sample: before and after image URLs. checked is the selection state of
 * the sample list and is also filled from a preview.
 */
public class GetDefaultAiRevisionResponse {

    @JSONField(name = "afterUrl")
    private String afterUrl;
    @JSONField(name = "beforeUrl")
    private String beforeUrl;
    @JSONField(name = "checked")
    private boolean checked;

    public String getAfterUrl() {
        return afterUrl;
    }

    public void setAfterUrl(String afterUrl) {
        this.afterUrl = afterUrl;
    }

    public String getBeforeUrl() {
        return beforeUrl;
    }

    public void setBeforeUrl(String beforeUrl) {
        this.beforeUrl = beforeUrl;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

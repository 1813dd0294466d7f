/*
 * Wraps a reply's extractList array as GetExtractList objects; the getter returns the list itself,
 * which is null when the key is absent.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GetExtractResp {

    @JSONField(name = "extractList")
    private List<GetExtractList> extractList;

    public List<GetExtractList> getExtractList() {
        return extractList;
    }

    public void setExtractList(List<GetExtractList> extractList) {
        this.extractList = extractList;
    }
}

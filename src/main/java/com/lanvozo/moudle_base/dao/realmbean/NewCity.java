/*
 * A Realm-stored city keyed by code, with name, province and pinyin, a flag and time for being
 * added to the user's frequent places, and a popular-city flag. getSection turns the first
 * character of pinyin into an index heading for grouped lists, and uses isChangeItem to let three
 * special first characters keep the whole pinyin as their own heading. equals and hashCode compare
 * only code, name, pinyin and isSelect.
 */
package com.lanvozo.moudle_base.dao.realmbean;

import android.text.TextUtils;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RealmClass
public class NewCity implements RealmModel {
    /**
     * Realm primary key; every constructor with arguments sets it.
     */
    @PrimaryKey
    private String code;

    private String name;

    private String province;

    /**
     * Only its first character is examined by getSection.
     */
    private String pinyin;

    /**
     * 是否已经添加到我的常去
     */
    private boolean isSelect;

    /**
     * 时间戳，添加到常去的时间
     */
    private long selectTime = 0;

    /**
     * 是否是热门城市
     */
    private boolean isPopularCity;

    public NewCity() {
    }

    /**
     * Arguments come in (name, code) order, the reverse of initNewCity's (code, name).
     */
    public NewCity(String name, String code) {
        this.code = code;
        this.name = name;
    }

    public NewCity(String name, String province, String pinyin, String code) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
        this.code = code;
    }

    /**
     * province is assigned to itself, so it keeps its earlier value. selectTime becomes the
     * current time whatever isSelect is, and the popular flag is always cleared.
     */
    public void initNewCity(String code, String name, String pinyin, boolean isSelect) {
        this.code = code;
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
        this.isSelect = isSelect;
        this.selectTime = System.currentTimeMillis();
        this.isPopularCity = false;
    }


    /**
     * 按拼音首字母取分组标题，非字母时为"#"或特殊分组
     */
    public String getSection() {
        // Null and "" both fall into the "#" heading.
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        String res = pinyin.substring(0, 1);
        // The pattern matches exactly one ASCII letter and is compiled again on every call. For
        // example, "beijing" gives "B", "热门" starts with 热 and returns "热门" whole, and "1abc"
        // gives "#".
        Pattern pattern = Pattern.compile("[a-zA-Z]");
        Matcher matcher = pattern.matcher(res);
        if (matcher.matches()) {
            return res.toUpperCase();
        } else {

            if (isChangeItem(res)) {
                return pinyin;
            }
            return "#";
        }

    }

    /**
     * TextUtils.equals handles null, and only a one-character string equal to one of these three
     * matches.
     */
    public boolean isChangeItem(String str) {
        return TextUtils.equals(str, "定")
                || TextUtils.equals(str, "热")
                || TextUtils.equals(str, "最");
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * The long field is boxed on return; passing null to setSelectTime throws NullPointerException
     * when it is unboxed.
     */
    public Long getSelectTime() {
        return selectTime;
    }

    public void setSelectTime(Long selectTime) {
        this.selectTime = selectTime;
    }

    /**
     * Boxed like getSelectTime; setPopularCity(null) throws NullPointerException on unboxing.
     */
    public Boolean getPopularCity() {
        return isPopularCity;
    }

    public void setPopularCity(Boolean popularCity) {
        isPopularCity = popularCity;
    }


    @Override
    public boolean equals(Object o) {
        // province, selectTime and isPopularCity are ignored, so records that differ only in those
        // compare equal. hashCode uses the same four fields, which keeps the two methods
        // consistent.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NewCity newCity = (NewCity) o;
        return isSelect == newCity.isSelect &&
                Objects.equals(code, newCity.code) &&
                Objects.equals(name, newCity.name) &&
                Objects.equals(pinyin, newCity.pinyin);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, name, pinyin, isSelect);
    }

    @Override
    public String toString() {
        // Prints every stored field, including the three that equals ignores.
        return "NewCity{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", province='" + province + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", isSelect=" + isSelect +
                ", selectTime=" + selectTime +
                ", isPopularCity=" + isPopularCity +
                '}';
    }
}

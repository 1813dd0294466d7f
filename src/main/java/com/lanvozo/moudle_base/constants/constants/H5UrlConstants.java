/*
 * Holds compile-time constants for the app's web pages: three environment codes, a selector set to
 * the production code, and fixed page addresses. Because every field is static final with a
 * constant initializer, Java inlines these values into callers at compile time, so a change here
 * needs the callers rebuilt.
 */
package com.lanvozo.moudle_base.constants.constants;

public class H5UrlConstants {
    //当前配置环境 0 FAT 1 UAT 2 Prod
    public static final int SETTING_FAT = 0;
    public static final int SETTING_UAT = 1;
    public static final int SETTING_PRODUCT = 2;

    /**
     * Pinned to 2. None of the address fields below read it, so changing it alone does not change
     * which pages load.
     */
    public static final int CURRENT_SETTING_PRODUCT = SETTING_PRODUCT;

    public static final String URL_ALBUM_DESC = "http://pro.h5site.example/vboxh5/pages/albumIntroduction.html";
    public static final String SERVICE_URL = "http://pro.h5site.example/vboxh5/pages/serviceSpecification.html";
    /**
     * Ends in an open query parameter, so callers append the code. Appending ABC12 yields this
     * address ending in code=ABC12.
     */
    public static final String url_user_invite_code = "http://pro.h5site.example/vboxh5/pages/invitationCode.html?code=";
    public static final String URL_USED = "https://www.h5site.example/pgapp/Collaboration_process";
    public static final String AUTH_URL = "http://pro.h5site.example/vboxh5/pages/photographerCertificate.html";
    public static final String url_normal_question = "http://www.h5site.example/pgapp/help";
    public static final String url_help_centre = "http://pro.h5site.example/vboxh5/vcloud/help-center.html";
    public static final String url_cancel_account = "http://pro.h5site.example/vboxh5/pages/logoutApply.html";
    public static final String url_user_agreement = "http://pro.h5site.example/vboxh5/pages/userAgreement.html";
    public static final String url_vbox_fit_phone = "http://pro.h5site.example/vboxh5/pages/adapterType.html";
    public static final String url_service_agreement = "http://www.h5site.example/pgapp/Purchase_Instructions";
    public static final String url_buy_vbox = "http://pro.h5site.example/vboxh5/pages/payForEquipment.html";
    public static final String url_storage_calc = "http://pro.h5site.example/vboxh5/pages/expansionRule.html";
    public static final String url_storage_agreement = "http://pro.h5site.example/vboxh5/pages/storageTerms.html";

    /**
     * These two use https, unlike most pages above.
     */
    public static final String url_home_service1 = "https://www.h5site.example/pgapp/saasDesc";
    public static final String url_home_service2 = "https://www.h5site.example/pgapp/psDesc";
    public static final String URL_USER_PRIVACY_POLICY = "http://pro.h5site.example/vboxh5/pages/privacyPolicy.html";
}
